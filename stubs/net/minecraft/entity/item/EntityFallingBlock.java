// Stand-in of the game's class net.minecraft.entity.item.EntityFallingBlock: a falling block.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity
{
	public EntityFallingBlock(World world)
	{
		super(world);
	}
}
