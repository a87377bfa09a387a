package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener{
	
	private MainClass main;
	
	public PlayerDeath(MainClass main) {
		this.main = main;
	}
	
	/**
	 * A player who dies in a game counts a loss, the killer a kill. The arena is told, and the dead
	 * player leaves the game as "sw leave" does.
	 */
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		String arena = main.dataConfig.getString("miccelaneous.playerdata." + player.getName() + ".general.current_arena");
		// A death outside a game counts no loss and no kill.
		if(arena.endsWith("none")) {
			return;
		}
		main.dataConfig.set("miccelaneous.playerdata." + player.getName() + ".stats.loses", main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".stats.loses") + 1);
		String message = player.getName() + " " + main.langConfig.getString("language.player_killed");
		// getKiller is set only when a player caused the death.
		if(player.getKiller() != null) {
			main.dataConfig.set("miccelaneous.playerdata." + player.getKiller().getName() + ".stats.kills", main.dataConfig.getInt("miccelaneous.playerdata." + player.getKiller().getName() + ".stats.kills") + 1);
			message = player.getName() + " " + main.langConfig.getString("language.player_killed_by") + " " + player.getKiller().getName();
		}
		for (Player pl : main.arenaPlayers(arena)) {
			pl.sendMessage(message);
		}
		// Run as the dead player, so the leave uses the win rule: the last player left wins.
		main.getServer().dispatchCommand(player, "sw leave");
	}
}
