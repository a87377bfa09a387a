/*
 * Sells kits from the shop window. When a clicked item's name matches a kit, the click is
 * cancelled. If the player's stored money covers the price, the money is deducted, the inventory
 * wiped, the window closed and the kit items handed out. Pay and Give are the two steps shared by
 * the kit branches, and the prices here mirror the lore built in Interact.
 */
package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener{
	
	private MainClass main;
	
	public InventoryClick(MainClass main) {
		this.main = main;
	}
	
	/**
	 * Subtracts sum from the stored balance without any check of its own. Each caller first
	 * compares the balance with the price, so the result stays at zero or above; for example, 95
	 * minus 90 leaves 5.
	 */
	public void Pay(HumanEntity player, int sum) {
		main.dataConfig.set("miccelaneous.playerdata." + player.getName() + ".economy.money", main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money") - sum);
	}
	
	/**
	 * Adds one stack per call. addItem returns, rather than gives, whatever finds no room, which
	 * is why callers clear the inventory first.
	 */
	public void Give(HumanEntity player, Material mat, int amount) {
		player.getInventory().addItem(new ItemStack(mat, amount));
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		HumanEntity player = event.getWhoClicked();
		// An empty slot, a click outside the window or an item with no name is none of ours.
		if(event.getCurrentItem() == null || !event.getCurrentItem().hasItemMeta() || !event.getCurrentItem().getItemMeta().hasDisplayName()){
			return;
		}
		// The item named "§e" plus the kits text is the same name ItemDrop refuses to drop.
		// Cancelling the click keeps it from being moved.
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("§e" + main.langConfig.getString("language.kits"))){
			event.setCancelled(true);
		}
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("§c" + main.langConfig.getString("language.kit1"))){
			// Cancelling before the balance check keeps the icon in the shop window whether or not
			// the purchase goes through. With too little money nothing else happens.
			event.setCancelled(true);
			if(main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money") >= 100){
				Pay(player,100);
				// Clearing before giving replaces everything the player carried, the selector item
				// included, and leaves room for every stack of the kit.
				player.getInventory().clear();
				player.closeInventory();
				Give(player, Material.IRON_SWORD, 1);
				Give(player, Material.LEATHER_HELMET, 1);
			}
		}
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("§c" + main.langConfig.getString("language.kit2") + "§r")){
			event.setCancelled(true);
			if(main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money") >= 90){
				Pay(player,90);
				player.getInventory().clear();
				player.closeInventory();
				Give(player, Material.BOW, 1);
				Give(player, Material.ARROW, 64);
				Give(player, Material.GLASS, 2);
			}
		}
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("§c" + main.langConfig.getString("language.kit3") + "§r")){
			event.setCancelled(true);
			if(main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money") >= 50){
				Pay(player,50);
				player.getInventory().clear();
				player.closeInventory();
				Give(player, Material.FURNACE, 1);
				Give(player, Material.COAL, 16);
				Give(player, Material.RAW_FISH, 8);
				Give(player, Material.RAW_CHICKEN, 8);
			}
		}
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("§c" + main.langConfig.getString("language.kit4") + "§r")){
			event.setCancelled(true);
			// The comparison uses >=, so an exact balance is enough: 100 buys this kit and leaves
			// 0.
			if(main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money") >= 100){
				Pay(player,100);
				player.getInventory().clear();
				player.closeInventory();
				Give(player, Material.IRON_PICKAXE, 1);
				Give(player, Material.STONE, 16);
			}
		}
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("§c" + main.langConfig.getString("language.kit5") + "§r")){
			event.setCancelled(true);
			if(main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money") >= 150){
				Pay(player,150);
				player.getInventory().clear();
				player.closeInventory();
				Give(player, Material.SANDSTONE, 32);				
			}
		}
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("§c" + main.langConfig.getString("language.kit6") + "§r")){
			event.setCancelled(true);
			if(main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money") >= 100){
				Pay(player,100);
				player.getInventory().clear();
				player.closeInventory();
				Give(player, Material.GOLD_HELMET, 1);
				Give(player, Material.GOLD_CHESTPLATE, 1);
				Give(player, Material.GOLD_LEGGINGS, 1);
				Give(player, Material.GOLD_BOOTS, 1);
			}
		}
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("§c" + main.langConfig.getString("language.kit7") + "§r")){
			event.setCancelled(true);
			if(main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money") >= 150){
				Pay(player,150);
				player.getInventory().clear();
				player.closeInventory();
				Give(player, Material.ENDER_PEARL, 1);
			}
		}
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("§c" + main.langConfig.getString("language.kit8") + "§r")){
			event.setCancelled(true);
			if(main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money") >= 120){
				Pay(player,120);
				player.getInventory().clear();
				player.closeInventory();
				Give(player, Material.IRON_AXE, 1);
				Give(player, Material.IRON_HELMET, 1);
			}
		}
		// Each kit is a separate if, and all of them are tested against the same clicked name.
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("§c" + main.langConfig.getString("language.kit9") + "§r")){
			event.setCancelled(true);
			if(main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money") >= 210){
				Pay(player,210);
				player.getInventory().clear();
				player.closeInventory();
				Give(player, Material.BOOKSHELF, 8);
				Give(player, Material.ENCHANTMENT_TABLE, 1);
				Give(player, Material.LAPIS_BLOCK, 2);
				Give(player, Material.EXP_BOTTLE, 32);
			}
		}
	}
}
