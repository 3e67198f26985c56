package com.valrevio.jeroenverstraelen;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Tracker {

	private int height = Main.height;

	public static HashMap<Player, Player> investigating = new HashMap<Player, Player>();
	public static HashMap<Player, Location> InvLoc = new HashMap<Player, Location>();

	
	boolean logging = Main.logging;
	
	public ArrayList<Player> findPlayers(Player player)
	{

		//Create empty list
		ArrayList<Player> pl = new ArrayList<Player>();
		//Find eligible players
		for(Player p : Bukkit.getOnlinePlayers())
		{
			if (p == player) continue;	//self
			if (p.getLocation().getY() > height) continue;	//too high
			pl.add(p);
		}
		
		return pl;
	}
	
	
	
	//Start of investigate feature
	public void showExtraInfo(Player player)
	{
		if(logging == false) return;
		
		if(investigating.get(player) == null) return;
	
		Player p = investigating.get(player);

		ArrayList<Player> players = Logger.players;
		int id = players.indexOf(p);
		if(id == -1) return;	//nothing logged for this player
		ArrayList<Integer> foundOres = Logger.foundOres.get(id);
		ArrayList<Integer> time = Logger.time.get(id);
	
		//Only show ores found within the last day (24000 ticks)
		int ctime = (int) p.getWorld().getFullTime() - 24000;
		

		player.sendMessage(ChatColor.YELLOW + "Current time: " + (int) p.getWorld().getFullTime());
		
		
		for(int i = 0; i <= foundOres.size()-1; i++)
		{
			if(time.get(i) >= ctime)
			{
				player.sendMessage("["+time.get(i)+"] " + Material.getMaterial(foundOres.get(i)));
			}
		}
		
	}
	
	
	public void enterInvestigateMode(Player player)
	{
		//Save start location, kept until the investigation ends
		InvLoc.putIfAbsent(player, player.getLocation());
		
		for(Player p : Bukkit.getOnlinePlayers())
		{
			//Operators still see the player unless the player has the Orp permission.
			if(p.isOp() && !(player.hasPermission("Orp")))
			{
			}else{
				p.hidePlayer(player);
			}
			//Add in more checks to make sure only player with order/justice permission can see
		}
		player.sendMessage(ChatColor.YELLOW + "You are now invisible.");
	}

	
	public void exitInvestigateMode(Player player)
	{
		
		if(investigating.get(player) != null)
		{
			if(InvLoc.get(player) != null)
			{ 
				player.sendMessage(ChatColor.RED + "Teleporting you back to starting location.");
				player.teleport(InvLoc.get(player)); 
				InvLoc.put(player, null);
			}
			for(Player p : Bukkit.getOnlinePlayers())
			{
				p.showPlayer(player);
			}
			player.sendMessage(ChatColor.YELLOW + "You are now visible.");
			
			investigating.put(player, null);
		}else{
			player.sendMessage(ChatColor.RED + "You are not in investigation mode.");
		}
	}
	
	public void Investigate(Player player)
	{
		HashMap<Player, ArrayList<Player>> suspects = CommandExecutor.suspects;
		enterInvestigateMode(player);
		for(Player p : suspects.get(player))
		{
			if(p.isOnline())
			{
				investigating.put(player, p);
				player.teleport(p.getLocation());
				showExtraInfo(player);
			
				break;
			}
		}
	}

	public boolean InvestigateNext(Player player)
	{
		HashMap<Player, ArrayList<Player>> suspects;
		//Get suspects from CommandExecutor
		suspects = CommandExecutor.suspects;

		if(investigating.get(player) != null)
		{
			for(int i = 1; i <= 500; i++)
			{
				int id = suspects.get(player).indexOf(investigating.get(player)) + i;
				
				if(suspects.get(player).size()-1 < id)
				{
					player.sendMessage(ChatColor.RED + "Investigated all suspects, returning back to the first suspect.");
					
					Investigate(player);
					return true;
				}
				if(suspects.get(player).size()-1 >= id && suspects.get(player).get(id).isOnline())
					{	
						Player p = suspects.get(player).get(id); 
						investigating.put(player, p); 
						player.teleport(p.getLocation()); 
						showExtraInfo(player);
					/* This makes the player teleport to the investigated players location, shows extra info. */
						return true;
					}
			}
		}else{
			player.sendMessage(ChatColor.RED + "You are not yet in investigate mode.");
			player.sendMessage(ChatColor.RED + "Use /OrP investigate");
			return true;
		}
		return false;
		
	}
	
}
