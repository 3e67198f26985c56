/*
 * Keeps a log for each player who breaks a configured ore block while logging is on. The block
 * type ids and world full times go into three parallel static lists. A player's position in
 * players is also the index of that player's entries in foundOres and time, which Tracker reads to
 * show recent finds.
 */
package com.valrevio.jeroenverstraelen;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Logger implements Listener {
	//Variables
	private boolean logging = Main.logging;
	private	ArrayList<Integer> ores = Main.ores;

	//Log
	public static ArrayList<ArrayList<Integer>> foundOres = new ArrayList<ArrayList<Integer>>();
	public static ArrayList<Player> players = new ArrayList<Player>();
	public static ArrayList<ArrayList<Integer>> time = new ArrayList<ArrayList<Integer>>();
	
	//Events
	@EventHandler
	public void BlockBreakEvent(BlockBreakEvent e)
	{
		//Is logging?
		if (logging && ores.contains(e.getBlock().getTypeId()))
		{ 
			// A player's first ore break adds the player and two empty lists together, so the
			// three lists stay aligned.
			if(!players.contains(e.getPlayer()))
			{
				players.add(e.getPlayer());
				foundOres.add(new ArrayList<Integer>());
				time.add(new ArrayList<Integer>());
			}
			int id = players.indexOf(e.getPlayer());
			ArrayList<Integer> fo = new ArrayList<Integer>();
			ArrayList<Integer> t = new ArrayList<Integer>();
			//if empty create new.
			if(!foundOres.get(id).isEmpty())
			{
				fo.addAll(foundOres.get(id));
				t.addAll(time.get(id));
			}
			fo.add(e.getBlock().getTypeId());
			t.add((int) e.getPlayer().getWorld().getFullTime());
			foundOres.set(id, fo);
			time.set(id, t);
		}
	}
	//Remove player on leave
	@EventHandler
	public void PlayerLeave(PlayerQuitEvent e)
	{
		int index = players.indexOf(e.getPlayer());
		if(index != -1)
		{
			// All three removals use the same index to keep the lists aligned.
			players.remove(index);
			foundOres.remove(index);
			time.remove(index);
		}
	}
}
