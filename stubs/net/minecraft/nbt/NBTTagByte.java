// Stand-in of the game's class net.minecraft.nbt.NBTTagByte: a byte tag.
package net.minecraft.nbt;

public class NBTTagByte extends NBTBase.NBTPrimitive
{
	public NBTTagByte(byte value)
	{
		super(value);
	}

	@Override
	public byte func_74732_a()
	{
		return 1;
	}

	@Override
	public NBTBase func_74737_b()
	{
		return new NBTTagByte(value.byteValue());
	}

	@Override
	public String toString()
	{
		return value + "b";
	}
}
