/*
 * Handles the setspawn command by storing the player's exact position, world and facing under
 * Join.Spawn in the plugin configuration and saving it to disk. The sender must be a player with
 * UC.setspawn and must pass no arguments. Unlike homes and warps, the coordinates are kept as
 * exact decimal values together with the yaw, so a later teleport can reproduce where the player
 * stood and which way they faced.
 */
package me.Telnevo.UC.Commands;

import java.io.IOException;

import me.Telnevo.UC.main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSetSpawn implements CommandExecutor {
	
	private main plugin;
		
		public CommandSetSpawn(main plugin){
			this.plugin = plugin;
		}
	
			
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	        if(!(sender instanceof Player)){
	        	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
	        	return false;
	        }
	        Player p = (Player) sender;
	        if(cmd.getName().equalsIgnoreCase("setspawn")){
                if(p.hasPermission("UC.setspawn")){
	        		// Any argument at all is rejected, since there is only one spawn and it has no
	        		// name.
	        		if(args.length > 0){
	        			String alertmany = plugin.getConfig().getString("Messages.TooManyArguments");
	     	 			p.sendMessage(alertmany);
	        			return false;
	        		}else if(args.length < 0){
	        			String alertfew = plugin.getConfig().getString("Messages.TooFewArguments");
	        			p.sendMessage(alertfew);
	        			return false;
	        		}else{
	        			
	        			Location loc = p.getLocation();
				        String welt = p.getWorld().getName();
					    // Yaw is read from a fresh location object; pitch is not stored.
					    float watch = p.getLocation().getYaw();
				        
				        plugin.getConfig().set("Join.Spawn.World", welt);
				        plugin.getConfig().set("Join.Spawn.Yaw", watch);
				        // Exact double coordinates are stored rather than block numbers.
				        plugin.getConfig().set("Join.Spawn.x", loc.getX());
				        plugin.getConfig().set("Join.Spawn.y", loc.getY());
				        plugin.getConfig().set("Join.Spawn.z", loc.getZ());
				        
				        try {
							// A failed save is only printed; the in-memory values stay set and the
							// confirmation is still sent.
							plugin.getConfig().save("plugins/UltimateCommands/config.yml");
						} catch (IOException e) {
							e.printStackTrace();
						}
				        String message = plugin.getConfig().getString("Messages.SetSpawn");
				        // The configured message is shown in green.
				        p.sendMessage(ChatColor.GREEN  + message);
				     }
	        	}
	        }
	        return false;
	    }
}
