// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void addWorld(World world) {
		worlds.put(world.getName(), world);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public void addPlayer(Player player) {
		players.put(player.getName().toLowerCase(), player);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/** The online player whose name is the given one, in any case. */
	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	/** The online player with the shortest name that starts with the given one, in any case. */
	public Player getPlayer(String name) {
		String start = name.toLowerCase();
		return players.values().stream().filter(p -> p.getName().toLowerCase().startsWith(start))
				.min(Comparator.comparingInt(p -> p.getName().length())).orElse(null);
	}

	public void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}
}
