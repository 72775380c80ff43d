// Stand-in of the game's class net.minecraft.item.ItemBlock: the item form of a block, which places it.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	public final Block field_150939_a;

	public ItemBlock(Block block)
	{
		this.field_150939_a = block;
	}

	/** Places the block on the clicked face, tells the block who placed it, and uses up one item. */
	@Override
	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		x += side == 4 ? -1 : side == 5 ? 1 : 0;
		y += side == 0 ? -1 : side == 1 ? 1 : 0;
		z += side == 2 ? -1 : side == 3 ? 1 : 0;
		if (itemStack.field_77994_a == 0 || !world.func_147437_c(x, y, z) || !player.func_82247_a(x, y, z, side, itemStack))
		{
			return false;
		}
		if (world.func_147465_d(x, y, z, field_150939_a, 0, 3))
		{
			field_150939_a.func_149689_a(world, x, y, z, player, itemStack);
			--itemStack.field_77994_a;
		}
		return true;
	}
}
