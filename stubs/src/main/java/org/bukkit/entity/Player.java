// Stand-in for the Bukkit API: a player on the stand-in server.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	final String name;
	final World world;
	final PrintStream out;
	Location location;
	public boolean op;
	public final Set<String> permissions = new HashSet<String>();
	public final Set<Player> hiddenFrom = new LinkedHashSet<Player>();

	public Player(String name, Location location, World world, PrintStream out)
	{
		this.name = name;
		this.location = location;
		this.world = world;
		this.out = out;
	}

	public void sendMessage(String message)
	{
		out.println("[" + name + "] " + message);
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return world;
	}

	/**
	 * Bukkit's teleport returns a boolean and fires a teleport event; this stub just moves the
	 * player.
	 */
	public void teleport(Location location)
	{
		this.location = location;
	}

	public boolean isOp()
	{
		return op;
	}

	//A permission that no plugin declares is granted to operators.
	public boolean hasPermission(String node)
	{
		return op || permissions.contains(node);
	}

	public void hidePlayer(Player player)
	{
		if (player != this) player.hiddenFrom.add(this);
	}

	public void showPlayer(Player player)
	{
		player.hiddenFrom.remove(this);
	}

	public boolean isOnline()
	{
		return Arrays.asList(Bukkit.getOnlinePlayers()).contains(this);
	}

	public String getPlayerListName()
	{
		return name;
	}

	public String toString()
	{
		return name;
	}
}
