// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * Here getLogger returns the logger handed to init, whereas in Bukkit each plugin makes its own.
 */
public abstract class JavaPlugin implements Plugin
{
	Server server;
	File dataFolder;
	Logger logger;

	//Called by the server after it has created the plugin.
	public final void init(Server server, File dataFolder, Logger logger)
	{
		this.server = server;
		this.dataFolder = dataFolder;
		this.logger = logger;
	}

	public Server getServer()
	{
		return server;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public Logger getLogger()
	{
		return logger;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
