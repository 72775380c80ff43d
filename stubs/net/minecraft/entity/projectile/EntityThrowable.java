// Stand-in of the game's class net.minecraft.entity.projectile.EntityThrowable: a thrown thing.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity
{
	public EntityThrowable(World world)
	{
		super(world);
	}
}
