/* Stand-in of the Bukkit server API (stubs/), not the server. */
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final Action action;
    private final Block clickedBlock;
    private Result useClickedBlock = Result.DEFAULT;
    private boolean cancelled;

    public PlayerInteractEvent(Player player, Action action, Block clickedBlock) {
        super(player);
        this.action = action;
        this.clickedBlock = clickedBlock;
    }

    public Action getAction() { return action; }
    public Block getClickedBlock() { return clickedBlock; }
    /**
     * Never read here: Bukkit ties this result to the cancelled flag, with DENY meaning cancelled,
     * but this stub keeps the two apart.
     */
    public void setUseInteractedBlock(Result result) { useClickedBlock = result; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
