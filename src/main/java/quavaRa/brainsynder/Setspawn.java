/*
 * Sets an arena's spawn from the player's current position. Its name, usage, description and
 * permission are declared in the CommandInfo annotation. It only writes into an arena whose
 * section already exists, storing world name, X, Y, Z, yaw and pitch as separate keys under that
 * arena's Location path.
 */
package quavaRa.brainsynder;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@CommandInfo(
        Name = "setspawn",
        usage = "<name>",
        description = "Set the spawnpoint for the arena",
        permission = "setspawn"
)
public class Setspawn extends BKP_Command {

    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage(Messages.getString("Missing-Args"));
        }else{
            // Lower-casing means any capitalisation of a name writes to the same keys.
            String arena = args[0].toLowerCase();
            if (Arenas.getConfigSection("Arenas." + arena) == null) {
                p.sendMessage(Messages.getString("Unknown-Arena"));
                return;
            }
            // The position is read once and all six keys are written from that one Location.
            Location l = p.getLocation();
            Arenas.set("Arenas." + arena + ".Location.World", l.getWorld().getName());
            Arenas.set("Arenas." + arena + ".Location.X", l.getX());
            Arenas.set("Arenas." + arena + ".Location.Y", l.getY());
            Arenas.set("Arenas." + arena + ".Location.Z", l.getZ());
            Arenas.set("Arenas." + arena + ".Location.Yaw", l.getYaw());
            Arenas.set("Arenas." + arena + ".Location.Pitch", l.getPitch());
            p.sendMessage(Messages.getString("Spawn-Set").replace("%arena%", arena));
        }
    }
}
