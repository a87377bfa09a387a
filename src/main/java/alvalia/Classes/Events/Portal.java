package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;

public class Portal implements Listener{
	
	private MainClass main;
	
	public Portal(MainClass main) {
		this.main = main;
	}
	
	/**
	 * A portal in the lobby joins the player to the first map of general.autojoin.maps that
	 * exists, is not running and has a free spawn. The player stays where it is.
	 */
	@EventHandler
	public void onPortal(PlayerPortalEvent e) {
		// A player already in a game keeps the normal portal behaviour.
		if(!main.dataConfig.getString("miccelaneous.playerdata." + e.getPlayer().getName() + ".general.current_arena").endsWith("none")) {
			return;
		}
		// Cancelled even when no map is free, so a lobby player never travels.
		e.setCancelled(true);
		e.getPlayer().sendMessage(main.langConfig.getString("language.map_search"));
		// The list order decides which map is tried first.
		for (int i = 1; i <= main.getConfig().getInt("general.autojoin.maps.count"); i++) {
			String map = "maps." + main.getConfig().getString("general.autojoin.maps." + i);
			if(main.mapsConfig.contains(map) && main.mapsConfig.getInt(map + ".general.started") != 255 && main.mapsConfig.getInt(map + ".players.online") < main.mapsConfig.getInt(map + ".spawns.count")) {
				// sw join still checks skywars.player. Without it the player gets the search
				// message and stays in the lobby.
				main.getServer().dispatchCommand(e.getPlayer(), "sw join " + main.getConfig().getString("general.autojoin.maps." + i));
				return;
			}
		}
	}
}
