package quavaRa.brainsynder.BKP_Commands.List;

import quavaRa.brainsynder.BKP_Commands.BKP_Command;
import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class ListArenas extends BKP_Command {

    public ListArenas() {
        super("list");
    }


    @Override
    public String getDescription() {
        return "List all the available arenas";
    }

    @Override
    public void run(Player p, String[] args) {
        p.sendMessage(Messages.getString("Header"));
        // getKeys(false) returns only the direct children, meaning arena names, not their nested
        // Location keys. Before any arena is created there is no "Arenas" section and no key.
        ConfigurationSection section = Arenas.getConfigSection("Arenas");
        Iterator<String> iterator = section == null ? Collections.emptyIterator() : section.getKeys(false).iterator();
        ArrayList<String> arenas = new ArrayList<>();
        while (iterator.hasNext()) {
            arenas.add(iterator.next());
        }
        // The list's brackets are stripped, so [a, b] shows as "a, b". With no arenas the
        // placeholder becomes empty.
        p.sendMessage(Messages.getString("Arena-List").replace("%list%", arenas.toString().replace("[", "").replace("]", "")));
        p.sendMessage(Messages.getString("Header"));
    }
}
