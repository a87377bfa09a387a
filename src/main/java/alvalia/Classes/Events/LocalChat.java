package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class LocalChat implements Listener{
	
	private MainClass main;
	
	public LocalChat(MainClass main) {
		this.main = main;
	}
	
	/**
	 * The line is formatted with the chat format of config.yml and sent only to the players whose
	 * current_arena is the speaker's, so the lobby and each arena have their own chat.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// Cancelled so the server does not broadcast the line; it is sent below to the arena only.
		e.setCancelled(true);
		String arena = main.dataConfig.getString("miccelaneous.playerdata." + e.getPlayer().getName() + ".general.current_arena");
		String message = main.getConfig().getString(e.getPlayer().hasPermission("skywars.admin") ? "chat.admin_message_format" : "chat.message_format").replace("<player>", e.getPlayer().getName()).replace("<message>", e.getMessage());
		// This event usually fires off the main thread, so these config reads and sends run there
		// too.
		for (Player pl : main.arenaPlayers(arena)) {
			pl.sendMessage(message);
		}
	}
}
