// Stand-in of the game's class net.minecraft.network.play.server.S35PacketUpdateTileEntity: a tile entity's data sent to clients.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet
{
	private NBTTagCompound field_148860_e;

	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound nbt)
	{
		this.field_148860_e = nbt;
	}

	public NBTTagCompound func_148857_g()
	{
		return field_148860_e;
	}
}
