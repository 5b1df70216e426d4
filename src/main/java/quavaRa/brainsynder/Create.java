/*
 * Handles /battlekitpvp create <name>, storing the name as typed under a lower-cased arena key.
 */
package quavaRa.brainsynder;

import org.bukkit.entity.Player;

@CommandInfo(Name = "create",
        usage = "<name>",
        description = "Create an arena",
        permission = "create")
public class Create extends BKP_Command {
    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0){
            p.sendMessage(Messages.getString("Missing-Args"));
            return;
        }
        // "create Arena1" writes Arenas.arena1.Name = Arena1; if that key already exists,
        // Arenas.set leaves it unchanged.
        Arenas.set("Arenas." + args[0].toLowerCase()+".Name",args[0]);
        p.sendMessage(Messages.getString("Arena-Created").replace("%arena%", args[0].toLowerCase()));
    }
}
