/*
 * Lets a player in playingPlayers leave by firing LeaveArenaEvent with the arena stored in their
 * PlayerInfo.
 */
package quavaRa.brainsynder.Commands.List;

import quavaRa.brainsynder.Commands.BKP_Command;
import quavaRa.brainsynder.Commands.CommandInfo;
import quavaRa.brainsynder.Events.LeaveArenaEvent;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Other.V;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@CommandInfo(Name = "leave", usage = "", description = "Leave the arena you are in.", permission = "leave")
public class Leave extends BKP_Command {
    @Override
    public void run(Player p, String[] args) {
        if (!V.playingPlayers.contains(p)) {
            p.sendMessage(Messages.getString("Not-In-Arena"));
            return;
        }
        // Looks up the arena through playerData by name, so a player counted as playing needs an
        // entry there.
        LeaveArenaEvent event = new LeaveArenaEvent(p, V.playerData.get(p.getName()).getArena());
        Bukkit.getServer().getPluginManager().callEvent(event);
    }
}
