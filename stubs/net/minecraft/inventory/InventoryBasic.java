// Stand-in of the game's class net.minecraft.inventory.InventoryBasic: a plain array of slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory
{
	private final String field_70483_a;
	private final ItemStack[] field_70482_c;

	public InventoryBasic(String name, boolean hasCustomName, int size)
	{
		this.field_70483_a = name;
		this.field_70482_c = new ItemStack[size];
	}

	@Override
	public int func_70302_i_()
	{
		return field_70482_c.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return slot >= 0 && slot < field_70482_c.length ? field_70482_c[slot] : null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemStack)
	{
		// Stores the stack as given, where the game's class also cuts its count to the inventory's
		// stack limit and marks the inventory changed.
		field_70482_c[slot] = itemStack;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemStack)
	{
		return true;
	}
}
