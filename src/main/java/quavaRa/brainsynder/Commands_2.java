/*
 * Dispatches the battlekitpvp command to one of a fixed list of subcommands. The constructor fills
 * a static list with six BKP_Command instances. onCommand either prints each one's help line from
 * its CommandInfo annotation, or finds the one whose Name equals the first argument. It then
 * checks a permission built from that annotation and runs the command with the remaining
 * arguments.
 */
package quavaRa.brainsynder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Simple command class that handles adding all known {@link BKP_Command}'s to show all proper commands to the user.
 * Sends available info by making use of the {@link CommandInfo} annotation
 */
public class Commands_2 implements CommandExecutor{

    public static List<BKP_Command> commands;
    /**
     * Each new instance replaces the shared static list, so the list holds only the commands of
     * the latest instance.
     */
    public Commands_2(){
        commands = new ArrayList<>();
        commands.add(new Create());
        commands.add(new Setspawn());
        commands.add(new ListArenas());
        commands.add(new Join());
        commands.add(new Leave());
        commands.add(new Stats());
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("battlekitpvp")) {
            // Non-player senders get no reply and nothing runs.
            if (!(commandSender instanceof Player)){
                return true;
            }
            Player p = (Player) commandSender;
            if (args.length == 0) {
                for (BKP_Command gcmd : commands) {
                    CommandInfo info = gcmd.getClass().getAnnotation(CommandInfo.class);
                    p.sendMessage(ChatColor.GREEN + "/" + command.getName() + " " + info.Name() + " " + info.usage() + " - " + info.description());
                }
                return true;
            }
            BKP_Command base = null;
            for (BKP_Command gcmd : commands) {
                CommandInfo info = gcmd.getClass().getAnnotation(CommandInfo.class);
                // Matching is case-sensitive: "join" matches but "Join" does not.
                if (info.Name().equals(args[0])) {
                    base = gcmd;
                    break;
                }
            }
            if (base == null){
                p.sendMessage(Messages.getString("Unknown-Command"));
                return true;
            }

            // The node is BattleKitpvp. plus the annotation's permission, so Create needs
            // BattleKitpvp.create.
            if (!p.hasPermission("BattleKitpvp."+base.getClass().getAnnotation(CommandInfo.class).permission())){
                p.sendMessage(Messages.getString("No-Permission"));
                return true;
            }

            // Drops the subcommand name: "/battlekitpvp join arena1" arrives as ["join", "arena1"]
            // and run gets ["arena1"].
            ArrayList<String> newArgs = new ArrayList<>();
            Collections.addAll(newArgs, args);
            newArgs.remove(0);
            args = newArgs.toArray(new String[newArgs.size()]);
            base.run(p, args);
            return true;
        }
        return true;
    }
}
