/*
 * Registers an arena by writing its given name under a lowercased key in the arenas file.
 */
package quavaRa.brainsynder.Commands.List;

import quavaRa.brainsynder.Commands.BKP_Command;
import quavaRa.brainsynder.Commands.CommandInfo;
import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.Messages;

import org.bukkit.entity.Player;

@CommandInfo(Name = "create", usage = "<name>", description = "Create an arena", permission = "create")
public class Create extends BKP_Command {

    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage(Messages.getString("Missing-Args"));
            return;
        }
        // Example: "Castle" sets Arenas.castle.Name to Castle; repeating overwrites it, and no
        // spawn is stored yet.
        Arenas.set("Arenas." + args[0].toLowerCase() + ".Name", args[0]);
        p.sendMessage(Messages.getString("Arena-Created").replace("%arena%", args[0].toLowerCase()));
    }
}
