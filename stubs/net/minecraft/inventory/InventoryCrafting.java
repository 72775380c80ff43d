// Stand-in of the game's class net.minecraft.inventory.InventoryCrafting: the crafting grid, row by row.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting extends InventoryBasic
{
	private final int field_70464_b;

	public InventoryCrafting(Container container, int width, int height)
	{
		super("container.crafting", false, width * height);
		this.field_70464_b = width;
	}

	public ItemStack func_70463_b(int row, int column)
	{
		return row >= 0 && row < field_70464_b && column >= 0 && column < field_70464_b ? func_70301_a(row + column * field_70464_b) : null;
	}
}
