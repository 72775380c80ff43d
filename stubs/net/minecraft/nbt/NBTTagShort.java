// Stand-in of the game's class net.minecraft.nbt.NBTTagShort: a short tag.
package net.minecraft.nbt;

public class NBTTagShort extends NBTBase.NBTPrimitive
{
	public NBTTagShort(short value)
	{
		super(value);
	}

	@Override
	public byte func_74732_a()
	{
		return 2;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagShort(value.shortValue());
	}

	@Override
	public String toString()
	{
		return value + "s";
	}
}
