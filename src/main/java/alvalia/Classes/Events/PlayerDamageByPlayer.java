/*
 * Cancels damage between two players unless the victim's current game is running (started 255).
 */
package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerDamageByPlayer implements Listener{
	
	private MainClass main;
	
	public PlayerDamageByPlayer(MainClass main) {
		this.main = main;
	}
	
	// Players hurt each other only in a running map (general.started 255).
	@EventHandler
	public void onPlayerDamage(EntityDamageByEntityEvent e) {
		// For a victim with current_arena "none", the path maps.none.general.started reads 0, so
		// fights in the lobby are cancelled.
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player && main.mapsConfig.getInt("maps." + main.dataConfig.getString("miccelaneous.playerdata." + e.getEntity().getName() + ".general.current_arena") + ".general.started") != 255) {
			e.setCancelled(true);
		}
	}
}
