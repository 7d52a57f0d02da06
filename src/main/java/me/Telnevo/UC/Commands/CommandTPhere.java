/*
 * Handles the tphere command by pulling one named online player to the sender's current position.
 * The sender must be a player with UC.tphere and give exactly one name, which must match an online
 * player exactly. The moved player and the sender both receive a message built from the configured
 * Gamemode text, with the literal word player replaced by the sender's name.
 */
package me.Telnevo.UC.Commands;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTPhere implements CommandExecutor {
	private main plugin;
	
	public CommandTPhere(main plugin){
		this.plugin  = plugin;
	}
	    
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	        if(!(sender instanceof Player)){
	        	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
	        	return false;
	        }
	        Player p = (Player) sender;
	        if(cmd.getName().equalsIgnoreCase("tphere")){
                if(p.hasPermission("UC.tphere")){
                	if(args.length < 1){
		        		String alertfew = plugin.getConfig().getString("Messages.TooFewArguments");
		     	 		p.sendMessage(alertfew);
		        	}else if(args.length > 1){
		        		String alertmany = plugin.getConfig().getString("Messages.TooManyArguments");
			 			p.sendMessage(alertmany);
		        	}else if(Bukkit.getPlayerExact(args[0]) == null){
		        		p.sendMessage(plugin.getConfig().getString("Messages.PlayerOffline"));
		        	}else{ 
		        		// The moved player ends at the sender's location at this moment.
		        		Bukkit.getPlayerExact(args[0]).teleport(p.getLocation());
		        		// Every occurrence of the text player in the template is replaced,
		        		// including any that sit inside longer words.
		        		String targetMessage = plugin.getConfig().getString("Messages.Gamemode").replace("player", p.getName());
		        		// Bukkit.getPlayer tries an exact match first, so it returns the same
		        		// player found above.
		        		Bukkit.getPlayer(args[0]).sendMessage(targetMessage);
		        		String message = plugin.getConfig().getString("Messages.Gamemode").replace("player", p.getName());
		        		p.sendMessage(message);
		        	}
	        	}
	        }
	        return false;
	    }
}
