// Stand-in of the game's class net.minecraft.nbt.NBTTagString: a string tag.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase
{
	private final String data;

	public NBTTagString(String data)
	{
		// Keeps null; the game's class throws instead.
		this.data = data;
	}

	public String func_150285_a_()
	{
		return data;
	}

	@Override
	public byte func_74732_a()
	{
		return 8;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagString(data);
	}

	@Override
	public String toString()
	{
		return "\"" + data + "\"";
	}
}
