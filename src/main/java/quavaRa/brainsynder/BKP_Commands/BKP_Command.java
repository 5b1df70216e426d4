package quavaRa.brainsynder.BKP_Commands;

import quavaRa.brainsynder.Other.Essentials;

import org.bukkit.entity.Player;

/**
 * A subcommand of /battlekitpvp. Its permission node is "BattleKitpvp.command." plus permission(),
 * which is the subcommand's name.
 */
public abstract class BKP_Command extends Essentials {

    private final String name;

    public BKP_Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return "";
    }

    public abstract String getDescription();

    public String permission() {
        return name;
    }

    /**
     * Gets the player and the arguments with the subcommand name already stripped.
     */
    public abstract void run(Player p, String[] args);
}
