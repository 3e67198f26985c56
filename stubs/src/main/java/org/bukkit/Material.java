// Stand-in for the Bukkit API: the ores, by numeric block id.
package org.bukkit;

public enum Material
{
	GOLD_ORE(14), IRON_ORE(15), LAPIS_ORE(21), DIAMOND_ORE(56), REDSTONE_ORE(73);

	final int id;

	Material(int id)
	{
		this.id = id;
	}

	public static Material getMaterial(int id)
	{
		for (Material m : values())
		{
			if (m.id == id) return m;
		}
		return null;
	}
}
