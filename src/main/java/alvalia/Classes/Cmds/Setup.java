/*
 * Admin setup for maps and server settings. Permission is checked before any subcommand, and the
 * cases that need a player return false for the console. A map is created in mapsConfig and
 * appended to the autojoin list in config.yml. edit records in dataConfig which map a player is
 * working on, and pos1 and pos2 write to that map. regspawn rebuilds the spawn list that join and
 * Portal read, and reset reloads the map's world so MapInitialise clears its state.
 */
package alvalia.Classes.Cmds;

import alvalia.Classes.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The /sws setup command, for holders of skywars.admin: maps, their chest box and spawns, the
 * lobby spawn and the player minimum. Only reset and remove run from the console.
 */
public class Setup implements CommandExecutor {
	
	/**
	 * Plugin instance holding the configs this command writes.
	 */
	private MainClass main;
	
	public Setup(MainClass main) {
		this.main = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Checked before the argument count, so even a bare /sws needs the permission.
		if(!sender.hasPermission("skywars.admin")) {
			sender.sendMessage(main.langConfig.getString("language.permission_need"));
			return true;
		}
		if(args.length == 0) {
			sender.sendMessage(main.langConfig.getString("language.main"));
			return true;
		}
		Player player = sender instanceof Player ? (Player) sender : null;
		String map = args.length > 1 ? "maps." + args[1] : null;
		switch(args[0]) {
			case "createhere":
				if(player == null) return false;
				if(map == null) { sender.sendMessage(main.langConfig.getString("language.createhere_usage")); }
				else if(main.mapsConfig.contains(map)) { sender.sendMessage(main.langConfig.getString("language.map_exist")); }
				else {
					// The map takes the creator's current world and starts waiting and empty; it
					// has no spawns until regspawn.
					main.mapsConfig.set(map + ".general.world", player.getWorld().getName());
					main.mapsConfig.set(map + ".general.started", 0);
					main.mapsConfig.set(map + ".players.online", 0);
					main.mapsConfig.set(map + ".events.chest_refill", false);
					// Portal joins the maps of this list in order.
					int count = main.getConfig().getInt("general.autojoin.maps.count") + 1;
					main.getConfig().set("general.autojoin.maps." + count, args[1]);
					main.getConfig().set("general.autojoin.maps.count", count);
					main.saveAll();
					sender.sendMessage(main.langConfig.getString("language.map_create_success"));
				}
				break;
			case "edit":
				if(player == null) return false;
				if(map == null) { sender.sendMessage(main.langConfig.getString("language.map_edit_usage")); }
				else if(!main.mapsConfig.contains(map)) { sender.sendMessage(main.langConfig.getString("language.unknown_map")); }
				else {
					// Remembers the map for later pos1 and pos2 calls by this player.
					main.dataConfig.set("miccelaneous.playerdata." + player.getName() + ".general.editing", args[1]);
					// Loads the map's world if needed and puts the player at its spawn location.
					player.teleport(Bukkit.createWorld(new WorldCreator(main.mapsConfig.getString(map + ".general.world"))).getSpawnLocation());
					sender.sendMessage(main.langConfig.getString("language.teleporting"));
					main.saveAll();
				}
				break;
			case "pos1":
			case "pos2":
				if(player == null) return false;
				// Null until the player has used edit, so pos1 and pos2 need an edit first.
				String editing = main.dataConfig.getString("miccelaneous.playerdata." + player.getName() + ".general.editing");
				if(editing == null) { sender.sendMessage(main.langConfig.getString("language.map_edit_usage")); }
				else {
					// The corners of the box whose chests sw swcr refills.
					main.mapsConfig.set("maps." + editing + "." + args[0] + ".x", player.getLocation().getBlockX());
					main.mapsConfig.set("maps." + editing + "." + args[0] + ".y", player.getLocation().getBlockY());
					main.mapsConfig.set("maps." + editing + "." + args[0] + ".z", player.getLocation().getBlockZ());
					main.saveAll();
					// The message key is the subcommand itself: language.pos1 or language.pos2.
					sender.sendMessage(main.langConfig.getString("language." + args[0]));
				}
				break;
			case "setspawn":
				if(player == null) return false;
				// The lobby spawn, read by CommandBlacklist.
				main.getConfig().set("general.lobbyspawn.world", player.getWorld().getName());
				// Exact double coordinates are kept, not block ones.
				main.getConfig().set("general.lobbyspawn.x", player.getLocation().getX());
				main.getConfig().set("general.lobbyspawn.y", player.getLocation().getY());
				main.getConfig().set("general.lobbyspawn.z", player.getLocation().getZ());
				main.saveAll();
				sender.sendMessage(main.langConfig.getString("language.setspawn"));
				break;
			case "setminplayers":
				// Here args[1] is the number, not a map; the check on map only tests that the
				// argument exists. The value is global, e.g. "/sws setminplayers 3".
				if(map == null || !args[1].matches("\\d+")) { sender.sendMessage(main.langConfig.getString("language.setminplayers_usage")); }
				else {
					main.getConfig().set("general.min_players", Integer.parseInt(args[1]));
					main.saveAll();
					sender.sendMessage(main.langConfig.getString("language.min_players_sets"));
				}
				break;
			case "regspawn":
				if(player == null) return false;
				// Needs a map name and a radius of digits only, e.g. "/sws regspawn sky 5".
				if(args.length < 3 || !args[2].matches("\\d+")) { sender.sendMessage(main.langConfig.getString("language.regsp_usage")); }
				else if(!main.mapsConfig.contains(map)) { sender.sendMessage(main.langConfig.getString("language.unknown_map")); }
				else {
					sender.sendMessage(main.langConfig.getString("language.regsp"));
					// Every beacon within the radius around the player becomes a spawn, replacing the old ones.
					main.mapsConfig.set(map + ".spawns", null);
					// A radius r scans a cube of (2r+1)^3 blocks around the player's block; radius
					// 5 checks 1331 blocks.
					int radius = Integer.parseInt(args[2]), count = 0;
					Location here = player.getLocation();
					for (int x = here.getBlockX() - radius; x <= here.getBlockX() + radius; x++) {
						for (int y = here.getBlockY() - radius; y <= here.getBlockY() + radius; y++) {
							for (int z = here.getBlockZ() - radius; z <= here.getBlockZ() + radius; z++) {
								if(player.getWorld().getBlockAt(x, y, z).getType() == Material.BEACON) {
									// Numbered from 1 in x, then y, then z order, which matches
									// the spawn index that join uses.
									count++;
									main.mapsConfig.set(map + ".spawns." + count + ".x", x);
									main.mapsConfig.set(map + ".spawns." + count + ".y", y);
									main.mapsConfig.set(map + ".spawns." + count + ".z", z);
								}
							}
						}
					}
					// Zero beacons store count 0, which makes join and Portal treat the map as
					// full.
					main.mapsConfig.set(map + ".spawns.count", count);
					main.saveAll();
					sender.sendMessage(main.langConfig.getString("language.regsp_success").replace("<count>", String.valueOf(count)));
				}
				break;
			case "reset":
				if(map == null) { sender.sendMessage(main.langConfig.getString("language.reset_usage")); }
				else if(!main.mapsConfig.contains(map)) { sender.sendMessage(main.langConfig.getString("language.unknown_map")); }
				else {
					// The world is dropped unsaved and loaded again; MapInitialise sets its maps waiting.
					Bukkit.unloadWorld(main.mapsConfig.getString(map + ".general.world"), false);
					Bukkit.createWorld(new WorldCreator(main.mapsConfig.getString(map + ".general.world")));
					sender.sendMessage(main.langConfig.getString("language.map_reset_success"));
				}
				break;
			case "remove":
				if(map == null) { sender.sendMessage(main.langConfig.getString("language.remove_usage")); }
				else if(!main.mapsConfig.contains(map)) { sender.sendMessage(main.langConfig.getString("language.unknown_map")); }
				else {
					// Deletes the whole map section, spawns and corners included.
					main.mapsConfig.set(map, null);
					main.saveAll();
					sender.sendMessage(main.langConfig.getString("language.map_remove_success"));
				}
				break;
			default:
				sender.sendMessage(main.langConfig.getString("language.unknown_sub"));
		}
		return true;
	}
}
