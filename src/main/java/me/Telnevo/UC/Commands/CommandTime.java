/*
 * Handles the time command by setting the clock of the sender's current world to day or night and
 * announcing it to the whole server. The sender must be a player with UC.time and give exactly one
 * argument, matched without regard to case. Any other single word passes the checks but changes
 * nothing and sends no reply.
 */
package me.Telnevo.UC.Commands;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTime implements CommandExecutor  {
	
	private main plugin;
	
	public CommandTime(main plugin){
		this.plugin = plugin;
	}
	
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	        if(!(sender instanceof Player)){
	        	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
	        	return false;
	        }
	        Player p = (Player) sender;
	        if(cmd.getName().equalsIgnoreCase("time")){
                if(p.hasPermission("UC.time")){
                	if(args.length < 1){
   	 					String alertfew = plugin.getConfig().getString("Messages.TooFewArguments");
   	 					p.sendMessage(alertfew);
   	 				}else if(args.length > 1){
   	 					String alertmany = plugin.getConfig().getString("Messages.TooManyArguments");
	     	 			p.sendMessage(alertmany);
   	 				}else if (args[0].equalsIgnoreCase("day")){
   	 					// Tick 0 starts the day; the change applies only to the world the sender
   	 					// is in.
   	 					p.getWorld().setTime(0L);
   	 					String message = plugin.getConfig().getString("Messages.Day").replace("player", p.getName());
			        	// The broadcast reaches every online player, with the literal word player
			        	// in the Day message replaced by the sender's name.
			        	Bukkit.broadcastMessage(message);
   	 				}else if (args[0].equalsIgnoreCase("night")){
   	 					// Tick 13000 falls in the night part of the 24000-tick day.
   	 					p.getWorld().setTime(13000L);
   	 					String message = plugin.getConfig().getString("Messages.Night").replace("player", p.getName());
			        	Bukkit.broadcastMessage(message);
   	 				}
	        	}
	        }
	        return false;
	    }
}
