/*
 * Lists the names of all configured arenas between two header lines, taking the top-level keys
 * under Arenas in the arena file.
 */
package quavaRa.brainsynder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

@CommandInfo(
Name = "list", 
usage = "", 
description = "List all the available arenas", 
permission = "list")
public class ListArenas extends BKP_Command{
	public void run(Player p, String[] args){
		p.sendMessage(Messages.getString("Header"));
		// Before any arena is created there is no Arenas section, and the list is empty.
		ConfigurationSection section = Arenas.getConfigSection("Arenas");
		Iterator<String> iterator = section == null ? Collections.emptyIterator() : section.getKeys(false).iterator();
		ArrayList<String> arenas = new ArrayList<String>();
		 while(iterator.hasNext()){
			 arenas.add(iterator.next());
		 }
		// The list's bracketed toString is stripped, so [Alpha, Beta] becomes "Alpha, Beta" and an
		// empty list becomes an empty string.
		p.sendMessage(Messages.getString("Arena-List").replace("%list%", arenas.toString().replace("[", "").replace("]", "")));
		p.sendMessage(Messages.getString("Header"));
	}

}
