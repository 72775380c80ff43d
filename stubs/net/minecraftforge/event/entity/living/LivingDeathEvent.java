// Stand-in of Forge's net.minecraftforge.event.entity.living.LivingDeathEvent: a living entity is about to die.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingDeathEvent extends LivingEvent
{
	public LivingDeathEvent(EntityLivingBase entity)
	{
		super(entity);
	}
}
