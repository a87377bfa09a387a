package alvalia.Classes;

import static org.junit.Assert.assertEquals;

import host.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;

/** Starts the plug-in in the stand-in server, in a fresh plugins/ folder, and types lines as the README does. */
public abstract class StandInTest {
	/**
	 * Everything the server prints lands here. run empties it first, so each call returns only its
	 * own lines.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected StandInServer host;
	protected MainClass main;
	private static final Logger LOG = Logger.getLogger("Minecraft");

	static {
		// An error that the server logs, such as a handler that throws, fails the test.
		LOG.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				// AssertionError is an Error, so the host's catch of RuntimeException lets it
				// through to the test.
				if (record.getLevel() == Level.SEVERE) throw new AssertionError(record.getMessage(), record.getThrown());
			}

			@Override
			public void flush() {}

			@Override
			public void close() {}
		});
	}

	@Before
	public void start() throws Exception {
		// Quiets lesser records; SEVERE still passes this level and reaches the handler above.
		LOG.setLevel(Level.WARNING);
		// Otherwise the plug-in would load again the configs an earlier test saved.
		delete(new File("plugins"));
		// UTF-8 here matches the decoding in run, so text such as "§e" compares equal.
		host = new StandInServer(new PrintStream(out, true, "UTF-8"));
		main = (MainClass) host.plugin;
	}

	private static void delete(File file) {
		File[] files = file.listFiles();
		// listFiles gives null for a plain file or a missing path, so those skip the loop.
		for (int i = 0; files != null && i < files.length; i++) delete(files[i]);
		file.delete();
	}

	/** Runs the lines and gives what they printed. */
	protected String run(String... lines) {
		out.reset();
		for (String line : lines) host.run(line);
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Admin Steve makes map "sky" in world "arena": two beacon spawns, a chest in its box, the lobby in "world"; Alex may play. */
	protected void setUpMap() {
		// Order matters. The beacons are placed before regspawn, and Steve stands at 0 64 0,
		// within 5 blocks of both, when it runs. edit comes before pos1 and pos2, and the box from
		// -5 60 -5 to 5 70 5 holds the chest at 0 63 3.
		run("join Steve", "perm Steve skywars.admin", "perm Steve skywars.player", "tp Steve arena 0 64 0",
				"place arena 3 63 0 BEACON", "place arena -3 63 0 BEACON", "place arena 0 63 3 CHEST",
				"chat Steve /sws createhere sky", "chat Steve /sws edit sky", "tp Steve arena -5 60 -5", "chat Steve /sws pos1",
				"tp Steve arena 5 70 5", "chat Steve /sws pos2", "tp Steve arena 0 64 0", "chat Steve /sws regspawn sky 5",
				"tp Steve world 10 65 10", "chat Steve /sws setspawn", "join Alex", "perm Alex skywars.player");
	}

	/** Steve and Alex join "sky", and the countdown starts the game. */
	protected void startGame() {
		setUpMap();
		// wait 10 advances the scheduler 200 ticks (20 × 10).
		run("chat Steve /sw join sky", "chat Alex /sw join sky", "wait 10");
		// PrimaryTest reads 255 here too, once the countdown has started the game.
		assertEquals(255, map("general.started"));
	}

	protected String lang(String key) { return main.langConfig.getString("language." + key); }

	protected Object data(String player, String key) { return main.dataConfig.get("miccelaneous.playerdata." + player + "." + key); }

	protected Object map(String key) { return main.mapsConfig.get("maps.sky." + key); }

	protected Player player(String name) { return Bukkit.getPlayer(name); }
}
