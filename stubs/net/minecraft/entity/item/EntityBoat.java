// Stand-in of the game's class net.minecraft.entity.item.EntityBoat: a boat.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityBoat extends Entity
{
	public EntityBoat(World world)
	{
		super(world);
	}
}
