/*
 * Carries a chest position and a new name from client to server, where the nested Handler looks
 * the chest up through PacketHandler.getCheckedChest and renames it only when that check passes.
 */
package mod.geochests;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/**
 * Gives the chest at x, y, z the name typed on the screen. toBytes and fromBytes use the same
 * order: x, y, z, name.
 */
public class PacketGeochestRename implements IMessage {

	public int x;
	public int y;
	public int z;
	public String name;

	/**
	 * Left empty for the network layer, which builds the message this way before fromBytes fills
	 * it.
	 */
	public PacketGeochestRename() {}

	public PacketGeochestRename(int x, int y, int z, String name) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.name = name;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		name = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		ByteBufUtils.writeUTF8String(buf, name);
	}

	public static class Handler implements IMessageHandler<PacketGeochestRename, IMessage> {
		@Override
		public IMessage onMessage(PacketGeochestRename packet, MessageContext context) {
			try {
				// A null result means the position failed the server checks, so the packet is
				// dropped.
				GeoChestTileEntity chest = PacketHandler.getCheckedChest(context, packet.x, packet.y, packet.z);
				if (chest != null) {
					chest.setName(packet.name);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Null is returned after success or a printed failure alike, so no reply is ever sent.
			return null;
		}
	}

}
