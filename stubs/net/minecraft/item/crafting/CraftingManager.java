// Stand-in of the game's class net.minecraft.item.crafting.CraftingManager: the recipes, and the look-up for a grid.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager
{
	private static final CraftingManager field_77597_a = new CraftingManager();
	private final List field_77598_b = new ArrayList();

	public static CraftingManager func_77594_a()
	{
		return field_77597_a;
	}

	public List func_77592_b()
	{
		return field_77598_b;
	}

	/** The rows of the pattern come first, then each key character with its item, block or stack. */
	public ShapedRecipes func_92103_a(ItemStack output, Object... params)
	{
		List<String> rows = new ArrayList<String>();
		int i = 0;
		while (params[i] instanceof String)
		{
			rows.add((String)params[i++]);
		}
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; i < params.length; i += 2)
		{
			keys.put((Character)params[i], toStack(params[i + 1]));
		}
		int width = rows.get(0).length();
		ItemStack[] items = new ItemStack[width * rows.size()];
		for (int y = 0; y < rows.size(); y++)
		{
			for (int x = 0; x < width; x++)
			{
				items[x + y * width] = keys.get(rows.get(y).charAt(x));
			}
		}
		ShapedRecipes recipe = new ShapedRecipes(width, rows.size(), items, output);
		field_77598_b.add(recipe);
		return recipe;
	}

	public void func_77596_b(ItemStack output, Object... params)
	{
		List inputs = new ArrayList();
		for (Object param : params)
		{
			inputs.add(toStack(param));
		}
		field_77598_b.add(new ShapelessRecipes(output, inputs));
	}

	private static ItemStack toStack(Object param)
	{
		return param instanceof ItemStack ? (ItemStack)param : param instanceof Item ? new ItemStack((Item)param, 1, 32767) : new ItemStack((Block)param, 1, 32767);
	}

	/** A grid cell fits a wanted stack by item, and by damage unless the wanted damage is 32767. */
	static boolean fits(ItemStack wanted, ItemStack actual)
	{
		if (wanted == null || actual == null)
		{
			return wanted == actual;
		}
		return wanted.func_77973_b() == actual.func_77973_b() && (wanted.func_77960_j() == 32767 || wanted.func_77960_j() == actual.func_77960_j());
	}

	/** The result of the first recipe the grid matches, or null. */
	public ItemStack func_82787_a(InventoryCrafting grid, World world)
	{
		for (Object recipe : field_77598_b)
		{
			if (((IRecipe)recipe).func_77569_a(grid, world))
			{
				return ((IRecipe)recipe).func_77572_b(grid);
			}
		}
		return null;
	}
}
