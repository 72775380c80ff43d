// Stand-in of the game's class net.minecraft.nbt.NBTTagList: a list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private List<NBTBase> tagList = new ArrayList<NBTBase>();
	private byte tagType = 0;

	/** The first tag sets the list's type; a tag of another type is refused. */
	public void func_74742_a(NBTBase tag)
	{
		if (tagType == 0)
		{
			tagType = tag.func_74732_a();
		}
		else if (tagType != tag.func_74732_a())
		{
			return;
		}
		tagList.add(tag);
	}

	public int func_74745_c()
	{
		return tagList.size();
	}

	public int func_150303_d()
	{
		return tagType;
	}

	/** Out of range, or not a compound list, gives a new empty compound. */
	public NBTTagCompound func_150305_b(int index)
	{
		if (index >= 0 && index < tagList.size() && tagList.get(index) instanceof NBTTagCompound)
		{
			return (NBTTagCompound)tagList.get(index);
		}
		return new NBTTagCompound();
	}

	public String func_150307_f(int index)
	{
		if (index >= 0 && index < tagList.size() && tagList.get(index) instanceof NBTTagString)
		{
			return ((NBTTagString)tagList.get(index)).func_150285_a_();
		}
		return "";
	}

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : tagList)
		{
			copy.func_74742_a(tag.func_74737_b());
		}
		return copy;
	}

	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder("[");
		for (int i = 0; i < tagList.size(); i++)
		{
			text.append(i).append(':').append(tagList.get(i)).append(',');
		}
		return text.append(']').toString();
	}
}
