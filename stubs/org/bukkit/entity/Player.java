// Stand-in of the host server's Bukkit API (not the real one): an online player; what it is sent is printed with its name, its hand is slot 0.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender {
	private final Set<String> permissions = new HashSet<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private Scoreboard scoreboard;
	private Player killer;

	public Player(String name, Location location) { super(name, location); }

	public void sendMessage(String message) { Bukkit.getServer().out.println("[" + getName() + "] " + message); }

	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	/** The host gives a permission. */
	public void addPermission(String permission) { permissions.add(permission); }

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode mode) { gameMode = mode; }

	public Scoreboard getScoreboard() { return scoreboard; }

	public void setScoreboard(Scoreboard board) { scoreboard = board; }

	/**
	 * Does nothing here; Bukkit plays the sound.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {}

	/**
	 * Always slot 0; Bukkit uses the selected hotbar slot.
	 */
	public ItemStack getItemInHand() { return getInventory().getItem(0); }

	public void setItemInHand(ItemStack item) { getInventory().setItem(0, item); }

	/** The player who killed this one, or null. */
	public Player getKiller() { return killer; }

	/** The host sets who kills this player before the death event. */
	public void setKiller(Player killer) { this.killer = killer; }
}
