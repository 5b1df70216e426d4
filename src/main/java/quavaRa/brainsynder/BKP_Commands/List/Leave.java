/*
 * Handles the leave subcommand. Players not in V.playingPlayers get a message, and everyone else
 * fires a LeaveArenaEvent that names the arena held in their PlayerInfo.
 */
package quavaRa.brainsynder.BKP_Commands.List;

import quavaRa.brainsynder.BKP_Commands.BKP_Command;
import quavaRa.brainsynder.Events.LeaveArenaEvent;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Other.V;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Leave extends BKP_Command {
    public Leave() {
        super("leave");
    }

    @Override
    public String getDescription() {
        return "Leave the arena you are in.";
    }

    @Override
    public void run(Player p, String[] args) {
        if (!V.playingPlayers.contains(p)) {
            p.sendMessage(Messages.getString("Not-In-Arena"));
            return;
        }
        // Relies on a V.playerData entry existing for every player listed in V.playingPlayers.
        LeaveArenaEvent event = new LeaveArenaEvent(p, V.playerData.get(p.getName()).getArena());
        Bukkit.getServer().getPluginManager().callEvent(event);
    }
}
