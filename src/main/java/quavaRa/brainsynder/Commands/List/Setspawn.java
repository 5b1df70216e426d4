/*
 * Saves the player's current position as the spawn of an already created arena.
 */
package quavaRa.brainsynder.Commands.List;

import quavaRa.brainsynder.Commands.BKP_Command;
import quavaRa.brainsynder.Commands.CommandInfo;
import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.Messages;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@CommandInfo(Name = "setspawn", usage = "<name>", description = "Set the spawnpoint for the arena", permission = "setspawn")
public class Setspawn extends BKP_Command {
    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage(Messages.getString("Missing-Args"));
            return;
        }
        String arena = args[0].toLowerCase();
        // Only arenas made by create are accepted; the name is lowercased to match its key.
        if (Arenas.getConfigSection("Arenas."+arena) == null) {
            p.sendMessage(Messages.getString("Unknown-Arena"));
            return;
        }
        // World is stored by name and coordinates as doubles, with yaw and pitch as floats; these
        // keys form the Location section that join requires, and a repeat call overwrites them.
        Location l = p.getLocation();
        Arenas.set("Arenas."+arena+".Location.World", l.getWorld().getName());
        Arenas.set("Arenas."+arena+".Location.X", l.getX());
        Arenas.set("Arenas."+arena+".Location.Y", l.getY());
        Arenas.set("Arenas."+arena+".Location.Z", l.getZ());
        Arenas.set("Arenas."+arena+".Location.Yaw", l.getYaw());
        Arenas.set("Arenas."+arena+".Location.Pitch", l.getPitch());
        p.sendMessage(Messages.getString("Spawn-Set").replace("%arena%", arena));
    }
}
