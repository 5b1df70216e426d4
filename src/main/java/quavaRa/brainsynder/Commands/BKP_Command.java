/*
 * Subcommand base: run gets the player and the remaining arguments.
 */
package quavaRa.brainsynder.Commands;

import quavaRa.brainsynder.Utils.Essentials;

import org.bukkit.entity.Player;

public abstract class BKP_Command extends Essentials{
    public abstract void run(Player p, String[] args);
}
