// Stand-in for the Bukkit API: the file is read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
	final Map<String, Object> values = new LinkedHashMap<String, Object>();

	//A missing file gives an empty configuration.
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		try (Reader r = new FileReader(file))
		{
			config.values.putAll(new Yaml().<Map<String, Object>>load(r));
		}
		catch (IOException e)
		{
		}
		return config;
	}

	public void set(String path, Object value)
	{
		values.put(path, value);
	}

	/**
	 * Dotted paths are not split into sections here, unlike Bukkit.
	 */
	public Object get(String path)
	{
		return values.get(path);
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path)
	{
		Object v = get(path);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	/**
	 * Parent folders are not created here, unlike Bukkit's save.
	 */
	public void save(File file) throws IOException
	{
		try (Writer w = new FileWriter(file))
		{
			new Yaml().dump(values, w);
		}
	}
}
