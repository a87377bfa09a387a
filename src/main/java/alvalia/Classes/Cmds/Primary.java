/*
 * Runs the /sw subcommands. Each case checks its preconditions in order and sends only the first
 * failing language message; otherwise it calls join, start, leave or refillChests, or reads stored
 * data. Game state is kept in mapsConfig (started, players.online, spawns) and player state in
 * dataConfig (current_arena, stats, money). join hands out spawns and may schedule the countdown
 * that calls start, and start dispatches "sw swcr" to fill the chests. leave can name a winner and
 * dispatch "sw stop", which takes the remaining players out and dispatches "sws reset".
 */
package alvalia.Classes.Cmds;

import alvalia.Classes.MainClass;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The /sw command: joining, leaving and watching games, starting and stopping them, chest refills,
 * stats and reload. general.started is 0 while a map waits, 1 while it counts down and 255 while
 * it runs.
 */
public class Primary implements CommandExecutor {
	
	/**
	 * Plugin instance whose configs are read and written here, and whose saveAll persists them.
	 */
	private MainClass main;
	/**
	 * Shared by every refill: each item gets a roll from 0 to 99, and each hit gets a random slot
	 * index.
	 */
	private Random random = new Random();
	
	public Primary(MainClass main) {
		this.main = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A bare /sw only shows the main message; no permission is checked.
		if(args.length == 0) {
			sender.sendMessage(main.langConfig.getString("language.main"));
			return true;
		}
		// Only players join, leave, watch and have stats; the console is refused those.
		Player player = sender instanceof Player ? (Player) sender : null;
		// The config path of the map named in args[1], e.g. "sw join sky" gives "maps.sky". It is
		// null when no name was given, which the cases treat as their usage error.
		String map = args.length > 1 ? "maps." + args[1] : null;
		switch(args[0]) {
			case "about":
				sender.sendMessage(main.langConfig.getString("language.about"));
				break;
			case "help":
				// The help text is chosen by permission, so only admins see the admin commands.
				sender.sendMessage(main.langConfig.getString(sender.hasPermission("skywars.admin") ? "language.help_admin" : "language.help_player"));
				break;
			case "join":
				// Returning false makes Bukkit show the command's usage to the console sender.
				if(player == null) return false;
				// Order of checks: usage, permission, map exists, not already in a game, not
				// running, a spawn free. A map is full when online equals the spawn count, e.g. 4
				// of 4, so a map with zero spawns refuses everyone.
				if(map == null) { sender.sendMessage(main.langConfig.getString("language.join_usage")); }
				else if(!player.hasPermission("skywars.player")) { sender.sendMessage(main.langConfig.getString("language.player_permission_need")); }
				else if(!main.mapsConfig.contains(map)) { sender.sendMessage(main.langConfig.getString("language.unknown_map")); }
				else if(!currentArena(player).endsWith("none")) { sender.sendMessage(main.langConfig.getString("language.ingame")); }
				else if(main.mapsConfig.getInt(map + ".general.started") == 255) { sender.sendMessage(main.langConfig.getString("language.started")); }
				else if(main.mapsConfig.getInt(map + ".players.online") >= main.mapsConfig.getInt(map + ".spawns.count")) { sender.sendMessage(main.langConfig.getString("language.filled")); }
				else { join(player, args[1]); }
				break;
			case "start":
				// Forced start is refused while counting down (1) or running (255), so it cannot
				// overlap the countdown's own call to start.
				if(!sender.hasPermission("skywars.admin")) { sender.sendMessage(main.langConfig.getString("language.permission_need")); }
				else if(map == null) { sender.sendMessage(main.langConfig.getString("language.start_usage")); }
				else if(!main.mapsConfig.contains(map)) { sender.sendMessage(main.langConfig.getString("language.unknown_map")); }
				else if(main.mapsConfig.getInt(map + ".general.started") == 255) { sender.sendMessage(main.langConfig.getString("language.already_started")); }
				else if(main.mapsConfig.getInt(map + ".general.started") == 1) { sender.sendMessage(main.langConfig.getString("language.already_counting")); }
				else {
					// This skips the min_players check that the countdown applies.
					start(args[1]);
					sender.sendMessage(main.langConfig.getString("language.force_start_success"));
				}
				break;
			case "stop":
				if(!sender.hasPermission("skywars.admin")) { sender.sendMessage(main.langConfig.getString("language.permission_need")); }
				else if(map == null) { sender.sendMessage(main.langConfig.getString("language.stop_usage")); }
				else if(!main.mapsConfig.contains(map)) { sender.sendMessage(main.langConfig.getString("language.unknown_map")); }
				else if(main.mapsConfig.getInt(map + ".general.started") == 0) { sender.sendMessage(main.langConfig.getString("language.not_started")); }
				else {
					// Leaving with winRule false means nobody is rewarded and the loop does not
					// dispatch another stop.
					for (Player pl : main.arenaPlayers(args[1])) {
						leave(pl, false);
					}
					// Setup's reset unloads the world without saving and loads it again, which
					// undoes what the game changed.
					main.getServer().dispatchCommand(main.getServer().getConsoleSender(), "sws reset " + args[1]);
					sender.sendMessage(main.langConfig.getString("language.stoping"));
				}
				break;
			case "leave":
				if(player == null) return false;
				// A player who is in no game returns from leave at once, with no message.
				leave(player, true);
				break;
			case "spectate":
				if(player == null) return false;
				// Spectating a game is allowed in any state; only the spectator's own current game
				// is checked.
				if(map == null) { sender.sendMessage(main.langConfig.getString("language.map_spectate_usage")); }
				else if(!main.mapsConfig.contains(map)) { sender.sendMessage(main.langConfig.getString("language.unknown_map")); }
				else if(!currentArena(player).endsWith("none")) { sender.sendMessage(main.langConfig.getString("language.ingame")); }
				else {
					// CommandBlacklist sends a spectator back to the lobby on the next command.
					main.dataConfig.set("miccelaneous.playerdata." + player.getName() + ".general.spectator", true);
					player.setGameMode(GameMode.SPECTATOR);
					// Spawn number 1 serves as the viewpoint, so the map needs at least one
					// registered spawn.
					player.teleport(spawn(args[1], 1));
					sender.sendMessage(main.langConfig.getString("language.teleporting"));
					main.saveAll();
				}
				break;
			case "swcr":
				// Dispatched by the scoreboard task as a player, so it asks for no permission.
				if(map == null || !main.mapsConfig.contains(map)) { sender.sendMessage(main.langConfig.getString("language.unknown_map")); }
				else { refillChests(args[1]); }
				break;
			case "stats":
				if(player == null) return false;
				// Each line is a grey label and a white value. A stat never set reads as 0 through
				// getInt's default.
				for (String stat : new String[] {"plays", "wins", "kills", "loses"}) {
					sender.sendMessage("§7" + main.langConfig.getString("language.stats_" + stat) + ":§f " + main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".stats." + stat));
				}
				sender.sendMessage("§7" + main.langConfig.getString("language.stats_money") + ":§f " + main.dataConfig.getInt("miccelaneous.playerdata." + player.getName() + ".economy.money"));
				break;
			case "reload":
				if(!sender.hasPermission("skywars.admin")) { sender.sendMessage(main.langConfig.getString("language.permission_need")); }
				else {
					// Reloads the configs through MainClass; state held in running tasks stays as
					// it is.
					main.reloadAll();
					sender.sendMessage(main.langConfig.getString("language.reload"));
				}
				break;
			default:
				sender.sendMessage(main.langConfig.getString("language.unknown_sub"));
		}
		// Apart from the player-only returns, every path returns true, so Bukkit shows no usage
		// text.
		return true;
	}
	
	/**
	 * Returns the stored game name, or "none" as PlayerJoin and leave set it. Callers test it with
	 * endsWith("none").
	 */
	private String currentArena(Player player) {
		return main.dataConfig.getString("miccelaneous.playerdata." + player.getName() + ".general.current_arena");
	}
	
	/** On top of the block of spawn number i of the map, in the map's world. */
	private Location spawn(String name, int i) {
		// Spawns are the block coordinates of the beacons that regspawn found.
		String spawn = "maps." + name + ".spawns." + i;
		// createWorld loads the map's world, or returns it if it is already loaded.
		World world = Bukkit.createWorld(new WorldCreator(main.mapsConfig.getString("maps." + name + ".general.world")));
		// The y is raised by one so the player stands on the block, e.g. a beacon at y 64 gives y
		// 65.
		return new Location(world, main.mapsConfig.getDouble(spawn + ".x"), main.mapsConfig.getDouble(spawn + ".y") + 1, main.mapsConfig.getDouble(spawn + ".z"));
	}
	
	/** Sent as the scoreboard task sends its title, through the vanilla title command. */
	private void title(Player player, String text) {
		// The text is placed into the JSON of the vanilla title command, and the player is
		// addressed by name.
		main.getServer().dispatchCommand(main.getServer().getConsoleSender(), "title " + player.getName() + " title {\"text\":\"" + text + "\",\"color\":\"gold\"}");
	}
	
	/**
	 * Takes a slot: online grows by one and that number picks the spawn, so the third player to
	 * join stands on spawn 3.
	 */
	private void join(Player player, final String name) {
		final String map = "maps." + name;
		// Loading the map's world sets its maps waiting (MapInitialise), so it comes before online is read.
		Bukkit.createWorld(new WorldCreator(main.mapsConfig.getString(map + ".general.world")));
		// With 2 already online, online becomes 3 and spawn 3 is used.
		int online = main.mapsConfig.getInt(map + ".players.online") + 1;
		// Set before the teleport and the messages; chat, damage and death handling all read
		// current_arena.
		main.dataConfig.set("miccelaneous.playerdata." + player.getName() + ".general.current_arena", name);
		main.mapsConfig.set(map + ".players.online", online);
		player.teleport(spawn(name, online));
		player.sendMessage(main.langConfig.getString("language.teleporting"));
		for (Player pl : main.arenaPlayers(name)) {
			pl.sendMessage(player.getName() + " " + main.langConfig.getString("language.player_joined"));
		}
		// The scoreboard task shows its board only to players named "SW".
		player.setCustomName("SW");
		// The inventory is cleared first, so the kits chest is the only item held.
		player.getInventory().clear();
		// The kits selector: InventoryClick, ItemDrop and Interact know it by this name.
		ItemStack kits = new ItemStack(Material.CHEST, 1);
		ItemMeta kits_meta = kits.getItemMeta();
		kits_meta.setDisplayName("§e" + main.langConfig.getString("language.kits"));
		kits.setItemMeta(kits_meta);
		player.setItemInHand(kits);
		title(player, main.mglConfig.getString("language.title.sw.welcome") + " " + name);
		// The countdown is scheduled only from the waiting state, so later joins during it add no
		// tasks. With min_players 2, the second join sets started to 1.
		if(main.mapsConfig.getInt(map + ".general.started") == 0 && online >= main.getConfig().getInt("general.min_players")) {
			main.mapsConfig.set(map + ".general.started", 1);
			// A 10-second countdown; players who left meanwhile may leave too few to start.
			main.getServer().getScheduler().runTaskLater(main, new Runnable() {
				
				@Override
				public void run() {
					// Checked again after 200 ticks (10 seconds at 20 ticks per second), because
					// players may have left during the countdown.
					if(main.mapsConfig.getInt(map + ".players.online") >= main.getConfig().getInt("general.min_players")) {
						start(name);
					} else {
						// Set back to 0 so that the next join can start a new countdown.
						main.mapsConfig.set(map + ".general.started", 0);
						for (Player pl : main.arenaPlayers(name)) {
							title(pl, main.mglConfig.getString("language.title.need_more_players"));
						}
						main.saveAll();
					}
				}
			}, 200l);
		}
		// This save also stores started 1 when the countdown was just scheduled.
		main.saveAll();
	}
	
	/**
	 * Marks the map running and raises chest_refill for the scoreboard task. It then fills the
	 * chests and, for each player, zeroes the timers and counts one play.
	 */
	private void start(String name) {
		main.mapsConfig.set("maps." + name + ".general.started", 255);
		main.mapsConfig.set("maps." + name + ".events.chest_refill", true);
		// Dispatched as the console; swcr checks that the map exists before refillChests runs.
		main.getServer().dispatchCommand(main.getServer().getConsoleSender(), "sw swcr " + name);
		for (Player pl : main.arenaPlayers(name)) {
			String data = "miccelaneous.playerdata." + pl.getName();
			// Both timers start again from zero for this game.
			main.dataConfig.set(data + ".general.time", 0);
			main.dataConfig.set(data + ".general.time_mins", 0);
			main.dataConfig.set(data + ".stats.plays", main.dataConfig.getInt(data + ".stats.plays") + 1);
			title(pl, main.mglConfig.getString("language.title.started"));
		}
		main.saveAll();
	}
	
	/**
	 * Takes the player out of the game. With the win rule, the last player left in a running map
	 * wins the reward and the map is stopped.
	 */
	private void leave(Player player, boolean winRule) {
		// Safe to call for any player: one in no game returns here without changes.
		String name = currentArena(player);
		if(name.endsWith("none")) {
			return;
		}
		String map = "maps." + name;
		// Cleared before arenaPlayers is read below, so the leaving player is not counted among
		// those left.
		main.dataConfig.set("miccelaneous.playerdata." + player.getName() + ".general.current_arena", "none");
		// Only the count drops; the spawn numbers that join hands out follow the new count.
		main.mapsConfig.set(map + ".players.online", main.mapsConfig.getInt(map + ".players.online") - 1);
		player.getInventory().clear();
		player.setGameMode(GameMode.SURVIVAL);
		main.teleportToLobby(player);
		List<Player> left = main.arenaPlayers(name);
		for (Player pl : left) {
			pl.sendMessage(player.getName() + " " + main.langConfig.getString("language.player_leaved"));
		}
		// The win needs winRule, exactly one player left and a running map. For example, two
		// players in a running game: one leaves, one remains and wins. During stop, winRule is
		// false.
		if(winRule && left.size() == 1 && main.mapsConfig.getInt(map + ".general.started") == 255) {
			String data = "miccelaneous.playerdata." + left.get(0).getName();
			title(left.get(0), main.mglConfig.getString("language.title.win"));
			main.dataConfig.set(data + ".stats.wins", main.dataConfig.getInt(data + ".stats.wins") + 1);
			// The reward from config.yml is added to the winner's stored money.
			main.dataConfig.set(data + ".economy.money", main.dataConfig.getInt(data + ".economy.money") + main.getConfig().getInt("general.reward"));
			// Stop takes the winner out without the win rule and resets the world.
			main.getServer().dispatchCommand(main.getServer().getConsoleSender(), "sw stop " + name);
		}
		main.saveAll();
	}
	
	/**
	 * Empties every chest in the box between the map's pos1 and pos2 and fills it from chests.yml:
	 * each itemN has its percentage chance to land in a random slot. Absent items are skipped.
	 */
	private void refillChests(String name) {
		// The bounds are taken with min and max, so the corners may be in any order. pos1.x 10 and
		// pos2.x -5 scan x from -5 to 10 inclusive, which is 16 columns.
		String map = "maps." + name;
		World world = Bukkit.createWorld(new WorldCreator(main.mapsConfig.getString(map + ".general.world")));
		int x1 = main.mapsConfig.getInt(map + ".pos1.x"), x2 = main.mapsConfig.getInt(map + ".pos2.x");
		int y1 = main.mapsConfig.getInt(map + ".pos1.y"), y2 = main.mapsConfig.getInt(map + ".pos2.y");
		int z1 = main.mapsConfig.getInt(map + ".pos1.z"), z2 = main.mapsConfig.getInt(map + ".pos2.z");
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
				for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
					Block block = world.getBlockAt(x, y, z);
					if(block.getType() != Material.CHEST) {
						continue;
					}
					// The block state is cast to Chest only after the type check above.
					Inventory chest = ((Chest) block.getState()).getInventory();
					// Cleared first, so the last game's loot never carries over.
					chest.clear();
					// Items are numbered from 1 up to items.size; a missing itemN is skipped, not
					// an error.
					for (int i = 1; i <= main.chestsConfig.getInt("items.size"); i++) {
						String item = "items.item" + i;
						// A percentage of 30 hits on rolls 0 to 29, a 30 in 100 chance; 0 never
						// hits and 100 or more always hits.
						if(main.chestsConfig.contains(item) && random.nextInt(100) < main.chestsConfig.getInt(item + ".percentage")) {
							// The slot is random, so a later item can replace an earlier one in
							// the same slot. The material is looked up by its numeric id.
							chest.setItem(random.nextInt(chest.getSize()), new ItemStack(Material.getMaterial(main.chestsConfig.getInt(item + ".id")), main.chestsConfig.getInt(item + ".amount")));
						}
					}
				}
			}
		}
	}
}
