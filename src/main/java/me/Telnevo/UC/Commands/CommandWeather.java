/*
 * Handles the weather command by switching the sender's current world between rain and clear skies
 * and announcing the change to every online player. The sender must be a player with UC.weather
 * and give exactly one argument, storm or sun, compared without regard to case. Any other word
 * passes the argument checks but changes nothing and sends no reply.
 */
package me.Telnevo.UC.Commands;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandWeather implements CommandExecutor {
	
	private main plugin;
		
		public CommandWeather(main plugin){
			this.plugin = plugin;
		}
		
	
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	        if(!(sender instanceof Player)){
	        	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
	        	return false;
	        }
	        Player p = (Player) sender;
	        if(cmd.getName().equalsIgnoreCase("weather")){
                if(p.hasPermission("UC.weather")){
                	if(args.length < 1){
		        		String alertfew = plugin.getConfig().getString("Messages.TooFewArguments");
		     	 		p.sendMessage(alertfew);
		        	}else if(args.length > 1){
		        		String alertmany = plugin.getConfig().getString("Messages.TooManyArguments");
		     	 		p.sendMessage(alertmany);
		        	}else if(args[0].equalsIgnoreCase("storm")){
		        		// Thunder is switched off before rain is started, so storm gives rain
		        		// without thunder.
		        		p.getWorld().setThundering(false);
		        		p.getWorld().setStorm(true);
		        		String message = plugin.getConfig().getString("Messages.Rain");
		        		// The Rain message goes to all online players, not only those in the
		        		// changed world.
		        		Bukkit.broadcastMessage(message);
		        	}else if(args[0].equalsIgnoreCase("sun")){
		        		// Both rain and thunder are turned off for clear weather.
		        		p.getWorld().setStorm(false);
		        		p.getWorld().setThundering(false);
		        		String message = plugin.getConfig().getString("Messages.Sun");
		        		Bukkit.broadcastMessage(message);
		        
		        	}
	        	}
	        }
	        return false;
	    }
}
