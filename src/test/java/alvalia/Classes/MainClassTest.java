/*
 * Checks the plugin's own features through the same scripted run: the default files written on
 * enable, the kits menu and its purchases, command blocking in a game, and the sidebar's countdown
 * to the chest refill.
 */
package alvalia.Classes;

import static org.junit.Assert.*;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import java.io.File;

/** The jobs of the first commit's own classes: MainClass, Interact, InventoryClick, ItemDrop and CommandBlacklist. */
public class MainClassTest extends StandInTest {
	@Test
	public void enablingWritesTheDefaultFiles() {
		assertEquals(2, YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/config.yml")).getInt("general.min_players"));
		assertEquals(26, YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/chests.yml")).getInt("items.size"));
		assertEquals("вышел из игры", YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/language.yml")).getString("language.player_leaved"));
		assertEquals("Skyhold", YamlConfiguration.loadConfiguration(new File("plugins/Minigames/language.yml")).getString("language.servername"));
	}

	@Test
	public void theKitsSelectorOpensTheMenuInAGameOnly() {
		setUpMap();
		run("chat Alex /sw join sky", "use Alex");
		// The menu has 9 slots, with the ninth kit in the last one.
		assertEquals(9, player("Alex").getOpenInventory().getSize());
		assertTrue(player("Alex").getOpenInventory().getItem(8).toString().contains(lang("kit9")));
		player("Alex").closeInventory();
		main.dataConfig.set("miccelaneous.playerdata.Alex.general.current_arena", "none");
		run("use Alex");
		// With current_arena back at "none", using the selector opens nothing.
		assertNull(player("Alex").getOpenInventory());
	}

	@Test
	public void buyingAKitChargesItAndGivesItsItems() {
		setUpMap();
		// With 0 money the click buys nothing, so money stays 0 and the menu stays open.
		run("chat Alex /sw join sky", "use Alex", "click Alex 0");
		assertEquals(0, data("Alex", "economy.money"));
		assertNotNull(player("Alex").getOpenInventory());
		main.dataConfig.set("miccelaneous.playerdata.Alex.economy.money", 130);
		run("click Alex 0");
		// 130 minus 30 shows the kit in slot 0 costs 100; its items go into the first inventory
		// slots.
		assertEquals(30, data("Alex", "economy.money"));
		assertEquals("IRON_SWORD x1", player("Alex").getInventory().getItem(0).toString());
		assertEquals("LEATHER_HELMET x1", player("Alex").getInventory().getItem(1).toString());
		assertNull(player("Alex").getOpenInventory());
		run("use Alex", "click Alex 0", "click Alex 5");
		assertNull(player("Alex").getOpenInventory());
	}

	@Test
	public void theKitsSelectorCannotBeDroppedOrMoved() {
		setUpMap();
		run("chat Alex /sw join sky", "drop Alex", "click Alex 0");
		// The selector must still be in hand after the drop and the click.
		assertTrue(player("Alex").getItemInHand().toString().contains(lang("kits")));
	}

	@Test
	public void commandsAreBlockedInAGame() {
		setUpMap();
		assertTrue(run("chat Alex /sw").contains("[Alex] " + lang("about")));
		run("chat Alex /sw join sky");
		// Commands are blocked only for a player in a game; a player outside one is not affected.
		assertTrue(run("chat Alex /help").contains("[Alex] " + lang("command_block")));
		assertFalse(run("chat Steve /help").contains(lang("command_block")));
		run("perm Alex skywars.cmds");
		// skywars.cmds lets the command through to the server.
		assertTrue(run("chat Alex /help").contains("vanilla command, not run: help"));
	}

	@Test
	public void theSidebarCountsDownToTheChestRefill() {
		startGame();
		String sidebar = run("wait 3", "show Alex");
		assertTrue(sidebar, sidebar.contains(main.langConfig.getString("language.scoreboards.time") + "§f 0:03"));
		// The refill comes 2:00 after the start, so 3 seconds in, the sidebar shows 2:00 minus
		// 0:03, which is 1:57.
		assertTrue(sidebar, sidebar.contains(main.langConfig.getString("language.scoreboards.chest_refill_time") + "§f 1:57"));
		assertEquals(true, map("events.chest_refill"));
		// After 120 seconds in all, the refill title is shown and the flag drops to false.
		assertTrue(run("wait 117").contains(main.mglConfig.getString("language.title.sw.action.1")));
		assertEquals(false, map("events.chest_refill"));
	}
}
