/*
 * Stops players from throwing away the item whose display name is exactly "§e" plus the localized
 * kits text.
 */
package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ItemDrop implements Listener{
	
	private MainClass main;
	
	public ItemDrop(MainClass main) {
		this.main = main;
	}
	
	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e){
		if(("§e" + main.langConfig.getString("language.kits")).equals(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())){
			e.setCancelled(true);
		}
	}
}
