// Stand-in of the game's class net.minecraft.nbt.NBTTagFloat: a float tag.
package net.minecraft.nbt;

public class NBTTagFloat extends NBTBase.NBTPrimitive
{
	public NBTTagFloat(float value)
	{
		super(value);
	}

	@Override
	public byte func_74732_a()
	{
		return 5;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagFloat(value.floatValue());
	}

	@Override
	public String toString()
	{
		return value + "f";
	}
}
