// Stand-in of the host server's Bukkit API (not the real one): who sends a command: the console or a player.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
