/*
 * Shows a stats block built from the Stats message list, either for the sender or, with an
 * argument, for a named online player. Each line has its placeholders replaced and then its &
 * color codes translated.
 */
package quavaRa.brainsynder.Commands.List;

import quavaRa.brainsynder.Commands.BKP_Command;
import quavaRa.brainsynder.Commands.CommandInfo;
import quavaRa.brainsynder.Files.Messages;
import quavaRa.brainsynder.Files.PlayerStats;
import quavaRa.brainsynder.Other.V;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

@CommandInfo(Name = "stats", usage = "[player]", description = "Get player stats", permission = "stats")
public class Stats extends BKP_Command {
    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0) {
            for (String s : Messages.getList("Stats")) {
                // StatsHeader gets %player% filled first and is then inserted as %header%.
                s = s.replace("%header%", Messages.getString("StatsHeader").replace("%player%", p.getName()));
                // Kills and deaths come from PlayerStats as integers.
                s = s.replace("%kills%", PlayerStats.getInteger(p, "Kills") + "");
                s = s.replace("%deaths%", PlayerStats.getInteger(p, "Deaths") + "");
                // Coins is read as a double, so 12 coins appears as 12.0.
                s = s.replace("%coins%", PlayerStats.getDouble(p, "Coins") + "");
                // The kit appears as the literal text "null" for players without a playerData
                // entry or a kit.
                s = s.replace("%kit%", (V.playerData.containsKey(p.getName()) && V.playerData.get(p.getName()).getKit() != null ? V.playerData.get(p.getName()).getKit().getName() : "null"));
                // Color codes are translated after substitution, so & codes inside inserted values
                // are converted too.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
            }
        }else {
            // Bukkit.getPlayer resolves only online players; anyone offline falls into
            // Player-Not-Found.
            Player target = Bukkit.getPlayer(args[0]);
            if (target == null){
                p.sendMessage(Messages.getString("Player-Not-Found"));
                return;
            }
            // Same substitutions as the sender branch, applied to the target.
            for (String s : Messages.getList("Stats")) {
                s = s.replace("%header%", Messages.getString("StatsHeader").replace("%player%", target.getName()));
                s = s.replace("%kills%", PlayerStats.getInteger(target, "Kills") + "");
                s = s.replace("%deaths%", PlayerStats.getInteger(target, "Deaths") + "");
                s = s.replace("%coins%", PlayerStats.getDouble(target, "Coins") + "");
                s = s.replace("%kit%", (V.playerData.containsKey( target.getName()) && V.playerData.get(target.getName()).getKit() != null ? V.playerData.get(target.getName()).getKit().getName() : "null"));
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
            }
        }
    }
}
