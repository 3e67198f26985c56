/*
 * Starts the plugin: makes the data folder, writes a default Config.yml when none exists, copies
 * its settings into static fields, then registers the Logger, which reads those fields when built.
 * Commands go to a new CommandExecutor each time.
 */
package com.valrevio.jeroenverstraelen;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin 
{
	//Load Folder and Files
	public File pluginsFolder = new File (getDataFolder(), "plugins");
	/**
	 * Resolves to the plugin's data folder, then plugins, then OrePolice.
	 */
	File DataFolder = new File (pluginsFolder, "OrePolice");

	//Variables
	static ArrayList<Integer> ores = new ArrayList<Integer>();
	public static boolean logging = false;
	/**
	 * Overwritten from MaxHeightForSearch on enable. Tracker lists a player as a suspect only at
	 * or below this Y.
	 */
	public static int height = 40;


	
	//On loaded
	public void onEnable() 
	{
		//Load config
		//Set up folder
		if (!DataFolder.exists()){
			DataFolder.mkdirs();
		}
		//Default config
		if (!new File(DataFolder, "Config.yml").isFile())
		{
			// The file does not exist yet, so this yields an empty configuration that the defaults
			// are then set on.
			YamlConfiguration Config = YamlConfiguration.loadConfiguration(new File(DataFolder, "Config.yml"));
			Config.set("MaxHeightForSearch", 40);
			Config.set("Log", false);
			ArrayList<Integer> og = new ArrayList<Integer>();
				og.add(14);	//Gold ore
				og.add(15);	//Iron ore
				og.add(21);	//Lapis ore
				og.add(73);	//Redstone ore
				og.add(56);	//Diamond ore
			Config.set("oresToLog", og); 
			
			SL saver = new SL();
			saver.save(Config, new File(DataFolder, "Config.yml"));	
		}
		//Load settings
		YamlConfiguration Config = YamlConfiguration.loadConfiguration(new File(DataFolder, "Config.yml"));
		ores.addAll((Collection<? extends Integer>) Config.get("oresToLog"));
		logging = Config.getBoolean("Log");
		height = Config.getInt("MaxHeightForSearch");

		//Load events (after settings, the logger reads them on creation)
		getServer().getPluginManager().registerEvents(new Logger(), this);
		
		this.getLogger().info("Enabled. [OrePolice]");
	}

	public void onDisable() 
	{

	}
	

	public CommandExecutor EnableCommandExecutor() 
	{
		return new CommandExecutor (this);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
	{
		// Only state kept in static fields survives between commands, since the executor is
		// rebuilt on each call.
		return EnableCommandExecutor().handle(sender, cmd, args);
	}
}
