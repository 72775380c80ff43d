// Stand-in of the game's class net.minecraft.nbt.NBTTagDouble: a double tag.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase.NBTPrimitive
{
	public NBTTagDouble(double value)
	{
		super(value);
	}

	@Override
	public byte func_74732_a()
	{
		return 6;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagDouble(value.doubleValue());
	}

	@Override
	public String toString()
	{
		return value + "d";
	}
}
