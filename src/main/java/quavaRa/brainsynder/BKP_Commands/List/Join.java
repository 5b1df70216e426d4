/*
 * Handles the join subcommand. It lower-cases the arena name, requires both the arena's section
 * and its Location section in the arena config, and refuses players already in V.playingPlayers.
 * It then stores a fresh PlayerInfo for the player and fires a JoinArenaEvent. This command itself
 * never adds the player to V.playingPlayers.
 */
package quavaRa.brainsynder.BKP_Commands.List;

import quavaRa.brainsynder.BKP_Commands.BKP_Command;
import quavaRa.brainsynder.Events.JoinArenaEvent;
import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Other.PlayerInfo;
import quavaRa.brainsynder.Other.V;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Join extends BKP_Command {
    public Join() {
        super("join");
    }

    @Override
    public String getDescription() {
        return "Join the selected arena.";
    }

    @Override
    public String getUsage() {
        return "<name>";
    }

    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage(Messages.getString("Missing-Args"));
        }else{
            // Lower-casing matches the keys written by setspawn, so "Arena1" and "arena1" name the
            // same entry.
            String arena = args[0].toLowerCase();
            if (Arenas.getConfigSection("Arenas." + arena) == null) {
                p.sendMessage(Messages.getString("Unknown-Arena"));
                return;
            }
            // An arena that was never given a spawn with setspawn has no Location section, so it
            // is reported as unknown.
            if (Arenas.getConfigSection("Arenas." + arena + ".Location") == null) {
                p.sendMessage(Messages.getString("Unknown-Arena"));
                return;
            }
            if (V.playingPlayers.contains(p)) {
                p.sendMessage(Messages.getString("Already-In-Arena"));
                return;
            }
            // Overwrites any PlayerInfo already stored under the same player name.
            V.playerData.put(p.getName(), new PlayerInfo(p, arena));
            JoinArenaEvent event = new JoinArenaEvent(p, arena);
            Bukkit.getServer().getPluginManager().callEvent(event);
        }
    }
}
