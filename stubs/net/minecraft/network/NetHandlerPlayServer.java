// Stand-in of the game's class net.minecraft.network.NetHandlerPlayServer: the server's end of a player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer
{
	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(EntityPlayerMP player)
	{
		this.field_147369_b = player;
	}

	/** Moves the player; the game also tells the player's client. */
	public void func_147364_a(double x, double y, double z, float yaw, float pitch)
	{
		field_147369_b.func_70080_a(x, y, z, yaw, pitch);
	}
}
