// Stand-in for the Minecraft server, which is not rebuilt here: it loads the plugin that plugin.yml
// names, keeps the online players and one world, fires events at the registered listeners and
// routes the plugin's commands to it. Its main is the console; README.md lists the lines it reads.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final World world = new World();
	final PluginManager pluginManager = new PluginManager();
	final PrintStream out;
	final CommandSender console;
	final Map<String, Map<String, Object>> commands;
	final JavaPlugin plugin;

	public Server(final PrintStream out) throws Exception
	{
		Bukkit.server = this;
		this.out = out;
		console = out::println;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, Object>>) yml.get("commands");
		String name = (String) yml.get("name");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", name), new Logger(name, null)
		{
			public void log(LogRecord record)
			{
				out.println("[" + record.getLevel() + "] " + record.getMessage());
			}
		});
		plugin.onEnable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	//One line typed at the console.
	public void console(String line) throws Exception
	{
		String[] w = line.trim().split(" +");
		Player p = players.get(w.length > 1 ? w[1] : "");
		switch (w[0])
		{
			case "join":
				players.put(w[1], new Player(w[1], new Location(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])), world, out));
				break;
			case "op":
				p.op = true;
				break;
			case "perm":
				p.permissions.add(w[2]);
				break;
			case "break":
				pluginManager.callEvent(new BlockBreakEvent(new Block(Integer.parseInt(w[2])), p));
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(players.remove(w[1])));
				break;
			case "time":
				world.fullTime = Long.parseLong(w[1]);
				break;
			case "who":
				for (Player q : players.values())
				{
					out.println(q + " " + q.getLocation() + " hidden from " + q.hiddenFrom);
				}
				break;
			default:
				if (w[0].startsWith("/")) command(console, w);
				else if (w.length > 1 && players.containsKey(w[0])) command(players.get(w[0]), Arrays.copyOfRange(w, 1, w.length));
				else out.println("Unknown line: " + line);
		}
	}

	//Hands a command named in plugin.yml to the plugin, and shows its usage when the plugin refuses it.
	void command(CommandSender sender, String[] w)
	{
		String label = w[0].substring(1);
		for (Map.Entry<String, Map<String, Object>> c : commands.entrySet())
		{
			if (c.getKey().equalsIgnoreCase(label) && !plugin.onCommand(sender, new Command(c.getKey()), label, Arrays.copyOfRange(w, 1, w.length)))
			{
				sender.sendMessage((String) c.getValue().get("usage"));
			}
		}
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(System.out);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
		{
			server.console(in.nextLine());
		}
		server.plugin.onDisable();
	}
}
