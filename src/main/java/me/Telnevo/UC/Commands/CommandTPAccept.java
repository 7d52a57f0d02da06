package me.Telnevo.UC.Commands;

import me.Telnevo.UC.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTPAccept implements CommandExecutor {
	
	private main plugin;
	private CommandTPA teleport;
		
		public CommandTPAccept(main plugin, CommandTPA teleport){
			this.plugin = plugin;
			this.teleport = teleport;
		}
		
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	        if(!(sender instanceof Player)){
	        	sender.sendMessage(plugin.getConfig().getString("Messages.OnlyPlayers"));
	        	return false;
	        }
	        Player p = (Player) sender;
	        if(cmd.getName().equalsIgnoreCase("tpaccept")){ 
                if(p.hasPermission("UC.tpaccept")){
                	Player Player1 = (Player) sender;
                	String key = p.getName();
                	if(teleport.teleport.containsKey(key)){
                		Player player1 = Bukkit.getPlayer(teleport.teleport.get(key));
                		Player1.teleport(player1);
                		String message = plugin.getConfig().getString("Messages.TPAccept");
                		Player send = Bukkit.getPlayer(teleport.teleport.get(key + " sender"));
                		send.sendMessage(message);
                	}
                }
	        }
	        return true;
	    }
}
