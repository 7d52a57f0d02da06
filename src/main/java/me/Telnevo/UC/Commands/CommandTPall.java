/*
 * Handles the tpall command by moving every online player to the sender's position and reporting
 * each one back to the sender. The sender must be a player with UC.tpall; more than one argument
 * is rejected, while zero or one argument both lead to the teleport. The sender is one of the
 * online players, so they are moved onto their own spot and named in a report too.
 */
package me.Telnevo.UC.Commands;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTPall implements CommandExecutor {
	
	private main plugin;
	
	public CommandTPall(main plugin){
		this.plugin = plugin;
	}
		
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		        if(!(sender instanceof Player)){
		        	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
		        	return false;
		        }
		        Player p = (Player) sender;
		        if(cmd.getName().equalsIgnoreCase("tpall")){
			        if(p.hasPermission("UC.tpall")){
			        	if(args.length < 0){
		        			String alertfew = plugin.getConfig().getString("Messages.TooFewArguments");
		        			p.sendMessage(alertfew);
		        		}else if(args.length > 1){
		        			String alertmany = plugin.getConfig().getString("Messages.TooManyArguments");
			     	 		p.sendMessage(alertmany);
			     	 		return false;
		        		}else{
		        			for(Player d : Bukkit.getOnlinePlayers()){
				  	        	 // The location is read again for each player; on the sender's own
				  	        	 // turn it is where they already stand.
				  	        	 d.teleport(p.getLocation());
				  	        	 // The literal text allplayer in the TPall message is replaced by
				  	        	 // each moved player's name, giving one message per online player.
				  	        	 String message = plugin.getConfig().getString("Messages.TPall").replace("allplayer", d.getName());
				  	        	 p.sendMessage(message);
			  	    	 	}
		        		}
			        }
		        }
		        return false;
	    }
}
