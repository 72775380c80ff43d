// Stand-in of Forge's net.minecraftforge.common.config.Property: one typed value of a config file.
package net.minecraftforge.common.config;

public class Property
{
	/** The value's type as the file writes it: I, B or S. */
	final char type;
	private String value;

	public Property(char type, String value)
	{
		this.type = type;
		this.value = value;
	}

	public String getString()
	{
		return value;
	}

	/** -1 when the value is not a whole number. */
	public int getInt()
	{
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException ex)
		{
			return -1;
		}
	}

	public boolean getBoolean(boolean defaultValue)
	{
		if ("true".equalsIgnoreCase(value.trim()) || "false".equalsIgnoreCase(value.trim()))
		{
			return Boolean.parseBoolean(value.trim());
		}
		return defaultValue;
	}

	@Override
	public String toString()
	{
		return value;
	}
}
