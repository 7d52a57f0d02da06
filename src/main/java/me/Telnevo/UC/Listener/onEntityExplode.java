/*
 * Holds two config-driven handlers: with Action.Explosion false, entity explosions are cancelled
 * and destroy no blocks; with Action.HealByExplode true, a player hit by any entity has the damage
 * of their previously recorded damage cause set to zero.
 */
package me.Telnevo.UC.Listener;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class onEntityExplode implements Listener {

	public Boolean damage;
	private main plugin;

	public onEntityExplode(main plugin)
	{
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@SuppressWarnings("unused")
	@EventHandler
	public void onExplode(EntityExplodeEvent e)
	{
		Boolean explode = plugin.getConfig().getBoolean("Action.Explosion");
		if(explode == false)
		{
			// Emptying blockList as well as cancelling keeps blocks intact even if a later
			// listener uncancels the event.
			e.blockList().clear();
			e.setCancelled(true);
			damage = true;
		}
		else if (explode == true)
		{

		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e)
	{
		Boolean config = plugin.getConfig().getBoolean("Action.HealByExplode");
		if(config == true && e.getEntity() instanceof Player && e.getEntity().getLastDamageCause() != null)
			{
				e.getEntity().getLastDamageCause().setDamage(0);
			}
	}
}
