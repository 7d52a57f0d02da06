/*
 * Cancels block placements whose type id appears in the BlockBlacklist config list while
 * Action.BlockBlacklist is true, and tells the placing player why.
 */
package me.Telnevo.UC.Listener;

import java.util.List;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class NotThisBlock implements Listener{
	
	private main plugin;

	public NotThisBlock(main plugin)
	{
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlace(BlockPlaceEvent e)
	{
		if(plugin.getConfig().getBoolean("Action.BlockBlacklist") == true)
		{
			List<Integer> blocklist = plugin.getConfig().getIntegerList("BlockBlacklist");
			// A type id listed twice matches twice, so the player gets the message twice.
			for(int i = 0; i < blocklist.size(); i++)
			{
				if(e.getBlock().getTypeId() == blocklist.get(i))
				{
					e.setCancelled(true);
					String message = plugin.getConfig().getString("Messages.BlockOnBlacklist");
					e.getPlayer().sendMessage(message);
				}
			}
		}
	}

}
