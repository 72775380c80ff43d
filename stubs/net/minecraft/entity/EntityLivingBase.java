// Stand-in of the game's class net.minecraft.entity.EntityLivingBase: a living entity.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
	public EntityLivingBase(World world)
	{
		super(world);
	}
}
