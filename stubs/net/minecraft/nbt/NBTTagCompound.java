// Stand-in of the game's class net.minecraft.nbt.NBTTagCompound: named tags; an absent key reads as 0, "" or false.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
	/**
	 * Keys keep the order they were put in, which the game's HashMap-backed compound does not
	 * promise, so toString and copies here follow insertion order.
	 */
	private Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

	public Set<String> func_150296_c()
	{
		return tagMap.keySet();
	}

	public void func_74782_a(String key, NBTBase tag)
	{
		tagMap.put(key, tag);
	}

	public void func_74757_a(String key, boolean value)
	{
		func_74774_a(key, (byte)(value ? 1 : 0));
	}

	public void func_74774_a(String key, byte value)
	{
		tagMap.put(key, new NBTTagByte(value));
	}

	public void func_74777_a(String key, short value)
	{
		tagMap.put(key, new NBTTagShort(value));
	}

	public void func_74768_a(String key, int value)
	{
		tagMap.put(key, new NBTTagInt(value));
	}

	public void func_74780_a(String key, double value)
	{
		tagMap.put(key, new NBTTagDouble(value));
	}

	public void func_74776_a(String key, float value)
	{
		tagMap.put(key, new NBTTagFloat(value));
	}

	public void func_74778_a(String key, String value)
	{
		tagMap.put(key, new NBTTagString(value));
	}

	private NBTBase.NBTPrimitive number(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTBase.NBTPrimitive ? (NBTBase.NBTPrimitive)tag : new NBTTagByte((byte)0);
	}

	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	public byte func_74771_c(String key)
	{
		return number(key).func_150290_f();
	}

	public short func_74765_d(String key)
	{
		return number(key).func_150289_e();
	}

	public int func_74762_e(String key)
	{
		return number(key).func_150287_d();
	}

	public double func_74769_h(String key)
	{
		return number(key).func_150286_g();
	}

	public float func_74760_g(String key)
	{
		return number(key).func_150288_h();
	}

	public String func_74779_i(String key)
	{
		NBTBase tag = tagMap.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString)tag).func_150285_a_() : "";
	}

	public NBTBase func_74781_a(String key)
	{
		return tagMap.get(key);
	}

	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase tag = tagMap.get(key);
		// A key holding some other tag type gives a new, detached empty compound here, where the
		// game's class throws instead.
		return tag instanceof NBTTagCompound ? (NBTTagCompound)tag : new NBTTagCompound();
	}

	/** The stored list when its type matches (or it is empty), else a new detached empty list. */
	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase tag = tagMap.get(key);
		if (tag instanceof NBTTagList)
		{
			NBTTagList list = (NBTTagList)tag;
			if (list.func_74745_c() == 0 || list.func_150303_d() == type)
			{
				return list;
			}
		}
		return new NBTTagList();
	}

	public boolean func_74764_b(String key)
	{
		return tagMap.containsKey(key);
	}

	public void func_82580_o(String key)
	{
		tagMap.remove(key);
	}

	public boolean func_82582_d()
	{
		return tagMap.isEmpty();
	}

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet())
		{
			copy.func_74782_a(entry.getKey(), entry.getValue().func_74737_b());
		}
		return copy;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound)other).tagMap);
	}

	@Override
	public int hashCode()
	{
		return tagMap.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> entry : tagMap.entrySet())
		{
			text.append(entry.getKey()).append(':').append(entry.getValue()).append(',');
		}
		return text.append('}').toString();
	}
}
