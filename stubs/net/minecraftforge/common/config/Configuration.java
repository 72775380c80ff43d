// Stand-in of Forge's net.minecraftforge.common.config.Configuration: a text file of categories of typed keys.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

/**
 * The file reads:
 *   # comment of the category
 *   name {
 *       I:key=12
 *       S:"key with other characters"=text
 *   }
 */
public class Configuration
{
	private final File file;
	private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();

	public Configuration(File file)
	{
		this.file = file;
		// Unlike Forge, which creates a missing file and its folders here, this stub makes the
		// file only on save.
		if (file.exists())
		{
			load();
		}
	}

	private void load()
	{
		try
		{
			ConfigCategory category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
			{
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
				{
					continue;
				}
				if (line.endsWith("{"))
				{
					category = getCategory(line.substring(0, line.length() - 1).trim());
				}
				else if (line.equals("}"))
				{
					category = null;
				}
				else if (category != null && line.indexOf('=') > 0)
				{
					char type = 'S';
					if (line.charAt(1) == ':')
					{
						type = line.charAt(0);
						line = line.substring(2);
					}
					int end = line.startsWith("\"") ? line.indexOf('"', 1) : line.indexOf('=');
					String name = line.startsWith("\"") ? line.substring(1, end) : line.substring(0, end).trim();
					category.put(name, new Property(type, line.substring(line.indexOf('=', end) + 1)));
				}
			}
		}
		catch (IOException ex)
		{
			throw new RuntimeException("Error reading " + file, ex);
		}
	}

	public ConfigCategory getCategory(String name)
	{
		ConfigCategory category = categories.get(name);
		if (category == null)
		{
			category = new ConfigCategory();
			categories.put(name, category);
		}
		return category;
	}

	/** The stored property, else a new one holding the default. */
	private Property get(String category, String key, char type, String defaultValue)
	{
		ConfigCategory group = getCategory(category);
		if (!group.containsKey(key))
		{
			group.put(key, new Property(type, defaultValue));
		}
		return group.get(key);
	}

	public Property get(String category, String key, int defaultValue)
	{
		return get(category, key, 'I', Integer.toString(defaultValue));
	}

	public Property get(String category, String key, boolean defaultValue)
	{
		return get(category, key, 'B', Boolean.toString(defaultValue));
	}

	public Property get(String category, String key, String defaultValue)
	{
		return get(category, key, 'S', defaultValue);
	}

	public void save()
	{
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file, "UTF-8"))
		{
			out.println("# Configuration file");
			for (Map.Entry<String, ConfigCategory> category : categories.entrySet())
			{
				out.println();
				if (category.getValue().getComment() != null)
				{
					for (String line : category.getValue().getComment().split("\n"))
					{
						out.println("# " + line);
					}
				}
				out.println(category.getKey() + " {");
				for (Map.Entry<String, Property> property : category.getValue().entrySet())
				{
					String name = property.getKey().matches("[A-Za-z0-9._-]+") ? property.getKey() : "\"" + property.getKey() + "\"";
					out.println("    " + property.getValue().type + ":" + name + "=" + property.getValue().getString());
				}
				out.println("}");
			}
		}
		catch (IOException ex)
		{
			throw new RuntimeException("Error writing " + file, ex);
		}
	}
}
