/*
 * Handles the setspawn subcommand. For an arena whose section already exists, it writes the
 * player's current world name, coordinates, yaw and pitch as separate keys under that arena's
 * Location section, which join later checks for.
 */
package quavaRa.brainsynder.BKP_Commands.List;

import quavaRa.brainsynder.BKP_Commands.BKP_Command;
import quavaRa.brainsynder.Files.Arenas;
import quavaRa.brainsynder.Files.Messages;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Setspawn extends BKP_Command {
    public Setspawn() {
        super("setspawn");
    }

    @Override
    public String getUsage() {
        return "<name>";
    }

    @Override
    public String getDescription() {
        return "Set the spawnpoint for the arena";
    }

    @Override
    public void run(Player p, String[] args) {
        if (args.length == 0) {
            p.sendMessage(Messages.getString("Missing-Args"));
        }else{
            // Lower-cased so that any capitalisation writes to the same keys that join looks up.
            String arena = args[0].toLowerCase();
            // This command never creates the arena section itself. The arena must exist
            // beforehand, or the player is told it is unknown.
            if (Arenas.getConfigSection("Arenas." + arena) == null) {
                p.sendMessage(Messages.getString("Unknown-Arena"));
                return;
            }
            Location l = p.getLocation();
            // Each part gets its own key, e.g. Arenas.arena1.Location.X. The world is stored by
            // its name, not as an object.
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
