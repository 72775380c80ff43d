// Stand-in of the game's class net.minecraft.entity.item.EntityXPOrb: an experience orb.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity
{
	public EntityXPOrb(World world)
	{
		super(world);
	}
}
