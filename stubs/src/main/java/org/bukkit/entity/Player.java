/* Stand-in of the Bukkit server API (stubs/), not the server: a player and the state the server keeps of them. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final List<String> receivedMessages = new ArrayList<>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private double healthScale = 20;
    private int foodLevel = 20;
    private int level;
    private float exp;
    private boolean flying;
    private boolean allowFlight;
    private boolean op;
    private boolean online;
    private Inventory openInventory;
    private Player killer;
    private EntityDamageEvent lastDamageCause;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location.clone();
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() { return name; }
    public String getDisplayName() { return name; }
    public UUID getUniqueId() { return uniqueId; }
    public PlayerInventory getInventory() { return inventory; }

    public void sendMessage(String message) {
        String text = ChatColor.stripColor(message);
        receivedMessages.add(text);
        Server server = Bukkit.getServer();
        if (server != null && server.out != null) {
            server.out.println("[" + name + "] " + text);
        }
    }

    /** Every message received, colour stripped, oldest first. */
    public List<String> getReceivedMessages() { return receivedMessages; }

    /** A node set for this player counts; otherwise an operator holds every node and nobody else any. */
    public boolean hasPermission(String node) {
        Boolean value = permissions.get(node);
        return value != null ? value : op;
    }

    /** Stands in for a permission attachment. */
    public void setPermission(String node, boolean value) { permissions.put(node, value); }
    public void setOp(boolean op) { this.op = op; }
    public boolean isOnline() { return online; }
    public void setOnline(boolean online) { this.online = online; }

    /** A copy: changing it does not move the player. */
    public Location getLocation() { return location.clone(); }

    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode mode) { gameMode = mode; }
    public double getHealth() { return health; }
    public void setHealth(double health) { this.health = health; }
    public void setHealthScale(double scale) { healthScale = scale; }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public float getExp() { return exp; }
    public void setExp(float exp) { this.exp = exp; }
    public boolean isFlying() { return flying; }
    public void setFlying(boolean flying) { this.flying = flying; }
    public boolean getAllowFlight() { return allowFlight; }
    public void setAllowFlight(boolean allow) { allowFlight = allow; }
    public Player getKiller() { return killer; }
    public void setKiller(Player killer) { this.killer = killer; }
    public EntityDamageEvent getLastDamageCause() { return lastDamageCause; }
    public void setLastDamageCause(EntityDamageEvent event) { lastDamageCause = event; }

    /** A copy of the effects: changing it does not change the player. */
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

    /** As the server does, an effect of a type the player already has is not added. */
    public boolean addPotionEffect(PotionEffect effect) {
        if (effects.containsKey(effect.getType())) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    /** The item in the held slot, slot 0; air when it is empty. */
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(0);
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    /** The server sends the inventory to the player's client; there is no client here. */
    public void updateInventory() {
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        Server server = Bukkit.getServer();
        if (server != null && server.out != null) {
            server.out.println("[" + name + "] opens \"" + ChatColor.stripColor(inventory.getTitle()) + "\" (" + inventory.getSize() + " slots) " + inventory);
        }
    }

    public void closeInventory() { openInventory = null; }

    /** The inventory the player has open besides their own, or null. */
    public Inventory getOpenInventory() { return openInventory; }

    /** What the player types: a line starting with a slash is a command, anything else is chat to everyone online. */
    public void chat(String message) {
        Server server = Bukkit.getServer();
        if (message.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
            server.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                server.dispatchCommand(this, event.getMessage().substring(1));
            }
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
        server.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            String line = String.format(event.getFormat(), getDisplayName(), event.getMessage());
            for (Player player : server.getOnlinePlayers()) {
                player.sendMessage(line);
            }
        }
    }
}
