// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {

	public TNTPrimed(Location location) {
		super("tnt", location);
	}
}
