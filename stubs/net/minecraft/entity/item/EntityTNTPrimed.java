// Stand-in of the game's class net.minecraft.entity.item.EntityTNTPrimed: lit TNT.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity
{
	public EntityTNTPrimed(World world)
	{
		super(world);
	}
}
