/*
 * Handles the spawn command by reading the location stored under Join.Spawn and teleporting the
 * player there with the stored facing. The sender must be a player holding UC.tpspawn and must
 * pass no arguments. The values read back are the world name, yaw and x, y, z that the setspawn
 * command in this package writes, so the key names in both places must stay in step.
 */
package me.Telnevo.UC.Commands;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSpawn implements CommandExecutor {
	
	private main plugin;
		
		public CommandSpawn(main plugin){
			this.plugin = plugin;
		}
		
		
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		        if(!(sender instanceof Player)){
		        	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
		        	return false;
		        }
		        Player p = (Player) sender;
		        if(cmd.getName().equalsIgnoreCase("spawn")){
			        if(p.hasPermission("UC.tpspawn")){
			        	if(args.length > 0){
		        			String alertmany = plugin.getConfig().getString("Messages.TooManyArguments");
		        			p.sendMessage(alertmany);
		        			return false;
		        		}else if(args.length < 0){
		        			String alertfew = plugin.getConfig().getString("Messages.TooFewArguments");
		        			p.sendMessage(alertfew);
		        			return false;
		        		}else{
				        	// The world is looked up on the server by its stored name.
				        	World world =  Bukkit.getWorld(plugin.getConfig().getString("Join.Spawn.World"));
				  	        float watch = (float) plugin.getConfig().getDouble("Join.Spawn.Yaw");
				  	        // Coordinates are read as doubles and narrowed to float before the
				  	        // Location is built, so they keep about seven significant digits; a
				  	        // stored 100.123456789 comes back as about 100.12346.
				  	        float x =  (float) plugin.getConfig().getDouble("Join.Spawn.x");
				  	        float y =  (float) plugin.getConfig().getDouble("Join.Spawn.y");
				  	        float z =  (float) plugin.getConfig().getDouble("Join.Spawn.z");
				  	        // The new Location starts with zero pitch; only yaw is copied from the
				  	        // configuration.
				  	        Location spawn = new Location(world, x,y,z);
				  	        spawn.setYaw(watch);
				  	        p.teleport(spawn);
				  	        String message = plugin.getConfig().getString("Messages.ToSpawn");
		        			// The arrival message is shown in blue.
		        			p.sendMessage(ChatColor.BLUE + message);
		        			
			  	    	}
			        }
		        }
		        return false;
	    }
}
