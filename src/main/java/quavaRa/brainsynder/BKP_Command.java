/*
 * Base for battlekitpvp subcommands, each run with the player and the arguments that follow the
 * subcommand name.
 */
package quavaRa.brainsynder;

import org.bukkit.entity.Player;

public abstract class BKP_Command extends Essentials {
    public abstract void run(Player p, String[] args);
}
