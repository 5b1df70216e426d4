/*
 * Sends the player the arena keys from the arenas file as one comma-separated line between two
 * Header messages.
 */
package quavaRa.brainsynder.Commands.List;

import quavaRa.brainsynder.Commands.BKP_Command;
import quavaRa.brainsynder.Commands.CommandInfo;
import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

@CommandInfo(Name = "list", usage = "", description = "List all the available arenas", permission = "list")
public class ListArenas extends BKP_Command {
    @Override
    public void run(Player p, String[] args) {
        p.sendMessage(Messages.getString("Header"));
        // Before any arena is created there is no Arenas section, and the list is empty.
        ConfigurationSection section = Arenas.getConfigSection("Arenas");
        // getKeys(false) returns only direct children, which are the lowercased arena keys written
        // by create.
        Iterator<String> keyIterator = section == null ? Collections.emptyIterator() : section.getKeys(false).iterator();
        ArrayList<String> arenas = new ArrayList<>();
        while (keyIterator.hasNext()) {
            arenas.add(keyIterator.next());
        }
        // ArrayList.toString gives "[castle, arena2]"; stripping the brackets leaves "castle,
        // arena2", and an empty list leaves an empty string.
        p.sendMessage(Messages.getString("Arena-List").replace("%list%", arenas.toString().replace("[", "").replace("]", "")));
        p.sendMessage(Messages.getString("Header"));
    }
}
