// Stand-in for the server that loads the plug-in: one world, players and events played from standard input.
package server;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	private static final String USAGE = "lines: join NAME [op] | move NAME X Y Z [YAW] | NAME /COMMAND ARGS... | /COMMAND ARGS..."
			+ " | place NAME ID | explode NAME creeper|tnt | damage NAME creeper|tnt|zombie AMOUNT";
	private static final Map<String, Integer> WORDS = Map.of("join", 2, "move", 5, "place", 3, "explode", 3, "damage", 4);

	private final Server server = new Server();
	private final World world = new World("world");
	private final JavaPlugin plugin;
	/** Sends commands typed with no player name, as the server's own console does. */
	private final CommandSender console = message -> System.out.println("[console] " + message);

	public Console() throws IOException, ReflectiveOperationException {
		Bukkit.setServer(server);
		server.addWorld(world);
		plugin = JavaPlugin.load(Console.class.getClassLoader());
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Console console = new Console();
		System.out.println("Plug-in loaded. " + USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			console.handle(line);
		}
	}

	/** Carries out one input line; an error is printed, as a server prints it, and the console goes on. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].startsWith("/")) {
				command(console, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				command(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else if (words.length < WORDS.getOrDefault(words[0], Integer.MAX_VALUE)) {
				System.out.println(USAGE);
			} else if (words[0].equals("join")) {
				join(words[1], words.length > 2 && words[2].equals("op"));
			} else if (words[0].equals("move")) {
				Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
						Double.parseDouble(words[4]));
				to.setYaw(words.length > 5 ? Float.parseFloat(words[5]) : 0);
				player(words[1]).teleport(to);
			} else if (words[0].equals("place")) {
				place(player(words[1]), Integer.parseInt(words[2]));
			} else if (words[0].equals("explode")) {
				explode(player(words[1]), words[2]);
			} else {
				damage(player(words[1]), words[2], Double.parseDouble(words[3]));
			}
		} catch (RuntimeException | IOException e) {
			System.out.println("! " + e);
		}
	}

	private Player player(String name) {
		Player player = server.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException("no player named " + name + " has joined");
		}
		return player;
	}

	private void fire(Event event) {
		server.getPluginManager().callEvent(event);
	}

	private void command(CommandSender sender, String label, String[] args) {
		PluginCommand command = plugin.getCommand(label.toLowerCase());
		if (command == null) {
			System.out.println("Unknown command /" + label);
		} else {
			command.execute(sender, label, args);
		}
	}

	/** The player joins at the world's spawn; the player's data file is saved after it, so only the first join is a first join. */
	private void join(String name, boolean op) throws IOException {
		// Every join starts at 0, 64, 0, even for a returning player, whom a real server puts back
		// where they left.
		Player player = new Player(name, op, new Location(world, 0, 64, 0));
		server.addPlayer(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
		fire(event);
		if (event.getJoinMessage() != null) {
			System.out.println(event.getJoinMessage());
		}
		Path data = Path.of(world.getName(), "players", name + ".dat");
		Files.createDirectories(data.getParent());
		// The data file is written empty, where a real server stores the player's saved state in
		// it.
		Files.write(data, new byte[0]);
	}

	private void place(Player player, int typeId) {
		BlockPlaceEvent event = new BlockPlaceEvent(new Block(typeId), player);
		fire(event);
		System.out.println("* block " + typeId + (event.isCancelled() ? " not placed: cancelled" : " placed"));
	}

	/** Stone, grass and dirt lie in the explosion's reach. */
	private void explode(Player player, String type) {
		// The same three blocks for any type or place, where a real explosion's list depends on
		// where it goes off and on its power.
		List<Block> blocks = new ArrayList<>(List.of(new Block(1), new Block(2), new Block(3)));
		EntityExplodeEvent event = new EntityExplodeEvent(blocks);
		fire(event);
		System.out.println("* " + type + " explodes beside " + player.getName() + ": "
				+ (event.isCancelled() ? "explosion cancelled" : event.blockList().size() + " blocks destroyed"));
	}

	/** The player takes the damage unless a listener cancels it; then it is the player's last damage cause. */
	private void damage(Player player, String type, double amount) {
		Location at = player.getLocation();
		Entity damager = type.equals("creeper") ? new Creeper(at) : type.equals("tnt") ? new TNTPrimed(at) : new Entity(type, at);
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, player, amount);
		fire(event);
		if (event.isCancelled()) {
			System.out.println("* " + player.getName() + " takes no damage from " + type + ": cancelled");
		} else {
			// Health never changes, so uncancelled damage shows only in this line and as the last
			// damage cause.
			player.setLastDamageCause(event);
			System.out.println("* " + player.getName() + " takes " + event.getDamage() + " damage from " + type);
		}
	}
}
