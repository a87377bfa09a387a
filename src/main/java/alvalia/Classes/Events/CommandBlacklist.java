/*
 * Filters typed commands. A player flagged as spectator is sent back to the lobby in survival mode
 * by whatever command they type. A player in an arena can only run /sw commands unless they hold
 * the skywars.cmds permission, and a bare /sw is replaced by /sw about. The three checks are
 * independent, so one command can pass through more than one of them.
 */
package alvalia.Classes.Events;

import alvalia.Classes.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandBlacklist implements Listener{
	
	private MainClass main;
	
	public CommandBlacklist(MainClass main) {
		this.main = main;
	}
	
	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e) {
		if(main.dataConfig.getBoolean("miccelaneous.playerdata." + e.getPlayer().getName() + ".general.spectator")) {
			e.setCancelled(true);
			main.dataConfig.set("miccelaneous.playerdata." + e.getPlayer().getName() + ".general.spectator", false);
			e.getPlayer().setGameMode(GameMode.SURVIVAL);
			// createWorld loads the lobby world, or creates it when absent, so the getWorld call
			// below finds it instead of returning null for an unloaded world.
			Bukkit.createWorld(new WorldCreator(main.getConfig().getString("general.lobbyspawn.world")));
			World lobbyw = main.getServer().getWorld(main.getConfig().getString("general.lobbyspawn.world"));
			e.getPlayer().teleport(new Location(lobbyw, main.getConfig().getDouble("general.lobbyspawn.x"), main.getConfig().getDouble("general.lobbyspawn.y"),main.getConfig().getDouble("general.lobbyspawn.z")));
		}
		// An arena entry ending in "none" means the player is not in a game.
		if(!e.getMessage().startsWith("/sw") && !main.dataConfig.getString("miccelaneous.playerdata." + e.getPlayer().getName() + ".general.current_arena").endsWith("none") && !e.getPlayer().hasPermission("skywars.cmds")) {
			if(main.langConfig.contains("language.command_block")) {
				e.getPlayer().sendMessage(main.langConfig.getString("language.command_block"));
			}
			else {
				main.getConfig().options().copyDefaults(true);
				e.getPlayer().sendMessage("§cВы не можете ипользовать команды во время игры! Напишите §7/sw leave§c, чтобы выйти!");
				main.langConfig.set("language.command_block", "§cВы не можете ипользовать команды во время игры! Напишите §7/sw leave§c, чтобы выйти!");
				main.saveAll();
			}
			e.setCancelled(true);
		}
		if("/sw".equals(e.getMessage())) {
			e.setCancelled(true);
			main.getServer().dispatchCommand(e.getPlayer(), "sw about");
		}
	}

}
