/*
 * Drives the /sws setup subcommands from typed lines and checks what is printed and what the maps
 * and main configurations hold afterwards, most tests on the map that setUpMap builds.
 */
package alvalia.Classes;

import static org.junit.Assert.*;

import org.junit.Test;

/** The /sws setup command, Cmds.Setup. */
public class SetupTest extends StandInTest {
	/**
	 * The box corners come from Steve's positions at pos1 and pos2, and the two spawns from the
	 * two beacons found by regspawn's radius of 5 around 0 64 0.
	 */
	@Test
	public void theSetUpMapHoldsItsWorldBoxSpawnsAndLobby() {
		setUpMap();
		assertEquals("arena", map("general.world"));
		assertEquals(0, map("players.online"));
		assertEquals(1, main.getConfig().getInt("general.autojoin.maps.count"));
		assertEquals("sky", main.getConfig().getString("general.autojoin.maps.1"));
		assertEquals(-5, map("pos1.x"));
		assertEquals(70, map("pos2.y"));
		assertEquals(2, map("spawns.count"));
		assertEquals(3, map("spawns.2.x"));
		assertEquals("world", main.getConfig().getString("general.lobbyspawn.world"));
		assertEquals(10.0, main.getConfig().getDouble("general.lobbyspawn.x"), 0);
	}

	@Test
	public void setupRefusals() {
		setUpMap();
		assertTrue(run("chat Alex /sws createhere other").contains(lang("permission_need")));
		assertTrue(run("chat Steve /sws createhere sky").contains(lang("map_exist")));
		assertTrue(run("chat Steve /sws edit nowhere").contains(lang("unknown_map")));
		// Ann is an admin who has not run edit, so pos1 has no map to set.
		assertTrue(run("join Ann", "perm Ann skywars.admin", "chat Ann /sws pos1").contains(lang("map_edit_usage")));
		assertTrue(run("sws setminplayers many").contains(lang("setminplayers_usage")));
		assertTrue(run("chat Steve /sws regspawn sky").contains(lang("regsp_usage")));
		assertTrue(run("sws reset nowhere").contains(lang("unknown_map")));
		assertTrue(run("sws fly").contains(lang("unknown_sub")));
	}

	@Test
	public void regspawnReplacesTheSpawnsAndCountsThem() {
		setUpMap();
		// The stone replaces the beacon at 3 63 0, leaving one spawn, and the second spawn's entry
		// is removed rather than kept.
		String out = run("tp Steve arena 0 64 0", "place arena 3 63 0 STONE", "chat Steve /sws regspawn sky 5");
		assertTrue(out, out.contains(lang("regsp_success").replace("<count>", "1")));
		assertEquals(1, map("spawns.count"));
		assertNull(map("spawns.2"));
	}

	@Test
	public void setminplayersSetsTheMinimum() {
		assertTrue(run("sws setminplayers 3").contains(lang("min_players_sets")));
		assertEquals(3, main.getConfig().getInt("general.min_players"));
	}

	@Test
	public void resetReloadsTheWorldAndSetsItsMapsWaiting() {
		// Reset runs on a started game and leaves the map waiting with no players and the world's
		// autosave off.
		startGame();
		assertTrue(run("sws reset sky").contains(lang("map_reset_success")));
		assertEquals(0, map("general.started"));
		assertEquals(0, map("players.online"));
		assertEquals(false, map("events.chest_refill"));
		assertFalse(host.server.getWorld("arena").isAutoSave());
	}

	@Test
	public void removeDropsTheMap() {
		setUpMap();
		assertTrue(run("sws remove sky").contains(lang("map_remove_success")));
		assertFalse(main.mapsConfig.contains("maps.sky"));
	}
}
