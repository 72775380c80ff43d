// Stand-in of the game's class net.minecraft.nbt.NBTTagInt: a int tag.
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase.NBTPrimitive
{
	public NBTTagInt(int value)
	{
		super(value);
	}

	@Override
	public byte func_74732_a()
	{
		return 3;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagInt(value.intValue());
	}

	@Override
	public String toString()
	{
		return value + "";
	}
}
