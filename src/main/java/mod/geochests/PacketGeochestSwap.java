package mod.geochests;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Asks the server to swap the chest at x, y, z. toBytes and fromBytes use the same order: type,
 * x, y, z.
 */
public class PacketGeochestSwap implements IMessage {

	/**
	 * 1 swap all, 2 swap union, 3 load to empty, 4 unload to empty (see GeoChestGui).
	 */
	public int type;
	public int x;
	public int y;
	public int z;

	public PacketGeochestSwap() {}

	public PacketGeochestSwap(int type, int x, int y, int z) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		type = buf.readInt();
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(type);
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
	}

	public static class Handler implements IMessageHandler<PacketGeochestSwap, IMessage> {
		@Override
		public IMessage onMessage(PacketGeochestSwap packet, MessageContext context) {
			try {
				GeoChestTileEntity chest = PacketHandler.getCheckedChest(context, packet.x, packet.y, packet.z);
				if (chest != null) {
					chest.swap(packet.type, context.getServerHandler().field_147369_b);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return null;
		}
	}

}
