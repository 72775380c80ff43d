// Stand-in of the game's class net.minecraft.nbt.NBTBase: the base of every NBT tag.
package net.minecraft.nbt;

public abstract class NBTBase
{
	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NBTBase && ((NBTBase)other).func_74732_a() == func_74732_a() && toString().equals(other.toString());
	}

	@Override
	public int hashCode()
	{
		return toString().hashCode() ^ func_74732_a();
	}

	/** A number tag: byte, short, int, long, float or double, told apart by its id and suffix. */
	public abstract static class NBTPrimitive extends NBTBase
	{
		protected final Number value;

		protected NBTPrimitive(Number value)
		{
			this.value = value;
		}

		public int func_150287_d() { return value.intValue(); }
		public short func_150289_e() { return value.shortValue(); }
		public byte func_150290_f() { return value.byteValue(); }
		public double func_150286_g() { return value.doubleValue(); }
		public float func_150288_h() { return value.floatValue(); }
	}
}
