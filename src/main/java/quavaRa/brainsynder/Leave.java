/*
 * Handles the leave command: a player not in V.playingPlayers gets Not-In-Arena, otherwise a
 * LeaveArenaEvent carrying their arena is fired and its listeners, such as MainEvents.leaveArena,
 * do the leaving.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Events.LeaveArenaEvent;
import quavaRa.brainsynder.Other.V;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@CommandInfo(
Name = "leave", 
usage = "", 
description = "Leave the arena you are in.", 
permission = "leave")
public class Leave extends BKP_Command{
	public void run(Player p, String[] args){
		if(!V.playingPlayers.contains(p)){
			p.sendMessage(Messages.getString("Not-In-Arena"));
			return;
		}
		
		LeaveArenaEvent event = new LeaveArenaEvent(p, V.playerData.get(p.getName()).getArena());
		Bukkit.getServer().getPluginManager().callEvent(event);

	}
}
