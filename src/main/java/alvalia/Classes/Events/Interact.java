/*
 * Opens the kit shop when a player inside an arena uses an item whose name holds the localized
 * kits text. It builds a fresh nine-slot chest window and fills it with one icon per kit, whose
 * lore shows the price, the contents and the player's current balance, then opens it.
 * InventoryClick then reads clicks on those icons by their names and charges the same prices. The
 * window is rebuilt on every use, so the balance lines are current when it opens.
 */
package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Interact implements Listener{	
	
	/**
	 * Plugin instance giving access to dataConfig, which holds per-player data, and langConfig,
	 * which holds localized texts.
	 */
	private MainClass main;
	
	public Interact(MainClass main) {
		this.main = main;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		// Every condition must hold. The player's current_arena entry must not end in "none", the
		// held item must have meta with a display name, and that name must contain the kits text.
		// getString returns null when current_arena is unset, so this entry is expected for every
		// player reaching here. PlayerInteractEvent fires for left and right clicks, so either one
		// opens the shop.
		if(!main.dataConfig.getString("miccelaneous.playerdata." + event.getPlayer().getName() + ".general.current_arena").endsWith("none") && event.getPlayer().getItemInHand() != null && event.getPlayer().getItemInHand().hasItemMeta() && event.getPlayer().getItemInHand().getItemMeta().hasDisplayName() && event.getPlayer().getItemInHand().getItemMeta().getDisplayName().contains(main.langConfig.getString("language.kits"))){
			// Size nine is a single row, exactly as many slots as there are kits below; the title
			// is the kits text behind blue bold colour codes.
			Inventory Kits = Bukkit.createInventory(null, 9, "§1§l" + main.langConfig.getString("language.kits"));
			
			ItemStack Kit1 = new ItemStack(Material.IRON_SWORD, 1);
			ItemMeta Kit1_meta = Kit1.getItemMeta();
			// The "§c" prefix and "§r" suffix are how InventoryClick recognizes the icon. It
			// searches for "§c" plus the name for this kit, and for "§c" plus name plus "§r" for
			// kits 2 to 9, so changing either one here stops clicks from matching.
			Kit1_meta.setDisplayName("§c" + main.langConfig.getString("language.kit1") + "§r");
			ArrayList<String> Kit1lore = new ArrayList<String>();
			// The price is only display text. The amount actually charged is written again in
			// InventoryClick, so the two must be changed together.
			Kit1lore.add("§7" + main.langConfig.getString("language.kits_price") + ":§f " + "100");
			// "§r" alone renders as an empty line, separating the price, the contents and the
			// balance in the lore. The contents lines are plain descriptions, not the items that
			// are handed out.
			Kit1lore.add("§r");
			Kit1lore.add("§e" + main.langConfig.getString("language.kits_contains") + ":");
			Kit1lore.add("§ciron sword x1");
			Kit1lore.add("§cleather helmet x1");
			Kit1lore.add("§r§r");
			// getInt gives 0 when the economy.money entry is missing, so a player with no stored
			// balance sees 0 here.
			Kit1lore.add("§7" + main.langConfig.getString("language.stats_money") + ":§f "+ main.dataConfig.getInt("miccelaneous.playerdata." + event.getPlayer().getName() + ".economy.money"));
			Kit1_meta.setLore(Kit1lore);
			Kit1.setItemMeta(Kit1_meta);
			// addItem puts each icon in the first free slot, so the kits fill slots 0 to 8 in the
			// order they are added.
			Kits.addItem(Kit1);
			
			ItemStack Kit2 = new ItemStack(Material.BOW, 1);
			ItemMeta Kit2_meta = Kit2.getItemMeta();
			Kit2_meta.setDisplayName("§c" + main.langConfig.getString("language.kit2") + "§r");
			ArrayList<String> Kit2lore = new ArrayList<String>();
			Kit2lore.add("§7" + main.langConfig.getString("language.kits_price") + ":§f " + "90");
			Kit2lore.add("§r");
			Kit2lore.add("§e" + main.langConfig.getString("language.kits_contains") + ":");
			Kit2lore.add("§cbow x1");
			Kit2lore.add("§carrow x64");
			Kit2lore.add("§cglass x2");
			Kit2lore.add("§r§r");
			Kit2lore.add("§7" + main.langConfig.getString("language.stats_money") + ":§f "+ main.dataConfig.getInt("miccelaneous.playerdata." + event.getPlayer().getName() + ".economy.money"));
			Kit2_meta.setLore(Kit2lore);
			Kit2.setItemMeta(Kit2_meta);
			Kits.addItem(Kit2);
			
			ItemStack Kit3 = new ItemStack(Material.FURNACE, 1);
			ItemMeta Kit3_meta = Kit3.getItemMeta();
			Kit3_meta.setDisplayName("§c" + main.langConfig.getString("language.kit3") + "§r");
			ArrayList<String> Kit3lore = new ArrayList<String>();
			Kit3lore.add("§7" + main.langConfig.getString("language.kits_price") + ":§f " + "50");
			Kit3lore.add("§r");
			Kit3lore.add("§e" + main.langConfig.getString("language.kits_contains") + ":");
			Kit3lore.add("§cfurnace x1");
			Kit3lore.add("§ccoal x16");
			Kit3lore.add("§craw fish x8");
			Kit3lore.add("§craw chicken x8");
			Kit3lore.add("§r§r");
			Kit3lore.add("§7" + main.langConfig.getString("language.stats_money") + ":§f "+ main.dataConfig.getInt("miccelaneous.playerdata." + event.getPlayer().getName() + ".economy.money"));
			Kit3_meta.setLore(Kit3lore);
			Kit3.setItemMeta(Kit3_meta);
			Kits.addItem(Kit3);
			
			ItemStack Kit4 = new ItemStack(Material.IRON_PICKAXE, 1);
			ItemMeta Kit4_meta = Kit4.getItemMeta();
			Kit4_meta.setDisplayName("§c" + main.langConfig.getString("language.kit4") + "§r");
			ArrayList<String> Kit4lore = new ArrayList<String>();
			Kit4lore.add("§7" + main.langConfig.getString("language.kits_price") + ":§f " + "100");
			Kit4lore.add("§r");
			Kit4lore.add("§e" + main.langConfig.getString("language.kits_contains") + ":");
			Kit4lore.add("§ciron pickaxe x1");
			Kit4lore.add("§cstone x16");
			Kit4lore.add("§r§r");
			Kit4lore.add("§7" + main.langConfig.getString("language.stats_money") + ":§f "+ main.dataConfig.getInt("miccelaneous.playerdata." + event.getPlayer().getName() + ".economy.money"));
			Kit4_meta.setLore(Kit4lore);
			Kit4.setItemMeta(Kit4_meta);
			Kits.addItem(Kit4);
			
			ItemStack Kit5 = new ItemStack(Material.SANDSTONE, 1);
			ItemMeta Kit5_meta = Kit5.getItemMeta();
			Kit5_meta.setDisplayName("§c" + main.langConfig.getString("language.kit5") + "§r");
			ArrayList<String> Kit5lore = new ArrayList<String>();
			Kit5lore.add("§7" + main.langConfig.getString("language.kits_price") + ":§f " + "150");
			Kit5lore.add("§r");
			Kit5lore.add("§e" + main.langConfig.getString("language.kits_contains") + ":");
			Kit5lore.add("§csandstone x32");
			Kit5lore.add("§r§r");
			Kit5lore.add("§7" + main.langConfig.getString("language.stats_money") + ":§f "+ main.dataConfig.getInt("miccelaneous.playerdata." + event.getPlayer().getName() + ".economy.money"));
			Kit5_meta.setLore(Kit5lore);
			Kit5.setItemMeta(Kit5_meta);
			Kits.addItem(Kit5);
			
			// The icon material only marks the kit. The four golden armour pieces listed in the
			// lore are handed out by InventoryClick, not taken from this icon.
			ItemStack Kit6 = new ItemStack(Material.GOLD_HELMET, 1);
			ItemMeta Kit6_meta = Kit6.getItemMeta();
			Kit6_meta.setDisplayName("§c" + main.langConfig.getString("language.kit6") + "§r");
			ArrayList<String> Kit6lore = new ArrayList<String>();
			Kit6lore.add("§7" + main.langConfig.getString("language.kits_price") + ":§f " + "100");
			Kit6lore.add("§r");
			Kit6lore.add("§e" + main.langConfig.getString("language.kits_contains") + ":");
			Kit6lore.add("§cgolden helmet x1");
			Kit6lore.add("§cgolden chestplate x1");
			Kit6lore.add("§cgolden leggings x1");
			Kit6lore.add("§cgolden boots x1");
			Kit6lore.add("§r§r");
			Kit6lore.add("§7" + main.langConfig.getString("language.stats_money") + ":§f "+ main.dataConfig.getInt("miccelaneous.playerdata." + event.getPlayer().getName() + ".economy.money"));
			Kit6_meta.setLore(Kit6lore);
			Kit6.setItemMeta(Kit6_meta);
			Kits.addItem(Kit6);
			
			ItemStack Kit7 = new ItemStack(Material.ENDER_PEARL, 1);
			ItemMeta Kit7_meta = Kit7.getItemMeta();
			Kit7_meta.setDisplayName("§c" + main.langConfig.getString("language.kit7") + "§r");
			ArrayList<String> Kit7lore = new ArrayList<String>();
			Kit7lore.add("§7" + main.langConfig.getString("language.kits_price") + ":§f " + "150");
			Kit7lore.add("§r");
			Kit7lore.add("§e" + main.langConfig.getString("language.kits_contains") + ":");
			Kit7lore.add("§cender pearl x1");
			Kit7lore.add("§r§r");
			Kit7lore.add("§7" + main.langConfig.getString("language.stats_money") + ":§f "+ main.dataConfig.getInt("miccelaneous.playerdata." + event.getPlayer().getName() + ".economy.money"));
			Kit7_meta.setLore(Kit7lore);
			Kit7.setItemMeta(Kit7_meta);
			Kits.addItem(Kit7);
			
			ItemStack Kit8 = new ItemStack(Material.IRON_AXE, 1);
			ItemMeta Kit8_meta = Kit8.getItemMeta();
			Kit8_meta.setDisplayName("§c" + main.langConfig.getString("language.kit8") + "§r");
			ArrayList<String> Kit8lore = new ArrayList<String>();
			Kit8lore.add("§7" + main.langConfig.getString("language.kits_price") + ":§f " + "120");
			Kit8lore.add("§r");
			Kit8lore.add("§e" + main.langConfig.getString("language.kits_contains") + ":");
			Kit8lore.add("§ciron helmet x1");
			Kit8lore.add("§ciron axe x1");
			Kit8lore.add("§r§r");
			Kit8lore.add("§7" + main.langConfig.getString("language.stats_money") + ":§f "+ main.dataConfig.getInt("miccelaneous.playerdata." + event.getPlayer().getName() + ".economy.money"));
			Kit8_meta.setLore(Kit8lore);
			Kit8.setItemMeta(Kit8_meta);
			Kits.addItem(Kit8);
			
			ItemStack Kit9 = new ItemStack(Material.EXP_BOTTLE, 1);
			ItemMeta Kit9_meta = Kit9.getItemMeta();
			Kit9_meta.setDisplayName("§c" + main.langConfig.getString("language.kit9") + "§r");
			ArrayList<String> Kit9lore = new ArrayList<String>();
			// This is the dearest kit. A player with 200 still sees the icon, but InventoryClick
			// only cancels the click and gives nothing.
			Kit9lore.add("§7" + main.langConfig.getString("language.kits_price") + ":§f " + "210");
			Kit9lore.add("§r");
			Kit9lore.add("§e" + main.langConfig.getString("language.kits_contains") + ":");
			Kit9lore.add("§cbook shelf x8");
			Kit9lore.add("§cenchantment table x1");
			Kit9lore.add("§clapiz block x2");
			Kit9lore.add("§cexp bottle x32");
			Kit9lore.add("§r§r");
			Kit9lore.add("§7" + main.langConfig.getString("language.stats_money") + ":§f "+ main.dataConfig.getInt("miccelaneous.playerdata." + event.getPlayer().getName() + ".economy.money"));
			Kit9_meta.setLore(Kit9lore);
			Kit9.setItemMeta(Kit9_meta);
			Kits.addItem(Kit9);			
			
			// From here clicks on the icons are handled by InventoryClick.
			event.getPlayer().openInventory(Kits);
		}
	}
}
