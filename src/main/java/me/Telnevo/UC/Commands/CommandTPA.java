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
				Player Player1 = Bukkit.getPlayer(args[0]);
				Player player1 = Bukkit.getPlayer(args[1]);
				if(Player1 == null || player1 == null){
					p.sendMessage(plugin.getConfig().getString("Messages.PlayerOffline"));
					return true;
				}
				String name = Player1.getName();
				String key = player1.getName();
				teleport.put(key, name);
				teleport.put(key + " sender", p.getName());
				Player1.sendMessage(teleport.get(key));
				String message = plugin.getConfig().getString("Messages.TpAnswer");
				player1.sendMessage(ChatColor.BLUE  + args[0] + message);
				String request = plugin.getConfig().getString("Messages.TpQuestionSended");
				Player1.sendMessage(ChatColor.BLUE + request);
			}
		}
		return true;
	}
}
