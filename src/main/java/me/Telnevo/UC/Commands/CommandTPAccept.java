/*
 * Handles the tpaccept command by looking up the pending request stored for the accepting player
 * in the CommandTPA instance passed to its constructor. It moves the accepting player to the
 * recorded requester and then tells the player who issued the request. This only works when the
 * same CommandTPA object that handled tpa is shared here, and entries are read but left in the
 * map.
 */
package me.Telnevo.UC.Commands;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTPAccept implements CommandExecutor {
	
	private main plugin;
	/**
	 * Shared with the tpa handler; its teleport map is the only link between a request and its
	 * acceptance.
	 */
	private CommandTPA tpa;
		
		public CommandTPAccept(main plugin, CommandTPA tpa){
			this.plugin = plugin;
			this.tpa = tpa;
		}
		
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	        if(!(sender instanceof Player)){
	        	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
	        	return false;
	        }
	        Player p = (Player) sender;
	        if(cmd.getName().equalsIgnoreCase("tpaccept")){ 
                if(p.hasPermission("UC.tpaccept")){
                	String key = p.getName();
                	// Nothing happens when no request was made with this player as the target.
                	if(tpa.teleport.containsKey(key)){
                		Player requester = Bukkit.getPlayer(tpa.teleport.get(key));
                		// The accepting player, who was the request's target, is the one who
                		// moves.
                		p.teleport(requester);
                		String message = plugin.getConfig().getString("Messages.TPAccept");
                		// The confirmation goes to whoever issued tpa, read from the " sender"
                		// entry.
                		Player send = Bukkit.getPlayer(tpa.teleport.get(key + " sender"));
                		send.sendMessage(message);
                	}
                }
	        }
	        return true;
	    }
}
