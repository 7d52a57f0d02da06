/*
 * Handles the tpa command by recording a pending request in a shared map and notifying both
 * players named in the arguments. The first argument names the requester and the second the
 * target; the entry is keyed by the target's name so that an accept handler given this same
 * instance can find it. The sender's own name is stored beside it under the target name plus "
 * sender". Arguments are checked before permission, and the method returns true on every path
 * after the player check.
 */
package me.Telnevo.UC.Commands;

import java.util.HashMap;
import java.util.Map;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTPA implements CommandExecutor {
	
	/**
	 * Pending requests: the target name maps to the requester name, and the target name plus "
	 * sender" maps to whoever issued the command. A new request for the same target replaces both
	 * entries.
	 */
	public final Map<String, String> teleport = new HashMap<String, String>();
	
	private main plugin;
	
	public CommandTPA(main plugin){
		this.plugin = plugin;
	} 
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
			return false;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("tpa")){
			if(args.length < 2){
				String alertfew = plugin.getConfig().getString("Messages.TooFewArguments");
     	 		p.sendMessage(alertfew);
			}else if(args.length > 2){
				String alertmany = plugin.getConfig().getString("Messages.TooManyArguments");
     	 		p.sendMessage(alertmany);
			}else if(p.hasPermission("UC.tpa")){
				// Either argument may name any online player, not only the sender.
				Player requester = Bukkit.getPlayer(args[0]);
				Player target = Bukkit.getPlayer(args[1]);
				// Returns before touching the map when either name is offline.
				if(requester == null || target == null){
					p.sendMessage(plugin.getConfig().getString("Messages.PlayerOffline"));
					return true;
				}
				String name = requester.getName();
				// Keys use the resolved players' names rather than the raw arguments, so they
				// match the exact name the accept handler looks up.
				String key = target.getName();
				teleport.put(key, name);
				teleport.put(key + " sender", p.getName());
				requester.sendMessage(teleport.get(key));
				String message = plugin.getConfig().getString("Messages.TpAnswer");
				// The target sees the first argument as typed, followed by the TpAnswer text.
				target.sendMessage(ChatColor.BLUE  + args[0] + message);
				String request = plugin.getConfig().getString("Messages.TpQuestionSended");
				requester.sendMessage(ChatColor.BLUE + request);
			}
		}
		return true;
	}
}
