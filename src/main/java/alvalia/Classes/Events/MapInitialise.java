package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldLoadEvent;

public class MapInitialise implements Listener{
	
	private MainClass main;
	
	public MapInitialise(MainClass main) {
		this.main = main;
	}
	
	/**
	 * A freshly loaded world holds no game: its maps wait for players. Auto-save is turned off, so
	 * what a game changes in the world is not saved and "sws reset" brings the map back.
	 */
	@EventHandler
	public void onWorldLoad(WorldLoadEvent e) {
		// With no maps there is nothing to reset.
		if(main.mapsConfig.getConfigurationSection("maps") == null) {
			return;
		}
		for (String map : main.mapsConfig.getConfigurationSection("maps").getKeys(false)) {
			// Several maps may share one world, and every one of them is reset.
			if(e.getWorld().getName().equals(main.mapsConfig.getString("maps." + map + ".general.world"))) {
				main.mapsConfig.set("maps." + map + ".general.started", 0);
				main.mapsConfig.set("maps." + map + ".players.online", 0);
				main.mapsConfig.set("maps." + map + ".events.chest_refill", false);
				e.getWorld().setAutoSave(false);
			}
		}
		// Saved on every world load, including worlds that hold no map.
		main.saveAll();
	}
}
