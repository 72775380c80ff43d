// Stand-in of the game's class net.minecraft.block.BlockContainer: a block whose tile entity the world makes and removes.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block implements ITileEntityProvider
{
	protected BlockContainer(Material material)
	{
		// The game's constructor also marks the block as one that has a tile entity.
		super(material);
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int metadata)
	{
		super.func_149749_a(world, x, y, z, block, metadata);
		world.func_147475_p(x, y, z);
	}

	@Override
	public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventParam)
	{
		super.func_149696_a(world, x, y, z, eventId, eventParam);
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		return tileEntity != null && tileEntity.func_145842_c(eventId, eventParam);
	}
}
