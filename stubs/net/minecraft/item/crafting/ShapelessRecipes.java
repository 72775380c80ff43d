// Stand-in of the game's class net.minecraft.item.crafting.ShapelessRecipes: ingredients in any cells.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe
{
	private final ItemStack field_77580_a;
	public final List field_77579_b;

	public ShapelessRecipes(ItemStack output, List inputs)
	{
		this.field_77580_a = output;
		this.field_77579_b = inputs;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world)
	{
		List left = new ArrayList(field_77579_b);
		for (int slot = 0; slot < grid.func_70302_i_(); slot++)
		{
			ItemStack stack = grid.func_70301_a(slot);
			if (stack == null)
			{
				continue;
			}
			boolean found = false;
			for (Object wanted : left)
			{
				if (CraftingManager.fits((ItemStack)wanted, stack))
				{
					left.remove(wanted);
					found = true;
					break;
				}
			}
			if (!found)
			{
				return false;
			}
		}
		return left.isEmpty();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting grid)
	{
		return field_77580_a.func_77946_l();
	}
}
