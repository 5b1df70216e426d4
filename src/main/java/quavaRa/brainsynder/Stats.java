/*
 * Fills each line of the configured Stats message list with a header, kill, death and coin values
 * from PlayerStats and the current kit name. Each line has its & colour codes translated before it
 * is sent. With no argument it reports on the sender; with a name it reports on that online
 * player.
 */
package quavaRa.brainsynder;

import quavaRa.brainsynder.Other.V;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * The "[player]" usage marks the target as optional. The target name is read from the first
 * argument, as the subcommand name is dropped before run.
 */
@CommandInfo(
        Name = "stats",
        usage = "[player]",
        description = "Get player stats",
        permission = "stats"
)
public class Stats extends BKP_Command {

    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0) {
            for (String s : Messages.getList("Stats")) {
                // %player% is replaced inside the header text before that text is put into the
                // line.
                s = s.replace("%header%", Messages.getString("StatsHeader").replace("%player%", p.getName()));
                s = s.replace("%kills%", ""+ PlayerStats.getInteger(p, "Kills"));
                s = s.replace("%deaths%", ""+PlayerStats.getInteger(p, "Deaths"));
                // Coins are read with getDouble, so they print in Java's double form, e.g. 25.0
                // rather than 25.
                s = s.replace("%coins%", ""+PlayerStats.getDouble(p, "Coins"));
                // Players with no entry in V.playerData, or no kit yet, have the literal text "null"
                // in place of a kit name.
                if (V.playerData.containsKey(p.getName()) && V.playerData.get(p.getName()).getKit() != null) {
                    s = s.replace("%kit%", V.playerData.get(p.getName()).getKit().getName());
                } else {
                    s = s.replace("%kit%", "null");
                }
                // Translation runs after all substitutions, so & codes coming from kit names are
                // converted too.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
            }
        }else {
            // Bukkit.getPlayer finds online players only, so an offline name gives null and the
            // not-found message.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                p.sendMessage(Messages.getString("Player-Not-Found"));
                return;
            }

            for (String s : Messages.getList("Stats")) {
                // Same substitutions as the sender branch, with every value read for the target
                // instead of the sender.
                s = s.replace("%header%", Messages.getString("StatsHeader").replace("%player%", target.getName()));
                s = s.replace("%kills%", ""+ PlayerStats.getInteger(target, "Kills"));
                s = s.replace("%deaths%", ""+PlayerStats.getInteger(target, "Deaths"));
                s = s.replace("%coins%", ""+PlayerStats.getDouble(target, "Coins"));
                if (V.playerData.containsKey(target.getName()) && V.playerData.get(target.getName()).getKit() != null) {
                    s = s.replace("%kit%", V.playerData.get(target.getName()).getKit().getName());
                } else {
                    s = s.replace("%kit%", "null");
                }
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
            }
        }
    }
}
