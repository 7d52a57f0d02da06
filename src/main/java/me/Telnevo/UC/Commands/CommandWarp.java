/*
 * Handles the warp command by reading a named warp from the plugin configuration and teleporting
 * the player to it. The sender must be a player with UC.tpwarp and give one warp name; with none,
 * the SetWarpName message is sent. The keys read here, Warp.<name>.World, X, Y and Z, are the ones
 * the setwarp command in this package writes. It returns true only after a teleport and false on
 * every other path.
 */
package me.Telnevo.UC.Commands;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandWarp implements CommandExecutor {
	private main plugin;
	
	public CommandWarp(main plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	    if(!(sender instanceof Player)){
	    	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
	    	return false;
	    }
	    Player p = (Player) sender;
	    if(cmd.getName().equalsIgnoreCase("warp")){
	        if(p.hasPermission("UC.tpwarp")){
	        	if(args.length > 1 ){
   	 				String alertmany = plugin.getConfig().getString("Messages.TooManyArguments");
   	 				p.sendMessage(alertmany);
   	 				return false;
   	 			}else if(args.length < 0){
   	 				String alertfew = plugin.getConfig().getString("Messages.TooFewArguments");
		 			p.sendMessage(alertfew);
   	 				return false;
   	 			}
	        	if(args.length == 0){
	        		String name = plugin.getConfig().getString("Messages.SetWarpName");
	        		p.sendMessage(name);
	        		return false;
	        	}else{
	        		String welt = plugin.getConfig().getString("Warp." + args[0] + ".World");
	        		// A missing World entry is taken to mean the warp does not exist, which stops
	        		// before any coordinates are read.
	        		if(welt == null){
	        			p.sendMessage(plugin.getConfig().getString("Messages.NoWarp"));
	        			return false;
	        		}
		   	 		// Coordinates were saved as block integers and come back as doubles; a saved X
		   	 		// of 12 puts the player at x 12.0, the block's corner rather than its center.
		   	 		double x = plugin.getConfig().getDouble("Warp." + args[0] + ".X");
		   	 		double y = plugin.getConfig().getDouble("Warp." + args[0] + ".Y");
		   	 		double z = plugin.getConfig().getDouble("Warp." + args[0] + ".Z");
		   	 		World world = Bukkit.getWorld(welt);
			        // The Location gets zero yaw and pitch, since warps store no facing.
			        Location tp = new Location(world, x, y, z);
			        p.teleport(tp);
			        String message = plugin.getConfig().getString("Messages.TpWarp");
		        	p.sendMessage(message);
		        	return true;
	        	}
	        }
	    }
	    return false;
	}
}
