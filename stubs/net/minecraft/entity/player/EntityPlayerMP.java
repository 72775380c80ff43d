// Stand-in of the game's class net.minecraft.entity.player.EntityPlayerMP: a player on the server, with its connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
	public NetHandlerPlayServer field_71135_a;

	public EntityPlayerMP(World world, String name)
	{
		super(world, name);
		this.field_71135_a = new NetHandlerPlayServer(this);
	}
}
