// Stand-in of the game's class net.minecraft.entity.projectile.EntityArrow: an arrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityArrow extends Entity
{
	public EntityArrow(World world)
	{
		super(world);
	}
}
