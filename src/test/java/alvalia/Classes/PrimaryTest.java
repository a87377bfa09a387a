/*
 * Drives the plug-in's player and admin commands through typed lines and checks what is printed,
 * against the loaded language texts, and the state left in the map and player-data configurations
 * and on the players. Each test starts from the fresh plug-in that StandInTest builds, usually on
 * the two-spawn map from setUpMap, so two joins fill the map and wait lines move the countdown on.
 */
package alvalia.Classes;

import static org.junit.Assert.*;

import org.bukkit.GameMode;
import org.junit.Test;

/** The /sw command, Cmds.Primary. */
public class PrimaryTest extends StandInTest {
	/**
	 * general.started is 1 while the countdown runs and 255 once the game is on; Alex, second to
	 * join, stands one block above the beacon at 3 63 0, and the chest at 0 63 3 no longer prints
	 * as the empty one.
	 */
	@Test
	public void joiningPutsThePlayerOnASpawnWithTheSelectorAndTheCountdownStartsTheGame() {
		setUpMap();
		run("chat Steve /sw join sky");
		String out = run("chat Alex /sw join sky");
		assertTrue(out.contains("[Steve] Alex " + lang("player_joined")));
		assertEquals("sky", data("Alex", "general.current_arena"));
		assertEquals("arena 3.0 64.0 0.0", player("Alex").getLocation().toString());
		assertEquals("SW", player("Alex").getCustomName());
		assertEquals("§e" + lang("kits"), player("Alex").getItemInHand().getItemMeta().getDisplayName());
		assertEquals(1, map("general.started"));
		run("wait 10");
		assertEquals(255, map("general.started"));
		assertEquals(1, data("Alex", "stats.plays"));
		assertNotEquals("[host] chest \"Chest\"\n", run("chest arena 0 63 3"));
	}

	/**
	 * Order matters: Bob is refused before he gets skywars.player, and the last refusal comes only
	 * after stop frees the map and both spawns are taken again.
	 */
	@Test
	public void joinRefusals() {
		setUpMap();
		run("join Bob");
		assertTrue(run("chat Bob /sw join sky").contains(lang("player_permission_need")));
		assertTrue(run("chat Alex /sw join").contains(lang("join_usage")));
		assertTrue(run("chat Alex /sw join nowhere").contains(lang("unknown_map")));
		run("chat Alex /sw join sky", "sw start sky", "perm Bob skywars.player");
		assertTrue(run("chat Alex /sw join sky").contains(lang("ingame")));
		assertTrue(run("chat Bob /sw join sky").contains(lang("started")));
		run("sw stop sky", "chat Alex /sw join sky", "chat Steve /sw join sky");
		assertTrue(run("chat Bob /sw join sky").contains(lang("filled")));
	}

	/**
	 * The leave leaves one player, too few, so the countdown ends with the title text and started
	 * back at 0.
	 */
	@Test
	public void theCountdownEndsWithoutAGameWhenTooFewAreLeft() {
		setUpMap();
		run("chat Steve /sw join sky", "chat Alex /sw join sky", "chat Alex /sw leave");
		assertTrue(run("wait 10").contains(main.mglConfig.getString("language.title.need_more_players")));
		assertEquals(0, map("general.started"));
	}

	/**
	 * Steve, the last one in, gets the win and 250 money, goes back to the lobby at world 10 65
	 * 10, and the map empties.
	 */
	@Test
	public void theLastPlayerLeftWinsTheRewardAndTheMapStops() {
		startGame();
		run("chat Alex /sw leave");
		assertEquals(1, data("Steve", "stats.wins"));
		assertEquals(250, data("Steve", "economy.money"));
		assertEquals("none", data("Steve", "general.current_arena"));
		assertEquals("world 10.0 65.0 10.0", player("Steve").getLocation().toString());
		assertEquals(0, map("general.started"));
		assertEquals(0, map("players.online"));
		assertNull(player("Alex").getItemInHand());
	}

	/**
	 * Alex goes to the first spawn, above the beacon at -3 63 0, and any next command, here stats,
	 * brings him back.
	 */
	@Test
	public void spectatingSendsThePlayerToTheFirstSpawnUntilItsNextCommand() {
		setUpMap();
		assertTrue(run("chat Alex /sw spectate sky").contains(lang("teleporting")));
		assertEquals(GameMode.SPECTATOR, player("Alex").getGameMode());
		assertEquals("arena -3.0 64.0 0.0", player("Alex").getLocation().toString());
		run("chat Alex /sw stats");
		assertEquals(GameMode.SURVIVAL, player("Alex").getGameMode());
		assertEquals("world 10.0 65.0 10.0", player("Alex").getLocation().toString());
	}

	/**
	 * Start works with one player joined; stopping gives no win.
	 */
	@Test
	public void startAndStop() {
		setUpMap();
		assertTrue(run("chat Alex /sw start sky").contains(lang("permission_need")));
		assertTrue(run("sw stop sky").contains(lang("not_started")));
		run("chat Alex /sw join sky");
		assertTrue(run("sw start sky").contains(lang("force_start_success")));
		assertEquals(255, map("general.started"));
		assertTrue(run("sw start sky").contains(lang("already_started")));
		assertTrue(run("sw stop sky").contains(lang("stoping")));
		assertEquals("none", data("Alex", "general.current_arena"));
		assertNull(data("Alex", "stats.wins"));
		assertEquals(0, map("general.started"));
		run("chat Alex /sw join sky", "chat Steve /sw join sky");
		assertTrue(run("sw start sky").contains(lang("already_counting")));
	}

	/**
	 * With size 1 and a 100 percentage, the one item entry always lands in the box's chest.
	 */
	@Test
	public void swcrFillsTheChestsOfTheMapBox() {
		setUpMap();
		assertTrue(run("sw swcr nowhere").contains(lang("unknown_map")));
		main.chestsConfig.set("items.size", 1);
		main.chestsConfig.set("items.item1.percentage", 100);
		run("sw swcr sky");
		assertTrue(run("chest arena 0 63 3").contains(": WOOD x16"));
	}

	/**
	 * Reload rereads the files, so the plays count edited only in memory returns to the saved 1.
	 */
	@Test
	public void statsReloadHelpAboutAndUnknownWords() {
		startGame();
		assertTrue(run("chat Alex /sw stats").contains("[Alex] §7" + lang("stats_plays") + ":§f 1"));
		main.dataConfig.set("miccelaneous.playerdata.Alex.stats.plays", 7);
		assertTrue(run("sw reload").contains(lang("reload")));
		assertEquals(1, data("Alex", "stats.plays"));
		assertTrue(run("chat Alex /sw help").contains(lang("help_player")));
		assertTrue(run("chat Steve /sw help").contains(lang("help_admin")));
		assertTrue(run("sw about").contains(lang("about")));
		assertTrue(run("sw").contains(lang("main")));
		assertTrue(run("sw fly").contains(lang("unknown_sub")));
	}
}
