/*
 * Sets the join broadcast, colouring operators' names red and switching them to creative when
 * Join.OpColor is true, then teleports first-time players to the configured spawn and optionally
 * sends a protection notice. A first join is detected by the player's data file missing from the
 * current world folder.
 */
package me.Telnevo.UC.Listener;

import java.io.File;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onPlayerJoin implements Listener{
	
	private main plugin;
	
	public onPlayerJoin (main plugin)
	{
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		String join = plugin.getConfig().getString("Join.Message");
		Boolean op = plugin.getConfig().getBoolean("Join.OpColor");
		if(op == true)
		{
			if(e.getPlayer().isOp() == true)
			{
				e.setJoinMessage(ChatColor.RED + e.getPlayer().getName() + " "+ ChatColor.YELLOW + join);
				e.getPlayer().setGameMode(GameMode.CREATIVE);
			}
			else if (e.getPlayer().isOp() == false)
			{
				e.setJoinMessage(ChatColor.WHITE + e.getPlayer().getName() + " "+ ChatColor.YELLOW + join);
			}
		}
		else if (op == false)
		{
			e.setJoinMessage(ChatColor.WHITE + e.getPlayer().getName() + " "+ ChatColor.YELLOW + join);
		}
		
		String worldName = e.getPlayer().getWorld().getName();
		// No player data file yet means this is the player's first join
		File pl = new File(worldName + "/players/" + e.getPlayer().getName()+".dat");
		if(!pl.exists())
		{
			World world = Bukkit.getWorld(plugin.getConfig().getString("Join.Spawn.World"));
			// Yaw is read as a double and narrowed to float; x, y and z are whole numbers, so the
			// spawn lands on a block corner rather than its centre.
			float watch = (float) plugin.getConfig().getDouble("Join.Spawn.Yaw");
			int x = plugin.getConfig().getInt("Join.Spawn.x");
			int y = plugin.getConfig().getInt("Join.Spawn.y");
			int z = plugin.getConfig().getInt("Join.Spawn.z");
			Location spawn  = new Location(world,x,y,z);
			spawn.setYaw(watch);
			e.getPlayer().teleport(spawn);
		}
		if(plugin.getConfig().getBoolean("Join.ProtectMessage",true))
		{
			e.getPlayer().sendMessage(ChatColor.YELLOW+"Griefing Protection by UltimateCommands");
		}
	}
}
