/*
 * Routes the battlekitpvp command to subcommands kept in a static list filled by the constructor.
 * With no arguments it prints one usage line per subcommand from its CommandInfo. Otherwise it
 * finds the subcommand whose Name equals the first argument, checks the BattleKitpvp.<permission>
 * node, drops the first argument and calls run. Only players are served, and every path returns
 * true.
 */
package quavaRa.brainsynder.Commands;

import quavaRa.brainsynder.Commands.List.Create;
import quavaRa.brainsynder.Commands.List.Join;
import quavaRa.brainsynder.Commands.List.Leave;
import quavaRa.brainsynder.Commands.List.ListArenas;
import quavaRa.brainsynder.Commands.List.Setspawn;
import quavaRa.brainsynder.Commands.List.Stats;
import quavaRa.brainsynder.Files.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Title: Commands
 * Package: quavaRa.brainsynder.Commands
 * <p>
 * Info: All commands will be added to this file
 */

public class Commands implements CommandExecutor {
    /**
     * Shared registry, replaced with a fresh list each time a Commands is constructed; the order
     * here is the order of the help listing.
     */
    public static List<BKP_Command> commands;


    /**
     * Every class added must carry CommandInfo, which is read without a null check.
     */
    public Commands(){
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
        if (command.getName().equalsIgnoreCase("battlekitpvp")){
            // Console and other non-player senders get no reply.
            if (!(commandSender instanceof Player))return true;
            Player p = (Player)commandSender;
            if (args.length == 0){
                for (BKP_Command gcmd : commands) {
                    CommandInfo info = gcmd.getClass().getAnnotation(CommandInfo.class);
                    p.sendMessage(ChatColor.GREEN + "/" + command.getName() + " " + info.Name() + " " + info.usage() + " - " + info.description());
                }
                return true;
            }
            BKP_Command base = null;
            for (BKP_Command gcmd : commands) {
                CommandInfo  info = gcmd.getClass().getAnnotation(CommandInfo.class);
                // Matching is case-sensitive, so "Join" does not find join.
                if (info.Name().equals(args[0])) {
                    base = gcmd;
                    break;
                }
            }
                if(base ==null){
                    p.sendMessage(Messages.getString("Unknown-Command"));
                    return true;
                }

            if (!p.hasPermission("BattleKitpvp." + base.getClass().getAnnotation(CommandInfo.class).permission())) {
                p.sendMessage(Messages.getString("No-Permission"));
                return true;
            }
            // Example: /battlekitpvp join Castle gives args [join, Castle]; Join is found,
            // BattleKitpvp.join is checked, and run receives [Castle].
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
