/*
 * Starts the plug-in: onEnable writes the default config, binds each of the twelve commands named
 * here to its executor and creates the four listeners. One CommandTPA object serves /tpa and is
 * also handed to CommandTPAccept, which is how an accept can reach the request that /tpa recorded.
 */
package me.Telnevo.UC;

import me.Telnevo.UC.Commands.CommandSetHome;
import me.Telnevo.UC.Commands.CommandSetSpawn;
import me.Telnevo.UC.Commands.CommandSetWarp;
import me.Telnevo.UC.Commands.CommandSpawn;
import me.Telnevo.UC.Commands.CommandTP;
import me.Telnevo.UC.Commands.CommandTPA;
import me.Telnevo.UC.Commands.CommandTPAccept;
import me.Telnevo.UC.Commands.CommandTPall;
import me.Telnevo.UC.Commands.CommandTPhere;
import me.Telnevo.UC.Commands.CommandTime;
import me.Telnevo.UC.Commands.CommandWarp;
import me.Telnevo.UC.Commands.CommandWeather;
import me.Telnevo.UC.Listener.EntityDamage;
import me.Telnevo.UC.Listener.NotThisBlock;
import me.Telnevo.UC.Listener.onEntityExplode;
import me.Telnevo.UC.Listener.onPlayerJoin;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	@Override
	public void onEnable()
	{
		// Copies the bundled config.yml into the plug-in folder only when none is there yet, so it
		// comes before any executor or listener is made.
		saveDefaultConfig();
		CommandTPA tpa = new CommandTPA(this);
		// getCommand gives null for a name missing from plugin.yml, so each name here must be
		// declared there or setExecutor throws a NullPointerException.
		getCommand("sethome").setExecutor(new CommandSetHome(this));
		getCommand("setspawn").setExecutor(new CommandSetSpawn(this));
		getCommand("spawn").setExecutor(new CommandSpawn(this));
		getCommand("setwarp").setExecutor(new CommandSetWarp(this));
		getCommand("warp").setExecutor(new CommandWarp(this));
		getCommand("tp").setExecutor(new CommandTP(this));
		getCommand("tpa").setExecutor(tpa);
		// Takes the object bound to /tpa rather than a new one, so both commands share it.
		getCommand("tpaccept").setExecutor(new CommandTPAccept(this, tpa));
		getCommand("tpall").setExecutor(new CommandTPall(this));
		getCommand("tphere").setExecutor(new CommandTPhere(this));
		getCommand("time").setExecutor(new CommandTime(this));
		getCommand("weather").setExecutor(new CommandWeather(this));
		// The listeners register themselves with the server.
		new EntityDamage(this);
		new NotThisBlock(this);
		new onEntityExplode(this);
		new onPlayerJoin(this);
	}
}
