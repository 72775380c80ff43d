// Stand-in of the game's interface net.minecraft.block.ITileEntityProvider: a block that has a tile entity.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
	TileEntity func_149915_a(World world, int metadata);
}
