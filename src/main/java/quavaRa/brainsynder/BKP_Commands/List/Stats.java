/*
 * Handles the stats subcommand. It fills each line of the configured Stats message list with a
 * header, kill and death counts from PlayerStats and the current kit name, then translates &
 * colour codes and sends the line. With no argument it reports on the sender. With a name it
 * reports on that online player, but only if the sender holds the command's permission node with
 * .other appended.
 */
package quavaRa.brainsynder.BKP_Commands.List;

import quavaRa.brainsynder.BKP_Commands.BKP_Command;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Files.PlayerStats;
import quavaRa.brainsynder.Other.V;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Stats extends BKP_Command {

    public Stats() {
        super("stats");
    }


    @Override
    public String getUsage() {
        return "[player]";
    }

    @Override
    public String getDescription() {
        return "Retrieve stats for BKP.";
    }

    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0) {
            // Each list entry is sent as its own chat line. Placeholders that an entry lacks are
            // simply left unchanged.
            for (String s : Messages.getList("Stats")) {
                // The header placeholder becomes the StatsHeader message with %player% already
                // swapped for the name, so one line can show the name inside the header.
                s = s.replace("%header%", Messages.getString("StatsHeader").replace("%player%", p.getName()));
                s = s.replace("%kills%", ""+ PlayerStats.getInteger(p, "Kills"));
                s = s.replace("%deaths%", ""+PlayerStats.getInteger(p, "Deaths"));
                // The kit placeholder becomes the literal text null when the player has no
                // PlayerInfo or has no kit selected.
                if (V.playerData.containsKey(p.getName())) {
                    if (V.playerData.get(p.getName()).getKit() == null) {
                        s = s.replace("%kit%", "null");
                    }else{
                        s = s.replace("%kit%", V.playerData.get(p.getName()).getKit().getName());
                    }
                } else {
                    s = s.replace("%kit%", "null");
                }
                // Colour codes are translated after every substitution, so & codes inside a kit
                // name are converted as well.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
            }
        }else{
            // If permission() gave stats, the node checked here is
            // BattleKitpvp.command.stats.other. The base node was already checked by the manager
            // before run.
            if (p.hasPermission("BattleKitpvp.command."+permission()+".other")) {
                // Bukkit.getPlayer looks up online players only, so an offline name ends at
                // Player-Not-Found.
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    p.sendMessage(Messages.getString("Player-Not-Found"));
                    return;
                }

                for (String s : Messages.getList("Stats")) {
                    s = s.replace("%header%", Messages.getString("StatsHeader").replace("%player%", target.getName()));
                    s = s.replace("%kills%", ""+ PlayerStats.getInteger(target, "Kills"));
                    s = s.replace("%deaths%", ""+PlayerStats.getInteger(target, "Deaths"));
                    if (V.playerData.containsKey(target.getName())) {
                        if (V.playerData.get(target.getName()).getKit() == null) {
                            s = s.replace("%kit%", "null");
                        }else{
                            s = s.replace("%kit%", V.playerData.get(target.getName()).getKit().getName());
                        }
                    } else {
                        s = s.replace("%kit%", "null");
                    }
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                }
            }else{
                p.sendMessage(Messages.getString("No-Permission").replace("%perm%", "BattleKitpvp.command."+permission()+".other"));
            }
        }
    }
}
