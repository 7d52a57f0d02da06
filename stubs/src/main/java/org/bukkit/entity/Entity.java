// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

public class Entity {

	protected final String name;
	private Location location;
	private EntityDamageEvent lastDamageCause;

	public Entity(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always succeeds and only prints, where Bukkit's teleport can fail and return false.
	 */
	public boolean teleport(Location to) {
		location = to;
		System.out.println("* " + name + " teleported to " + to);
		return true;
	}

	public boolean teleport(Entity to) {
		return teleport(to.getLocation());
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent event) {
		lastDamageCause = event;
	}
}
