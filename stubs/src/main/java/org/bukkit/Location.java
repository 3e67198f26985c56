// Stand-in for the Bukkit API.
package org.bukkit;

public class Location
{
	/**
	 * Ints here; Bukkit's Location holds doubles.
	 */
	final int x, y, z;

	public Location(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getY()
	{
		return y;
	}

	public String toString()
	{
		return x + " " + y + " " + z;
	}
}
