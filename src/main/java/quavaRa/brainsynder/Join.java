/*
 * Handles /battlekitpvp join <name>. It checks that the lower-cased arena and its Location section
 * exist in Arenas.yml and that the player is not already playing, then records a PlayerInfo and
 * fires JoinArenaEvent.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Events.JoinArenaEvent;
import quavaRa.brainsynder.Other.PlayerInfo;
import quavaRa.brainsynder.Other.V;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@CommandInfo(Name = "join",
        usage = "<name>",
        description = "Join the selected arena.",
        permission = "join")
public class Join extends BKP_Command {
    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0){
            p.sendMessage(Messages.getString("Missing-Args"));
        }else{
            String arena = args[0].toLowerCase();
            if (Arenas.getConfigSection("Arenas." + arena) == null){
                p.sendMessage(Messages.getString("Unknown-Arena"));
                return;
            }

            if (Arenas.getConfigSection("Arenas."+arena+".Location") == null){
                p.sendMessage(Messages.getString("Unknown-Arena"));
                return;
            }
            if (V.playingPlayers.contains(p)){
                p.sendMessage(Messages.getString("Already-In-Arena"));
                return;
            }

            // The entry must be stored before the event fires, because
            // JoinArenaEvent.getPlayerInfo looks it up in V.playerData by name.
            V.playerData.put(p.getName(), new PlayerInfo(p, arena));

            JoinArenaEvent event = new JoinArenaEvent(p, arena);
            Bukkit.getServer().getPluginManager().callEvent(event);
        }
    }
}
