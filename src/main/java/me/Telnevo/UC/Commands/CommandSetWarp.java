/*
 * Handles the setwarp command by saving the player's current block position under a name shared by
 * all players in the plugin configuration, then saving the file. The sender must be a player with
 * UC.setwarp and give exactly one name; with no name only a prompt is sent. Warps are keyed only
 * by their name, so any player setting an existing name replaces that warp for everyone.
 */
package me.Telnevo.UC.Commands;

import java.io.IOException;

import me.Telnevo.UC.main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSetWarp implements CommandExecutor {
	
/**
 * Supplies the configuration that holds warps and message texts.
 */
private main plugin;
		
	public CommandSetWarp(main plugin){
		this.plugin = plugin;
	}
	
			
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	    if(!(sender instanceof Player)){
	    	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
	    	return false;
	    }
	    Player p = (Player) sender;
	    if(cmd.getName().equalsIgnoreCase("setwarp")){
	        if(p.hasPermission("UC.setwarp")){
	        	if(args.length > 1 ){
   	 				String alertmany = plugin.getConfig().getString("Messages.TooManyArguments");
   	 				p.sendMessage(alertmany);
   	 				return false;
   	 			}else if(args.length < 0){
   	 				String alertfew = plugin.getConfig().getString("Messages.TooFewArguments");
		 			p.sendMessage(alertfew);
   	 				return false;
   	 			}
	        	// Zero arguments prompts for a name and stores nothing.
	        	if(args.length == 0){
	        		p.sendMessage("Set Warp Name");
	        		return false;
	        	}else{
	        		Location loc = p.getLocation();
				    // For argument mine, the keys are Warp.mine.World, Warp.mine.X, Warp.mine.Y
				    // and Warp.mine.Z.
				    String world = "Warp." + args[0] + ".World";
				    String x = "Warp." + args[0] + ".X";
				    String y = "Warp." + args[0] + ".Y";
				    String z = "Warp." + args[0] + ".Z";
				    // Replaces any earlier entry for this name before its children are written.
				    plugin.getConfig().set("Warp." + args[0], "");
				    plugin.getConfig().set(world, p.getWorld().getName());
				    // Only whole block coordinates are saved; facing is not kept.
				    plugin.getConfig().set(x, loc.getBlockX());
				    plugin.getConfig().set(y, loc.getBlockY());
				    plugin.getConfig().set(z, loc.getBlockZ());
				        
				    try {
						// A write error is printed and the success message still follows.
						plugin.getConfig().save("plugins/UltimateCommands/config.yml");
					} catch (IOException e) {
						e.printStackTrace();
					}
				    String message = plugin.getConfig().getString("Messages.SetWarp");
				    p.sendMessage(message);
				        
				    }
	        	}
	        }
	        return false;
	    }
}
