/*
 * Routes the battlekitpvp command to one of six subcommand objects registered in the constructor.
 * With no arguments it lists each subcommand the player has permission for. Otherwise it takes the
 * first subcommand whose name matches the first argument, ignoring case, and checks that
 * subcommand's permission node. It then removes the first argument and passes the rest to run. A
 * sender that is not a player gets false, which makes Bukkit send the command's usage text.
 */
package quavaRa.brainsynder.BKP_Commands;

import quavaRa.brainsynder.BKP_Commands.List.Create;
import quavaRa.brainsynder.BKP_Commands.List.Join;
import quavaRa.brainsynder.BKP_Commands.List.Leave;
import quavaRa.brainsynder.BKP_Commands.List.ListArenas;
import quavaRa.brainsynder.BKP_Commands.List.Setspawn;
import quavaRa.brainsynder.BKP_Commands.List.Stats;
import quavaRa.brainsynder.Files.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor {

    /**
     * Static and replaced on every constructor call, so other code sees the list built by the most
     * recent manager.
     */
    public static List<BKP_Command> commands;

    public CommandManager() {
        commands = new ArrayList<>();
        commands.add(new Create());
        commands.add(new Setspawn());
        commands.add(new ListArenas());
        commands.add(new Join());
        commands.add(new Leave());
        commands.add(new Stats());
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        // Any other command name routed to this executor is accepted with true and does nothing.
        if (command.getName().equalsIgnoreCase("battlekitpvp")) {
            if (!(commandSender instanceof Player)) {
                return false;
            }
            Player p = (Player) commandSender;
            if (args.length == 0) {

                for (BKP_Command gcmd : commands) {
                    // The node is the fixed prefix plus the command's permission(); e.g. if
                    // permission() gave join, the node is BattleKitpvp.command.join.
                    if (p.hasPermission("BattleKitpvp.command."+gcmd.permission())) {
                        p.sendMessage(ChatColor.GREEN + "/" + command.getName() + " " + gcmd.getName() + " " + gcmd.getUsage() + " - " + gcmd.getDescription());
                    }
                }

                return true;
            } else {
                BKP_Command base = null;
                for (BKP_Command gcmd : commands) {
                    // The first match wins, and the search order follows the add calls in the
                    // constructor.
                    if (gcmd.getName().equalsIgnoreCase(args[0])) {
                        base = gcmd;
                        break;
                    }
                }

                if (base == null) {
                    p.sendMessage(Messages.getString("Unknown-Command"));
                    return true;
                }
                if (!p.hasPermission("BattleKitpvp.command." + base.permission())) {
                    p.sendMessage(Messages.getString("No-Permission").replace("%perm%", "BattleKitpvp.command." + base.permission()));
                    return true;
                }

                // Drops the subcommand name, so "/battlekitpvp join arena1" hands run the array
                // ["arena1"], and a lone "join" hands it an empty array.
                ArrayList<String> newArgs = new ArrayList<>();
                Collections.addAll(newArgs, args);
                newArgs.remove(0);
                args = newArgs.toArray(new String[newArgs.size()]);
                base.run(p, args);

                return true;
            }
        }else{
            return true;
        }
    }

}
