// Stand-in of the game's class net.minecraft.item.crafting.ShapedRecipes: a pattern that may sit anywhere in the grid.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe
{
	public final int field_77576_b;
	public final int field_77577_c;
	public final ItemStack[] field_77574_d;
	private final ItemStack field_77575_e;

	public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output)
	{
		this.field_77576_b = width;
		this.field_77577_c = height;
		this.field_77574_d = items;
		this.field_77575_e = output;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world)
	{
		for (int left = 0; left <= 3 - field_77576_b; left++)
		{
			for (int top = 0; top <= 3 - field_77577_c; top++)
			{
				// Tries the pattern only as written, while the game's class also tries it mirrored
				// left to right at each offset.
				if (matchesAt(grid, left, top))
				{
					return true;
				}
			}
		}
		return false;
	}

	private boolean matchesAt(InventoryCrafting grid, int left, int top)
	{
		for (int column = 0; column < 3; column++)
		{
			for (int row = 0; row < 3; row++)
			{
				int x = column - left;
				int y = row - top;
				ItemStack wanted = x >= 0 && y >= 0 && x < field_77576_b && y < field_77577_c ? field_77574_d[x + y * field_77576_b] : null;
				if (!CraftingManager.fits(wanted, grid.func_70463_b(column, row)))
				{
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting grid)
	{
		return field_77575_e.func_77946_l();
	}
}
