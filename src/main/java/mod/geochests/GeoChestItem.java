package mod.geochests;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/**
 * Item form of the five geochests; placing it hands its stack, tag and all, to
 * GeoChest.func_149689_a.
 */
public class GeoChestItem extends ItemBlock
{
	public GeoChestItem(Block block)
	{
		super(block);
	}
}
