/*
 * Cancels damage that primed TNT or a creeper deals to a player, but only while
 * Action.HealByExplode is true; the constructor registers the listener, so creating it activates
 * it.
 */
package me.Telnevo.UC.Listener;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamage implements Listener {

	public Boolean damage;
	private main plugin;

	public EntityDamage(main plugin)
	{
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e)
	{
		Boolean config = plugin.getConfig().getBoolean("Action.HealByExplode");
		// A creeper hitting a mob passes this check but fails the player test below.
		if (e.getDamager() instanceof TNTPrimed || e.getDamager() instanceof Creeper)
		{
			if(config == true && e.getEntity() instanceof Player)
			{
				e.setCancelled(true);
			}
		}
	}
}
