// Stand-in of the game's interface net.minecraft.item.crafting.IRecipe: a crafting recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe
{
	boolean func_77569_a(InventoryCrafting grid, World world);

	ItemStack func_77572_b(InventoryCrafting grid);
}
