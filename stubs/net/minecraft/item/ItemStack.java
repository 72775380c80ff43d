// Stand-in of the game's class net.minecraft.item.ItemStack: an item, a count, a damage value and a tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
	public int field_77994_a;
	public NBTTagCompound field_77990_d;
	private Item field_151002_e;
	private int field_77991_e;

	public ItemStack(Block block)
	{
		this(block, 1, 0);
	}

	public ItemStack(Block block, int count, int damage)
	{
		this(Item.func_150898_a(block), count, damage);
	}

	public ItemStack(Item item)
	{
		this(item, 1, 0);
	}

	public ItemStack(Item item, int count)
	{
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int damage)
	{
		this.field_151002_e = item;
		this.field_77994_a = count;
		// A negative damage is kept as it is here, while the game's constructor raises it to 0.
		this.field_77991_e = damage;
	}

	public Item func_77973_b()
	{
		return field_151002_e;
	}

	public int func_77960_j()
	{
		return field_77991_e;
	}

	public NBTTagCompound func_77978_p()
	{
		return field_77990_d;
	}

	public void func_77982_d(NBTTagCompound tag)
	{
		field_77990_d = tag;
	}

	public ItemStack func_151001_c(String name)
	{
		if (field_77990_d == null)
		{
			field_77990_d = new NBTTagCompound();
		}
		if (!field_77990_d.func_74764_b("display"))
		{
			field_77990_d.func_74782_a("display", new NBTTagCompound());
		}
		field_77990_d.func_74775_l("display").func_74778_a("Name", name);
		return this;
	}

	/** The name set with func_151001_c, or "" when there is none. */
	public String func_82833_r()
	{
		// Without a set name this gives "", where the game's class falls back to the item's own
		// name.
		return field_77990_d == null ? "" : field_77990_d.func_74775_l("display").func_74779_i("Name");
	}

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
		if (field_77990_d != null)
		{
			copy.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		}
		return copy;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		nbt.func_74777_a("id", (short)Item.func_150891_b(field_151002_e));
		nbt.func_74774_a("Count", (byte)field_77994_a);
		nbt.func_74777_a("Damage", (short)field_77991_e);
		if (field_77990_d != null)
		{
			nbt.func_74782_a("tag", field_77990_d);
		}
		return nbt;
	}

	/** Null when the saved id names no item. */
	public static ItemStack func_77949_a(NBTTagCompound nbt)
	{
		Item item = Item.func_150899_d(nbt.func_74765_d("id"));
		if (item == null)
		{
			return null;
		}
		ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
		if (nbt.func_74764_b("tag"))
		{
			stack.field_77990_d = nbt.func_74775_l("tag");
		}
		return stack;
	}
}
