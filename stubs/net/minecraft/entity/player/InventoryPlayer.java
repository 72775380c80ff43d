// Stand-in of the game's class net.minecraft.entity.player.InventoryPlayer: the player's 36 main slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryPlayer extends InventoryBasic
{
	public ItemStack[] field_70462_a = new ItemStack[36];
	public int field_70461_c;

	public InventoryPlayer(EntityPlayer player)
	{
		super("container.inventory", false, 0);
	}

	public ItemStack func_70448_g()
	{
		return field_70462_a[field_70461_c];
	}

	@Override
	public int func_70302_i_()
	{
		// 36 here; the game's inventory also counts its 4 armour slots, giving 40.
		return field_70462_a.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return field_70462_a[slot];
	}

	@Override
	public void func_70299_a(int slot, ItemStack itemStack)
	{
		field_70462_a[slot] = itemStack;
	}
}
