// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit
{
	static Server server;

	public static Player[] getOnlinePlayers()
	{
		return server.players.values().toArray(new Player[0]);
	}
}
