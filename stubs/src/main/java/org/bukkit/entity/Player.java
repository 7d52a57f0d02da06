// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {

	private final boolean op;

	public Player(String name, boolean op, Location location) {
		super(name, location);
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/** Ops hold every permission; nothing grants one to other players. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void setGameMode(GameMode mode) {
		System.out.println("* " + name + " game mode " + mode);
	}
}
