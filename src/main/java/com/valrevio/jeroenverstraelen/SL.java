/*
 * Writes a YamlConfiguration to a file, printing the stack trace instead of throwing when the
 * write fails.
 */
package com.valrevio.jeroenverstraelen;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class SL {

	//Save a config to its file
	public void save(YamlConfiguration Config, File file)
	{
		try
		{
			Config.save(file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
