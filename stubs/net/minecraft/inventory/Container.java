// Stand-in of the game's class net.minecraft.inventory.Container: the slots a screen shows for an inventory.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container
{
	public List field_75151_b = new ArrayList();

	protected Slot func_75146_a(Slot slot)
	{
		field_75151_b.add(slot);
		return slot;
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	public void func_75134_a(EntityPlayer player)
	{
	}
}
