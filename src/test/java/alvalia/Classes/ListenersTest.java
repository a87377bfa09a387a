/*
 * Checks the event listeners by scripting server actions through run and asserting on player data,
 * map state, printed output and locations. Each test sets up a map with setUpMap or startGame
 * first.
 */
package alvalia.Classes;

import static org.junit.Assert.*;

import org.junit.Test;

/** The listeners of Events that the first commit registers but did not hold. */
public class ListenersTest extends StandInTest {
	@Test
	public void joiningSetsUpThePlayerInTheLobby() {
		setUpMap();
		run("join Bob");
		assertEquals("none", data("Bob", "general.current_arena"));
		assertEquals(0, data("Bob", "economy.money"));
		assertEquals(false, data("Bob", "general.spectator"));
		assertEquals("Bob", player("Bob").getCustomName());
		// After join, the player is expected at the lobby spawn.
		assertEquals("world 10.0 65.0 10.0", player("Bob").getLocation().toString());
	}

	@Test
	public void quittingLeavesTheGame() {
		setUpMap();
		run("chat Alex /sw join sky", "quit Alex");
		assertEquals("none", data("Alex", "general.current_arena"));
		// The quit dispatches "sw leave", which lowers online back to 0.
		assertEquals(0, map("players.online"));
	}

	@Test
	public void deathCountsAndTellsTheArena() {
		startGame();
		assertTrue(run("die Alex Steve").contains("[Steve] Alex " + lang("player_killed_by") + " Steve"));
		assertEquals(1, data("Alex", "stats.loses"));
		assertEquals(1, data("Steve", "stats.kills"));
		// The death leaves one player in a running game, so the win rule gives the killer a win.
		assertEquals(1, data("Steve", "stats.wins"));
		// The two rejoin and wait the 10-second countdown, so the next death happens in a running
		// game.
		run("chat Steve /sw join sky", "chat Alex /sw join sky", "wait 10");
		assertTrue(run("die Steve").contains("[Alex] Steve " + lang("player_killed")));
	}

	@Test
	public void playersHurtEachOtherOnlyInARunningMap() {
		setUpMap();
		// Before any game runs, player damage is cancelled.
		assertFalse(run("hit Alex Steve").contains("is hurt"));
		run("chat Steve /sw join sky", "chat Alex /sw join sky", "wait 10");
		assertTrue(run("hit Alex Steve").contains("Steve is hurt"));
	}

	@Test
	public void chatIsFormattedAndKeptToTheArena() {
		setUpMap();
		run("join Bob", "chat Alex /sw join sky", "chat Steve /sw join sky");
		String out = run("chat Alex hi");
		assertTrue(out.contains("[Steve] §7[§eSW§7] Alex :§f§o hi"));
		assertFalse(out.contains("[Bob]"));
		// The second player's line uses the admin format, so this player holds skywars.admin in
		// the setup.
		assertTrue(run("chat Steve hey").contains("[Alex] §7[§eSW§7] §cРазработчик§7 Steve :§f§o hey"));
	}

	@Test
	public void aPortalJoinsTheFirstFreeMap() {
		setUpMap();
		run("tp Steve arena 0 64 0", "chat Steve /sws createhere full", "chat Steve /sws createhere sky2",
				"chat Steve /sws regspawn sky2 5", "sw start sky", "join Bob", "perm Bob skywars.player");
		String out = run("portal Bob");
		assertTrue(out.contains("[Bob] " + lang("map_search")));
		// The portal event is cancelled, so the player does not go through.
		assertFalse(out.contains("goes through"));
		assertEquals("sky2", data("Bob", "general.current_arena"));
	}
}
