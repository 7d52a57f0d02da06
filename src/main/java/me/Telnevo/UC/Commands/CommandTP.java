/*
 * Handles the tp command, which moves the player named by the first argument to the player named
 * by the second and tells both of them. The sender must be a player with UC.tp and give exactly
 * two names, and both must resolve to online players. Three branches cover the sender moving
 * themself, the sender pulling someone to their own position, and moving two other players; all
 * three end in the same result and the same pair of messages. Configured message texts may contain
 * the literal markers args[0] and args[1], which are replaced by the two names.
 */
package me.Telnevo.UC.Commands;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTP implements CommandExecutor {
	
private main plugin;
		
		public CommandTP(main plugin){
			this.plugin = plugin;
		}
				
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	        if(!(sender instanceof Player)){
	        	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
	        	return false;
	        }
	        Player p = (Player) sender;
	        if(cmd.getName().equalsIgnoreCase("tp")){
                if(p.hasPermission("UC.tp")){
                	// The argument count is checked first, so args[0] and args[1] are only read
                	// when exactly two are given.
                	if(args.length < 2){
	        			String alertfew = plugin.getConfig().getString("Messages.TooFewArguments");
	        			p.sendMessage(alertfew);
	        		}else if(args.length > 2){
	        			String alertmany = plugin.getConfig().getString("Messages.TooManyArguments");
	        			p.sendMessage(alertmany);
	        		}else if(Bukkit.getPlayer(args[0]) == null || Bukkit.getPlayer(args[1]) == null){
	        			p.sendMessage(plugin.getConfig().getString("Messages.PlayerOffline"));
	        		} else if(args[0].equals(p.getName())){
	     	 	        p.teleport(Bukkit.getPlayer(args[1]));
	        			// Both messages swap the literal text args[0] and args[1] in the
	        			// configured strings; for arguments Alex and Sam, a template "args[0] came
	        			// to args[1]" reads "Alex came to Sam".
	        			String message = plugin.getConfig().getString("Messages.TPfrom").replace("args[0]", args[0]).replace("args[1]", args[1]);
	        			// TPfrom goes to the destination player and TPto to the player who moved.
	        			Bukkit.getPlayer(args[1]).sendMessage(message);
	        			String message2 = plugin.getConfig().getString("Messages.TPto").replace("args[0]", args[0]).replace("args[1]", args[1]);
	        			Bukkit.getPlayer(args[0]).sendMessage(message2);
	        		}else if(args[1].equals(p.getName())){
	        			Location from = p.getLocation();
	        			Bukkit.getPlayer(args[0]).teleport(from);
	        			String message = plugin.getConfig().getString("Messages.TPfrom").replace("args[0]", args[0]).replace("args[1]", args[1]);
	        			Bukkit.getPlayer(args[1]).sendMessage(message);
	        			String message2 = plugin.getConfig().getString("Messages.TPto").replace("args[0]", args[0]).replace("args[1]", args[1]);
	        			Bukkit.getPlayer(args[0]).sendMessage(message2);
	        		}else{
	        			// For two other players, the destination's location is taken at this
	        			// moment, so movement after this line has no effect.
	        			Location to = Bukkit.getPlayer(args[1]).getLocation();
	        			Bukkit.getPlayer(args[0]).teleport(to);
	        			String message = plugin.getConfig().getString("Messages.TPfrom").replace("args[0]", args[0]).replace("args[1]", args[1]);
	        			Bukkit.getPlayer(args[1]).sendMessage(message);
	        			String message2 = plugin.getConfig().getString("Messages.TPto").replace("args[0]", args[0]).replace("args[1]", args[1]);
	        			Bukkit.getPlayer(args[0]).sendMessage(message2);
	        		}
	        	}
	        }
	        return false;
	    }
}
