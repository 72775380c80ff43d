// Stand-in of the game's class net.minecraft.entity.item.EntityMinecart: a minecart.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityMinecart extends Entity
{
	public EntityMinecart(World world)
	{
		super(world);
	}
}
