// Stand-in of the game's class net.minecraft.block.BlockDirectional: a block facing one of four ways.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockDirectional extends Block
{
	protected BlockDirectional(Material material)
	{
		super(material);
	}
}
