/*
 * The plugin's main class. On enable it registers itself and the event listeners, binds the "sws"
 * and "sw" commands to their executors, and fills in missing config, language and chest defaults.
 * It then starts a once-per-second scoreboard task and writes every file. Five YAML configurations
 * are loaded when the instance is constructed and held in public fields, and the listener and
 * command classes get them through this instance. saveAll writes them back and reloadAll replaces
 * them. Defaults are written only where a key is missing, so edits already in the files survive a
 * restart.
 */
package alvalia.Classes;

import alvalia.Classes.Cmds.Primary;
import alvalia.Classes.Cmds.Setup;
import alvalia.Classes.Events.CommandBlacklist;
import alvalia.Classes.Events.Interact;
import alvalia.Classes.Events.InventoryClick;
import alvalia.Classes.Events.ItemDrop;
import alvalia.Classes.Events.LocalChat;
import alvalia.Classes.Events.MapInitialise;
import alvalia.Classes.Events.PlayerDamageByPlayer;
import alvalia.Classes.Events.PlayerDeath;
import alvalia.Classes.Events.PlayerJoin;
import alvalia.Classes.Events.PlayerQuit;
import alvalia.Classes.Events.Portal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class MainClass extends JavaPlugin implements Listener {
	protected FileConfiguration config;
	/**
	 * Paths are relative to the process working directory rather than getDataFolder(), so they
	 * resolve under the server root's plugins directory; this one points into another plugin's
	 * folder and shares its language file.
	 */
	File mglF = new File("plugins/Minigames/language.yml");
	/**
	 * Field initializers run when the plugin object is constructed, before onEnable; a missing
	 * file yields an empty configuration that the create methods then fill.
	 */
	public YamlConfiguration mglConfig = YamlConfiguration.loadConfiguration(mglF);
	File langF = new File("plugins/SkyWars/language.yml");
	public YamlConfiguration langConfig = YamlConfiguration.loadConfiguration(langF);
	File chestsF = new File("plugins/SkyWars/chests.yml");
	public YamlConfiguration chestsConfig = YamlConfiguration.loadConfiguration(chestsF);
	File mapsF = new File("plugins/SkyWars/maps.yml");
	public YamlConfiguration mapsConfig = YamlConfiguration.loadConfiguration(mapsF);
	/**
	 * The data file has no extension and holds per-player entries under
	 * miccelaneous.playerdata.<name>, including current_arena and the time counters the scoreboard
	 * task advances.
	 */
	File dataF = new File("plugins/SkyWars/data");
	public YamlConfiguration dataConfig = YamlConfiguration.loadConfiguration(dataF);
	
	/**
	 * Static, so every class can log through the same logger without holding the plugin instance.
	 */
	public static final Logger ConsoleLog = Logger.getLogger("Minecraft");
	
	/**
	 * The scoreboard task's per-player counters live only in dataConfig in memory, so this final
	 * save is what keeps them, and any other unsaved edits, across a restart.
	 */
	public void onDisable() {
		saveAll();
		ConsoleLog.info("[SkyWars] Congfiguration saved!");

	}

	/**
	 * Listeners and executors are registered before the defaults are written, and all of them are
	 * given this instance so they read the same configuration fields.
	 */
	public void onEnable() {
		ConsoleLog.info("[SkyWars] Plugin enabled!");
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new Portal(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerQuit(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerDeath(this), this);
		Bukkit.getPluginManager().registerEvents(new CommandBlacklist(this), this);
		Bukkit.getPluginManager().registerEvents(new MapInitialise(this), this);
		Bukkit.getPluginManager().registerEvents(new LocalChat(this), this);
		Bukkit.getPluginManager().registerEvents(new InventoryClick(this), this);
		Bukkit.getPluginManager().registerEvents(new ItemDrop(this), this);
		Bukkit.getPluginManager().registerEvents(new Interact(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerDamageByPlayer(this), this);
		// getCommand returns null when a name is not declared in plugin.yml, so both "sws" and
		// "sw" must be declared there for enabling to succeed.
		this.getCommand("sws").setExecutor(new Setup(this));
		this.getCommand("sw").setExecutor(new Primary(this));
		this.createGeneral();
		this.createLang();
		this.createChests();
		// The four scoreboard labels are back-filled before the timer starts, so the first tick
		// already finds them.
		this.checkScoreboardConfig();
		this.summonScoreboard();
		// createChests, checkScoreboardConfig and several single-key back-fills set values without
		// saving, so this call is what persists them on first start.
		this.saveAll();
	}
	/**
	 * Each of the two large blocks is guarded only by the absence of the "language" root. Once a
	 * file has that root, none of its keys in the block are rewritten, and only the four
	 * individually checked keys at the end are back-filled.
	 */
	public void createLang() {
		if(!mglConfig.contains("language")) {
			this.getConfig().options().copyDefaults(true);
			mglConfig.set("language.servername", "Skyhold");
			mglConfig.set("language.title.win", "§cВы выйграли!");
			mglConfig.set("language.title.started", "§6Игра началась!");
			mglConfig.set("language.title.need_more_players", "§cНедостаточно игроков!");
			mglConfig.set("language.title.bw.action.1", "§cКровать команды");
			mglConfig.set("language.title.bw.action.2", "разрушена!");
			mglConfig.set("language.title.bw.welcome", "Добро пожаловать на");
			mglConfig.set("language.title.sw.welcome", "Добро пожаловать на");
			mglConfig.set("language.title.sw.action.1", "§aСундуки обновлены!");
			// saveAll writes all five files and the main config, not just the language file being
			// filled.
			saveAll();
		}
		
		if(!langConfig.contains("language")) {
			this.getConfig().options().copyDefaults(true);
			langConfig.set("language.main", "§7[§cИнформация§7]:§f Используйте команду §7/sw help§f, чтобы узнать все существующие команды!");
			langConfig.set("language.permission_need", "§cУ вас недостаточно прав!");
			langConfig.set("language.pos1", "§a§oТочка 1 установлена");
			langConfig.set("language.pos2", "§a§oТочка 2 установлена");
			langConfig.set("language.unknown_map", "§cТакой карты не существует");
			
			langConfig.set("language.regsp", "§fЗапись в конфигурацию: Обрнаружение маяков... пожалуйста подождите...");
			langConfig.set("language.regsp_usage", "§7[§cИспользование§7]:§f /sws regspawn §o<Название> <Радиус>");
			
			langConfig.set("language.about", "§7[§eSkyWars§7]: §fSkyWars версия 1.3.2§o Для справки введите /sw help.");
			langConfig.set("language.help_player", "§fДля подробной информации по командам перейдите по §9§ohttp://сайт_ещё_не_готов.ru/player_commands");
			langConfig.set("language.help_admin", "§fДля подробной информации по командам перейдите по §9§ohttp://сайт_ещё_не_готов.ru/all_commands");

			langConfig.set("language.reload", "§a§oКонфигрурация перезагружена!");
			
			langConfig.set("language.createhere_usage", "§7[§cИспользование§7]:§f /sw createhere §o<Название>");
			langConfig.set("language.map_exist", "§cТакая карта уже существует");
			langConfig.set("language.map_create_success", "§a§oНовая карта успешно создана!");
			langConfig.set("language.map_reset_success", "§a§oКарта успешно восстановлена!");
			
			langConfig.set("language.player_joined", "присоединился к игре");
			langConfig.set("language.teleporting", "§fТелепортация...");
			
			langConfig.set("language.map_spectate_usage", "§7[§cИспользование§7]:§f /sw spectate §o<Название>");
			
			langConfig.set("language.reset_usage", "§7[§cИспользование§7]:§f /sw reset §o<Название>");
			
			langConfig.set("language.stats_plays", "Сыграли");
			langConfig.set("language.stats_wins", "Выйграли");
			langConfig.set("language.stats_kills", "Убийства");
			langConfig.set("language.stats_loses", "Слились");
			langConfig.set("language.stats_money", "Деньги");
			
			langConfig.set("language.join_usage", "§7[§cИспользование§7]:§f /sw join §o<Название>");
			
			langConfig.set("language.ingame", "§cВы в игре!");
			
			langConfig.set("language.filled", "§cКарта переполнена!");
			langConfig.set("language.started", "§cИгра идёт... дождитесь конца игры, чтобы зайти или выберите другую карту.");
			langConfig.set("language.player_permission_need", "§cРежим находится на стадии разработки... доступ с §7skywars.player");
			
			langConfig.set("language.start_usage", "§7[§cИспользование§7]:§f /sw start §o<Название>");
			
			langConfig.set("language.already_started", "§cИгра уже запущена и не требует запуска!");
			langConfig.set("language.already_counting", "§eОтчёт до начала игры уже начался!");
			langConfig.set("language.force_start_success", "§a§oАрена была принудительно запущена!");
			
			langConfig.set("language.stop_usage", "§7[§cИспользование§7]:§f /sw stop §o<Название>");
			
			langConfig.set("language.not_started", "§cИгра ещё не началась!");
			langConfig.set("language.stoping", "§aКарта успешно остановлена!");
			
			langConfig.set("language.setspawn", "§a§oТочка спавна установлена!");
			
			langConfig.set("language.setminplayers_usage", "§7[§cИспользование§7]:§f /sws setminplayers §o<Кол-во>");
			langConfig.set("language.min_players_sets", "§a§oУстановлено минимальное кол-во игроков");
			
			langConfig.set("language.map_reset_success", "§a§oКарта успешно восстановлена!");
			
			langConfig.set("language.reset_usage", "§7[§cИспользование§7]:§f /sws reset §o<Название>");
			
			langConfig.set("language.map_edit_usage", "§7[§cИспользование§7]:§f /sws edit §o<Название>");
			
			// The literal <count> token is stored as part of the text.
			langConfig.set("language.regsp_success", "§fЗапись окончена! Найдено <count> маяка.");
			
			langConfig.set("language.remove_usage", "§7[§cИспользование§7]:§f /sws remove §o<Название>");
			langConfig.set("language.map_remove_success", "§aКарта успешно удалена!");
			
			langConfig.set("language.map_remove_success", "§aКарта успешно удалена!");
			
			langConfig.set("language.map_create_success", "§a§oНовая карта успешно создана!");
			
			langConfig.set("language.createhere_usage", "§7[§cИспользование§7]:§f /sws createhere §o<Название>");
			langConfig.set("language.unknown_sub", "Неизвестная подкоманда");
			
			langConfig.set("language.kits", "Стартовые наборы");
			langConfig.set("language.command_block", "§cВы не можете ипользовать команды во время игры! Напишите §7/sw leave§c, чтобы выйти!");
			
			langConfig.set("language.map_search", "§cИщем карту! Пожалуйста подождите...");
			
			langConfig.set("language.kits_price", "Цена");
			langConfig.set("language.kits_contains", "Содержит");
			langConfig.set("language.kit1", "Мечник");
			langConfig.set("language.kit2", "Лучник");
			langConfig.set("language.kit3", "Пекарь");
			langConfig.set("language.kit4", "Шахтёр");
			langConfig.set("language.kit5", "Строитель");
			langConfig.set("language.kit6", "Оружейник");
			langConfig.set("language.kit7", "Эндермен");
			langConfig.set("language.kit8", "Викинг");
			langConfig.set("language.kit9", "Чародей");
			
			saveAll();
		}
		
		// Checked one key at a time so that language files created before these keys existed still
		// gain them. They are not saved here; the saveAll at the end of onEnable writes them.
		if(!langConfig.contains("language.player_joined")) { langConfig.set("language.player_joined", "присоединился к игре"); }
		if(!langConfig.contains("language.player_leaved")) { langConfig.set("language.player_leaved", "вышел из игры"); }
		if(!langConfig.contains("language.player_killed")) { langConfig.set("language.player_killed", "убит"); }
		if(!langConfig.contains("language.player_killed_by")) { langConfig.set("language.player_killed_by", "поражён игроком"); }
		
	}
	/**
	 * Each section is filled only when absent, so an admin's changed values are never overwritten.
	 */
	public void createGeneral() {
		if(!this.getConfig().contains("general")) {
			this.getConfig().options().copyDefaults(true);
			this.getConfig().set("general.min_players", 2);
			// The scoreboard task compares this value with the per-player minute counter, so 1
			// schedules a chest refill one minute into a game.
			this.getConfig().set("general.chest_refill_time", 1);
			this.getConfig().set("general.reward", 250);
			saveAll();
		}
		if(!this.getConfig().contains("chat")) {
			this.getConfig().options().copyDefaults(true);
			// The <player> and <message> tokens are stored literally in the format string.
			this.getConfig().set("chat.message_format", "§7[§eSW§7] <player> :§f§o <message>");
			this.getConfig().set("chat.admin_message_format", "§7[§eSW§7] §cРазработчик§7 <player> :§f§o <message>");
			saveAll();
		}
		
		// Set without saving; it relies on the saveAll in onEnable.
		if(!this.getConfig().contains("general.autojoin.maps.count")) {
			this.getConfig().set("general.autojoin.maps.count", 0);
			
		}

	}

	/**
	 * Writes the whole chest table only when items.size is absent, so a customised table is left
	 * untouched. Entries are keyed item1 to item25, each with an id, an amount and a percentage.
	 */
	public void createChests() {
		if(!chestsConfig.contains("items.size")) {
			chestsConfig.set("items.size", 26);
			chestsConfig.set("items.size", 26);
			chestsConfig.set("items.item1.id", 5);
			chestsConfig.set("items.item1.amount", 16);
			chestsConfig.set("items.item1.percentage", 80);
			chestsConfig.set("items.item2.id", 298);
			chestsConfig.set("items.item2.amount", 1);
			chestsConfig.set("items.item2.percentage", 50);
			chestsConfig.set("items.item3.id", 299);
			chestsConfig.set("items.item3.amount", 1);
			chestsConfig.set("items.item3.percentage", 20);
			chestsConfig.set("items.item4.id", 300);
			chestsConfig.set("items.item4.amount", 1);
			chestsConfig.set("items.item4.percentage", 30);
			chestsConfig.set("items.item5.id", 301);
			chestsConfig.set("items.item5.amount", 1);
			chestsConfig.set("items.item5.percentage", 56);
			chestsConfig.set("items.item6.id", 303);
			chestsConfig.set("items.item6.amount", 1);
			chestsConfig.set("items.item6.percentage", 20);
			chestsConfig.set("items.item7.id", 304);
			chestsConfig.set("items.item7.amount", 1);
			chestsConfig.set("items.item7.percentage", 22);
			chestsConfig.set("items.item8.id", 309);
			chestsConfig.set("items.item8.amount", 1);
			chestsConfig.set("items.item8.percentage", 20);
			chestsConfig.set("items.item8.id", 309);
			chestsConfig.set("items.item8.amount", 1);
			chestsConfig.set("items.item8.percentage", 20);
			chestsConfig.set("items.item9.id", 5);
			chestsConfig.set("items.item9.amount", 32);
			chestsConfig.set("items.item9.percentage", 30);
			chestsConfig.set("items.item10.id", 5);
			chestsConfig.set("items.item10.amount", 4);
			chestsConfig.set("items.item10.percentage", 60);
			chestsConfig.set("items.item11.id", 308);
			chestsConfig.set("items.item11.amount", 1);
			chestsConfig.set("items.item11.percentage", 10);
			chestsConfig.set("items.item12.id", 314);
			chestsConfig.set("items.item12.amount", 1);
			chestsConfig.set("items.item12.percentage", 20);
			chestsConfig.set("items.item13.id", 367);
			chestsConfig.set("items.item13.amount", 1);
			chestsConfig.set("items.item13.percentage", 10);
			chestsConfig.set("items.item14.id", 276);
			chestsConfig.set("items.item14.amount", 1);
			chestsConfig.set("items.item14.percentage", 5);
			chestsConfig.set("items.item15.id", 272);
			chestsConfig.set("items.item15.amount", 1);
			chestsConfig.set("items.item15.percentage", 40);
			chestsConfig.set("items.item16.id", 275);
			chestsConfig.set("items.item16.amount", 1);
			chestsConfig.set("items.item16.percentage", 37);
			chestsConfig.set("items.item17.id", 269);
			chestsConfig.set("items.item17.amount", 1);
			chestsConfig.set("items.item17.percentage", 32);
			chestsConfig.set("items.item18.id", 280);
			chestsConfig.set("items.item18.amount", 8);
			chestsConfig.set("items.item18.percentage", 90);
			chestsConfig.set("items.item19.id", 287);
			chestsConfig.set("items.item19.amount", 3);
			chestsConfig.set("items.item19.percentage", 20);
			chestsConfig.set("items.item20.id", 262);
			chestsConfig.set("items.item20.amount", 8);
			chestsConfig.set("items.item20.percentage", 60);
			chestsConfig.set("items.item21.id", 263);
			chestsConfig.set("items.item21.amount", 2);
			chestsConfig.set("items.item21.percentage", 20);
			chestsConfig.set("items.item22.id", 332);
			chestsConfig.set("items.item22.amount", 8);
			chestsConfig.set("items.item22.percentage", 60);
			chestsConfig.set("items.item23.id", 344);
			chestsConfig.set("items.item23.amount", 8);
			chestsConfig.set("items.item23.percentage", 70);
			chestsConfig.set("items.item24.id", 261);
			chestsConfig.set("items.item24.amount", 1);
			chestsConfig.set("items.item24.percentage", 20);
			chestsConfig.set("items.item25.id", 260);
			chestsConfig.set("items.item25.amount", 8);
			chestsConfig.set("items.item25.percentage", 90);
		}
	}
	/**
	 * Each label is checked on its own, so a file that has some labels keeps them and gains only
	 * the missing ones.
	 */
	public void checkScoreboardConfig() {
		if(!langConfig.contains("language.scoreboards.online")) { langConfig.set("language.scoreboards.online", "§7Выживших:"); }
		if(!langConfig.contains("language.scoreboards.map_name")) { langConfig.set("language.scoreboards.map_name", "§7Карта:"); }
		if(!langConfig.contains("language.scoreboards.time")) { langConfig.set("language.scoreboards.time", "§7Время:"); }
		if(!langConfig.contains("language.scoreboards.chest_refill_time")) { langConfig.set("language.scoreboards.chest_refill_time", "§7Обновление сундуков через:"); }
		
	}
	/**
	 * Each file has its own try, so a failure writing the SkyWars language file does not stop the
	 * shared Minigames file from being saved.
	 */
	public void saveLang() {
		try {
			langConfig.save(langF);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			mglConfig.save(mglF);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void saveChests() {
		try {
			chestsConfig.save(chestsF);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveMaps() {
		try {
			mapsConfig.save(mapsF);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void saveData() {
		try {
			dataConfig.save(dataF);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Every save method catches its own IOException and prints it, so one unwritable file does not
	 * stop the others. The log line is printed whether or not any save failed.
	 */
	public void saveAll() {
		saveLang();
		saveChests();
		saveMaps();
		saveData();
		this.saveConfig();
		ConsoleLog.info("[SkyWars] Configuration successful saved!");
	}
	
	/**
	 * Reads every file again from disk, for "sw reload". What was changed in memory and not saved
	 * is dropped.
	 */
	public void reloadAll() {
		mglConfig = YamlConfiguration.loadConfiguration(mglF);
		langConfig = YamlConfiguration.loadConfiguration(langF);
		chestsConfig = YamlConfiguration.loadConfiguration(chestsF);
		mapsConfig = YamlConfiguration.loadConfiguration(mapsF);
		dataConfig = YamlConfiguration.loadConfiguration(dataF);
		this.reloadConfig();
	}
	
	/** The online players whose current_arena is this map, or "none" for the lobby. */
	public List<Player> arenaPlayers(String arena) {
		// A player without a current_arena entry gets null from getString, which never equals the
		// arena name, so that player is left out. The argument itself must be non-null.
		List<Player> players = new ArrayList<Player>();
		for (Player pl : Bukkit.getOnlinePlayers()) {
			if(arena.equals(dataConfig.getString("miccelaneous.playerdata." + pl.getName() + ".general.current_arena"))) {
				players.add(pl);
			}
		}
		return players;
	}
	
	/**
	 * Sends the player to the lobby spawn that "sws setspawn" wrote, loading its world the way
	 * CommandBlacklist does. Nothing happens while no lobby spawn is set.
	 */
	public void teleportToLobby(Player player) {
		// Only the world key is checked; missing x, y or z read as 0.0 through getDouble's
		// default.
		if(getConfig().contains("general.lobbyspawn.world")) {
			// createWorld loads the named world, or generates it if it does not exist, so the
			// getWorld lookup on the next line finds it loaded.
			Bukkit.createWorld(new WorldCreator(getConfig().getString("general.lobbyspawn.world")));
			World lobbyw = getServer().getWorld(getConfig().getString("general.lobbyspawn.world"));
			player.teleport(new Location(lobbyw, getConfig().getDouble("general.lobbyspawn.x"), getConfig().getDouble("general.lobbyspawn.y"), getConfig().getDouble("general.lobbyspawn.z")));
		}
	}
	
	/**
	 * Schedules a repeating task on the main thread with a 20-tick delay and a 20-tick period,
	 * roughly once per second. Calling this a second time adds another task that advances the same
	 * counters, making the clocks run twice as fast.
	 */
	public void summonScoreboard() {
		Bukkit.getServer().getScheduler().runTaskTimer(this, new Runnable() {
			
			@Override
			public void run() {
				for (Player pl : Bukkit.getOnlinePlayers()) {
					// "none" marks a player in the lobby, as in arenaPlayers.
					if ("none".equals(dataConfig.getString("miccelaneous.playerdata." + pl.getName() + ".general.current_arena"))) {
					    ScoreboardManager manager = Bukkit.getScoreboardManager();
					    Scoreboard DefaultScoreBoard = manager.getNewScoreboard();
					    
					    // A custom name of "SW" marks a player whose scoreboard this task
					    // controls. Back in the lobby, they get an empty scoreboard and their real
					    // name as custom name, so this reset happens once and not on every tick.
					    if (Bukkit.getPlayer(pl.getName()).getCustomName().equalsIgnoreCase("SW")) {
					    	Bukkit.getPlayer(pl.getName()).setScoreboard(DefaultScoreBoard);
					    	Bukkit.getPlayer(pl.getName()).setCustomName(Bukkit.getPlayer(pl.getName()).getName());
					    }

					    
					} else {
						
					    String Current_map_name = dataConfig.getString("miccelaneous.playerdata." + pl.getName() + ".general.current_arena");
					    
					    // A fresh scoreboard is built every second and shown only to players
					    // marked "SW"; for anyone else the objective below is filled but never
					    // displayed.
					    Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
					    if (Bukkit.getPlayer(pl.getName()).getCustomName().equalsIgnoreCase("SW")) {
					    	 Bukkit.getPlayer(pl.getName()).setScoreboard(board);
					    }
					     // The "dummy" criterion means the scores change only when this code sets
					     // them.
					     Objective o = board.registerNewObjective("def", "dummy");
					     o.setDisplayName("§c•∙ " + mglConfig.getString("language.servername")  + " §6SkyWars §c∙•");
					     o.setDisplaySlot(DisplaySlot.SIDEBAR);
					     
					     // Sidebar lines sort by score, highest at the top: 8 and 6 are spacers
					     // around the refill countdown at 7, 5 is elapsed time, 3 is survivors, 1
					     // is the map name, and 4, 2 and 0 are spacers. Each spacer uses a
					     // different invisible colour-code string because equal strings would
					     // collapse into one entry.
					     if(mapsConfig.getInt("maps." + Current_map_name + ".general.started") == 255) {
					    	 o.getScore("§r§b").setScore(6);
							 
							 if (mapsConfig.getBoolean("maps." + Current_map_name + ".events.chest_refill")) {
								 o.getScore("§r§b§a").setScore(8);
							 }
					     }
					     
					     // The countdown is (chest_refill_time - time_mins) minutes and (59 -
					     // time) seconds, read before this tick's increment. With refill 1,
					     // time_mins 0 and time 45 it shows "1:14". From time 50 on, the seconds
					     // are single digits and get a leading zero, so time 52 shows "1:07".
					     if (mapsConfig.getInt("maps." + Current_map_name + ".general.started") == 255 && mapsConfig.getBoolean("maps." + Current_map_name + ".events.chest_refill")) {
					    	 
					    	 if (dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time") > 49) {
								 o.getScore(langConfig.getString("language.scoreboards.chest_refill_time") + '\u00A7' +  "f " + String.valueOf(getConfig().getInt("general.chest_refill_time") - dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time_mins")) + ":0" + String.valueOf(59 - dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time"))).setScore(7);
							    	 
					    	 } else {
							    	 o.getScore(langConfig.getString("language.scoreboards.chest_refill_time") + '\u00A7' +  "f " + String.valueOf(getConfig().getInt("general.chest_refill_time") - dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time_mins")) + ":" + String.valueOf(59 - dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time"))).setScore(7);
    
					    	 } 
					     	}
					     
					     	// Fires on the tick where the countdown reads 0:00. With a refill time
					     	// of 1, that is when time_mins is 1 and time is 59 before the
					     	// increment below. The title and sound go to every player who hits
					     	// this state, but the refill command is sent only while the map's
					     	// chest_refill flag is true.
					     	if (getConfig().getInt("general.chest_refill_time") - dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time_mins") == 0 && 59 - dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time") == 0) {
				    			if (mapsConfig.getBoolean("maps." + Current_map_name + ".events.chest_refill")) {
				    				// Clearing the flag right after dispatching means that, of
				    				// several players in the same arena reaching this point on one
				    				// tick, only the first one processed triggers the refill. The
				    				// command runs with this player as sender, so it is subject to
				    				// that player's permissions.
				    				getServer().dispatchCommand(Bukkit.getPlayer(pl.getName()), "sw swcr " + Current_map_name);
				    				mapsConfig.set("maps." + Current_map_name + ".events.chest_refill", false);
				    			}
				    			// Sent from the console because the vanilla title command takes
				    			// the target's name and a JSON text component.
				    			getServer().dispatchCommand(getServer().getConsoleSender(), "title " + Bukkit.getPlayer(pl.getName()).getName() + " title {\"text\":\"§f●•∙ §a" + mglConfig.getString("language.title.sw.action.1") + " §f∙•●\",\"color\":\"gold\"}");

				    			Bukkit.getPlayer(pl.getName()).playSound(Bukkit.getPlayer(pl.getName()).getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 1, 1);
	
					     	}
					     	
						     // These lines are rebuilt on every tick whether or not the game has
						     // started, so the survivor count and map name stay current.
						     o.getScore("§r§l").setScore(4);
						     o.getScore(langConfig.getString("language.scoreboards.online")  + '\u00A7' +  "f " + mapsConfig.getInt("maps." + Current_map_name + ".players.online")).setScore(3);
					     	 o.getScore("§r").setScore(2);
					     	 o.getScore(langConfig.getString("language.scoreboards.map_name")  + '\u00A7' +  "f " + Current_map_name).setScore(1);
					     	 o.getScore("§r§6§l").setScore(0);
					    	 	
					    	 // Seconds roll over into minutes at 60. For example, time 59 becomes
					    	 // 60 here, which sets time to 0 and adds one to time_mins. The values
					    	 // stay in memory until the next save.
					    	 dataConfig.set("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time", dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time") + 1);
					    	 if(dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time") >= 60) {
					    		 dataConfig.set("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time_mins", dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time_mins") + 1);
					    		 dataConfig.set("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time", 0);
	
					    	 
					    	 }
					    	 // Shows the counter after this tick's increment, padding seconds
					    	 // below 10, so time_mins 2 and time 5 display as "2:05".
					    	 if(mapsConfig.getInt("maps." + Current_map_name + ".general.started") == 255) {
					    	  	if(dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time") < 10) { 
						     		o.getScore(langConfig.getString("language.scoreboards.time")  + '\u00A7' +  "f " + dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time_mins") + ":0" + dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time")).setScore(5);
		
					    	 	} else {
		
					    	 		o.getScore(langConfig.getString("language.scoreboards.time")  + '\u00A7' +  "f " + dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time_mins") + ":" + dataConfig.getInt("miccelaneous.playerdata." + Bukkit.getPlayer(pl.getName()).getName() + ".general.time")).setScore(5);
		
					    	 		
					    	 	}
		
					    	 }
		
		
		
						}
					}
				
			}
		}, 20l, 20l);
		
	}
	/**
	 * Every command name, including "sw", falls through to JavaPlugin's default handling, while
	 * the executors set in onEnable take the commands registered there.
	 */
	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		switch(cmd.getName()) {
			case "sw":
			default:
				return super.onCommand(sender, cmd, label, args);
		
			}
		}
	}
