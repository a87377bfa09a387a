package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener{
	
	private MainClass main;
	
	public PlayerQuit(MainClass main) {
		this.main = main;
	}
	
	// "sw leave" takes a player in a game out of it and does nothing for others.
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		// Run as the quitting player, so the win rule applies to whoever remains.
		main.getServer().dispatchCommand(e.getPlayer(), "sw leave");
	}
}
