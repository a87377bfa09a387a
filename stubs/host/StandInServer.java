// Stand-in host (not a real server): loads the plug-in that plugin.yml names, enables it, and turns each line
// read from standard input into a console command or a player's action, as the README lists them.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.*;
import org.bukkit.block.Chest;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public final Server server;
	public final JavaPlugin plugin;

	/** Starts a server that prints to out, with the plug-in enabled in the working folder. */
	public StandInServer(PrintStream out) throws ReflectiveOperationException {
		server = new Server(out);
		Bukkit.setServer(server);
		Map<?, ?> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"), ((Map<String, ?>) description.get("commands")).keySet());
		server.plugin = plugin;
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer host = new StandInServer(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			host.run(line);
		}
		host.plugin.onDisable();
	}

	/** Carries out one line; what goes wrong is printed and the server goes on. */
	public void run(String line) {
		String[] w = line.trim().split(" +");
		try {
			// The second word is looked up as a player for every kind of line; for place, chest
			// and wait it is a world or a number and the lookup goes unused.
			act(line.trim(), w, w.length > 1 ? player(w[1]) : null);
		} catch (RuntimeException e) {
			server.out.println("[host] " + e);
		}
	}

	private void act(String line, String[] w, Player player) {
		switch (w[0]) {
			case "":
				break;
			case "sw":
			case "sws":
				server.dispatchCommand(server.getConsoleSender(), line);
				break;
			case "join":
				player = new Player(w[1], server.getWorld("world").getSpawnLocation());
				server.players.add(player);
				call(new PlayerJoinEvent(player));
				break;
			case "quit":
				call(new PlayerQuitEvent(player));
				server.players.remove(player);
				break;
			case "perm":
				player.addPermission(w[2]);
				break;
			case "chat":
				String text = line.split(" +", 3)[2];
				if (text.startsWith("/")) {
					if (!call(new PlayerCommandPreprocessEvent(player, text))) server.dispatchCommand(player, text.substring(1));
				} else if (!call(new AsyncPlayerChatEvent(player, text))) {
					for (Player to : server.players) to.sendMessage("<" + player.getName() + "> " + text);
				}
				break;
			case "use":
				call(new PlayerInteractEvent(player));
				break;
			case "click":
				Inventory clicked = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
				int slot = Integer.parseInt(w[2]);
				if (!call(new InventoryClickEvent(player, clicked.getItem(slot)))) {
					server.out.println("[host] " + player.getName() + " takes " + clicked.getItem(slot));
					clicked.setItem(slot, null);
				}
				break;
			case "drop":
				if (!call(new PlayerDropItemEvent(player, new Item(player.getItemInHand())))) player.setItemInHand(null);
				break;
			case "portal":
				if (!call(new PlayerPortalEvent(player))) server.out.println("[host] " + player.getName() + " goes through the portal");
				break;
			case "hit":
				if (!call(new EntityDamageByEntityEvent(player, player(w[2])))) server.out.println("[host] " + w[2] + " is hurt");
				break;
			case "die":
				player.setKiller(w.length > 2 ? player(w[2]) : null);
				call(new PlayerDeathEvent(player));
				break;
			case "tp":
				player.teleport(new Location(world(w[2]), num(w[3]), num(w[4]), num(w[5])));
				break;
			case "place":
				world(w[1]).getBlockAt((int) num(w[2]), (int) num(w[3]), (int) num(w[4])).setType(Material.valueOf(w[5]));
				break;
			case "wait":
				// A Bukkit server runs twenty ticks a second, so wait 10 advances the scheduler by
				// 200 ticks.
				server.getScheduler().advance(20 * Long.parseLong(w[1]));
				break;
			case "show":
				server.out.println("[host] " + player.getName() + " at " + player.getLocation() + ", " + player.getGameMode()
						+ ", custom name " + player.getCustomName() + "\ninventory " + player.getInventory()
						+ "\nopen " + player.getOpenInventory() + "\nsidebar "
						+ (player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR)));
				break;
			case "chest":
				server.out.println("[host] chest " + ((Chest) world(w[1]).getBlockAt((int) num(w[2]), (int) num(w[3]), (int) num(w[4])).getState()).getInventory());
				break;
			default:
				server.out.println("[host] unknown line: " + line);
		}
	}

	private boolean call(Event event) {
		Bukkit.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private Player player(String name) { return Bukkit.getPlayer(name); }

	/**
	 * Goes through createWorld, so a line may name a world such as arena before it is loaded, and
	 * it is loaded or made then.
	 */
	private World world(String name) { return Bukkit.createWorld(new WorldCreator(name)); }

	private double num(String text) { return Double.parseDouble(text); }
}
