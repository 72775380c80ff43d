// Stand-in of the game's class net.minecraft.entity.item.EntityItem: a dropped item stack.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	private ItemStack stack;

	public EntityItem(World world)
	{
		super(world);
		this.field_70130_N = 0.25F;
		this.field_70131_O = 0.25F;
	}

	public EntityItem(World world, double x, double y, double z, ItemStack itemStack)
	{
		this(world);
		func_70107_b(x, y, z);
		this.stack = itemStack;
	}

	public ItemStack func_92059_d()
	{
		// May be null here; the game's entity gives a stone stack instead of null.
		return stack;
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
		if (stack != null)
		{
			nbt.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
		stack = ItemStack.func_77949_a(nbt.func_74775_l("Item"));
	}
}
