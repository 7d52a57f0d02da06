// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.entity;

import org.bukkit.Location;

public class Creeper extends Entity {

	public Creeper(Location location) {
		super("creeper", location);
	}
}
