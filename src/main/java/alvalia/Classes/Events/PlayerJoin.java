package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{
	
	private MainClass main;
	
	public PlayerJoin(MainClass main) {
		this.main = main;
	}
	
	/**
	 * A joining player is in no game. The data the other classes read are set where absent, and the
	 * custom name, which the scoreboard task compares with "SW", is the player's own.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		String data = "miccelaneous.playerdata." + e.getPlayer().getName();
		// Always reset, so an arena saved from an earlier session never carries over.
		main.dataConfig.set(data + ".general.current_arena", "none");
		// The contains checks keep saved values and fill in only the missing keys.
		if(!main.dataConfig.contains(data + ".general.spectator")) { main.dataConfig.set(data + ".general.spectator", false); }
		if(!main.dataConfig.contains(data + ".economy.money")) { main.dataConfig.set(data + ".economy.money", 0); }
		if(!main.dataConfig.contains(data + ".general.time")) { main.dataConfig.set(data + ".general.time", 0); }
		if(!main.dataConfig.contains(data + ".general.time_mins")) { main.dataConfig.set(data + ".general.time_mins", 0); }
		// This clears "SW", so the game board no longer shows.
		e.getPlayer().setCustomName(e.getPlayer().getName());
		main.teleportToLobby(e.getPlayer());
		main.saveAll();
	}
}
