/*
 * Puts a player into an existing arena: after validating the arena and the player's state it
 * records a PlayerInfo and fires JoinArenaEvent.
 */
package quavaRa.brainsynder.Commands.List;

import quavaRa.brainsynder.Commands.BKP_Command;
import quavaRa.brainsynder.Commands.CommandInfo;
import quavaRa.brainsynder.Events.JoinArenaEvent;
import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Other.PlayerInfo;
import quavaRa.brainsynder.Other.V;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@CommandInfo(Name = "join", usage = "<name>", description = "Join the selected arena.", permission = "join")
public class Join extends BKP_Command{
    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage(Messages.getString("Missing-Args"));
            return;
        }
        String arena = args[0].toLowerCase();
        if (Arenas.getConfigSection("Arenas."+arena) == null) {
            p.sendMessage(Messages.getString("Unknown-Arena"));
            return;
        }
        // The Location section is written by setspawn, so a created arena without a spawn is also
        // refused as unknown.
        if (Arenas.getConfigSection("Arenas."+arena+".Location") == null) {
            p.sendMessage(Messages.getString("Unknown-Arena"));
            return;
        }
        // Membership is checked against playingPlayers, not playerData, which this method writes.
        if (V.playingPlayers.contains(p)) {
            p.sendMessage(Messages.getString("Already-In-Arena"));
            return;
        }
        // The arena name stored and passed to the event is the lowercased one.
        V.playerData.put(p.getName(), new PlayerInfo(p, arena));
        JoinArenaEvent event = new JoinArenaEvent(p, arena);
        Bukkit.getServer().getPluginManager().callEvent(event);
    }
}
