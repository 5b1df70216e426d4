/*
 * Implements the create subcommand: given at least one argument, it writes that argument as the
 * arena's Name in the arena file and replies with the lowercased name; given none, it sends the
 * missing-argument message.
 */
package quavaRa.brainsynder.BKP_Commands.List;

import quavaRa.brainsynder.BKP_Commands.BKP_Command;
import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.Messages;

import org.bukkit.entity.Player;

public class Create extends BKP_Command {
    public Create() {
        super("create");
    }

    @Override
    public String getUsage() {
        return "<name>";
    }

    @Override
    public String getDescription() {
        return "Create an arena";
    }

    @Override
    public void run(Player p, String[] args) {
        // Only the first argument is used, and any words after it are ignored.
        if (args.length == 0) {
            p.sendMessage(Messages.getString("Missing-Args"));
            return;
        }
        // Stored under the lowercased key, keeping the typed spelling as Name.
        Arenas.set("Arenas." + args[0].toLowerCase() + ".Name", args[0]);
        p.sendMessage(Messages.getString("Arena-Created").replace("%arena%", args[0].toLowerCase()));
    }
}
