/*
 * Routes the /OrP subcommands typed by players. Search stores a list of low-lying online players
 * for each sender; investigate and next hand off to a Tracker that walks that list; end leaves the
 * mode. Any other arguments print the usage text. Main builds a fresh instance for every command,
 * so state that must outlive one command lives in static maps here and in Tracker.
 */
package com.valrevio.jeroenverstraelen;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandExecutor {

	public Main plugin;
	
	/**
	 * Keyed by the searching player. Tracker reads this map to pick suspects, and each new search
	 * replaces the sender's list.
	 */
	public static HashMap<Player, ArrayList<Player>> suspects = new HashMap<Player, ArrayList<Player>>();

	
	Tracker Tr = new Tracker();
	
	public CommandExecutor(Main plugin) 
	{
		this.plugin = plugin;
	}

		
	public boolean handle(CommandSender sender, Command cmd, String[] args) 
	{
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("OrP"))
			{
				if(args.length == 1)
				{
					//Searching
					if(args[0].equalsIgnoreCase("search"))
					{
						ArrayList<Player> pl = Tr.findPlayers(player);
						suspects.put(player, pl);
						player.sendMessage(ChatColor.RED + "Found players:");
						for(Player p : pl)
						{
							String playername = p.getPlayerListName();
							// Shown numbers are 1-based: the first found player, at list index 0,
							// is printed as [1].
							int index = pl.indexOf(p)+1;
							player.sendMessage(ChatColor.RED + "[" + index + "] " + playername);
						}

						
						return true;
					}
					//Investigating
					else if(args[0].equalsIgnoreCase("investigate"))
					{
						// Checked here so that Tracker.Investigate never loops over a missing
						// list.
						if(suspects.get(player) != null && !suspects.get(player).isEmpty())
						{
							player.sendMessage(ChatColor.RED + "Entering investigate mode...");
							player.sendMessage(ChatColor.RED + "Use /OrP next to move to the next suspect.");
							Tr.Investigate (player);
							return true;
						}
						else
						{
							player.sendMessage(ChatColor.RED + "You have no suspects to investigate.");
							player.sendMessage(ChatColor.RED + "Use /OrP search");
							return true;
						}
					}
					//Next
					else if(args[0].equalsIgnoreCase("next"))
					{
						Tr.InvestigateNext(player);
						return true;
					}
					//End
					else if(args[0].equalsIgnoreCase("end"))
					{
						Tr.exitInvestigateMode(player);
						return true;
					}
				}
				player.sendMessage(ChatColor.RED + "Commands:");
				player.sendMessage(ChatColor.RED + "/OrP search ~ Search for suspects.");
				player.sendMessage(ChatColor.RED + "/OrP investigate ~ Start the investigation.");
				player.sendMessage(ChatColor.RED + "/OrP next ~ Investigate the next suspect.");
				player.sendMessage(ChatColor.RED + "/OrP end ~ End the investigation.");
				return true;
			}
		}
		// Reached for non-player senders or for another command name.
		return false;
	}
}
