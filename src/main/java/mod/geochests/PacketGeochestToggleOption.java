/*
 * Network message that asks for one boolean option of a geochest to be flipped, carrying an option
 * code and the chest's block coordinates. toBytes and fromBytes write and read four ints in the
 * same order of option, x, y, z, so both sides must agree on that order. Handler looks the chest
 * up through PacketHandler.getCheckedChest, flips the chosen option and sends no reply.
 */
package mod.geochests;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class PacketGeochestToggleOption implements IMessage {

    /**
     * Option codes sent in the option field; the handler ignores any other value.
     */
    public static final int OPTION_DIG_DOWN = 1;
    public static final int OPTION_REDSTONE_TRIGGERABLE = 2;
    public static final int OPTION_ORIENTATION_LOCKED = 3;
    public static final int OPTION_CHAINABLE = 4;
    
	public int x;
	public int y;
	public int z;
	public int option;
	
	/**
	 * The network framework creates the message through this empty constructor before fromBytes
	 * fills the fields.
	 */
	public PacketGeochestToggleOption() {}
	
	public PacketGeochestToggleOption(int option,  int x, int y, int z) {
	    this.option = option;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
	    option = buf.readInt();
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
	    buf.writeInt(option);
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
	}
	
	
	public static class Handler implements IMessageHandler<PacketGeochestToggleOption, IMessage> {
		@Override
        public IMessage onMessage(PacketGeochestToggleOption packet, MessageContext context) {
            try {
	            // A null result leaves the chest untouched, so a lookup that fails changes
	            // nothing.
	            GeoChestTileEntity chest = PacketHandler.getCheckedChest(context, packet.x, packet.y, packet.z);
	            if (chest != null) {
        	        // Each case reads the current value and writes its opposite, so sending the
        	        // same packet twice restores the original setting.
        	        switch (packet.option) {
        	        case OPTION_DIG_DOWN:
        	            chest.setDigDown(!chest.getDigDown());
        	            break;
                    case OPTION_REDSTONE_TRIGGERABLE:
                        chest.setRedstoneTriggerable(!chest.getRedstoneTriggerable());
                        break;
                    case OPTION_ORIENTATION_LOCKED:
                        chest.setOrientationLocked(!chest.getOrientationLocked());
                        break;
                    case OPTION_CHAINABLE:
                        chest.setChainable(!chest.getChainable());
                        break;
        	        }
	            }
            } catch (Exception ex) {
                // Any exception is printed and swallowed so a bad packet cannot escape the
                // handler.
                ex.printStackTrace();
            }
            // Returning null means no reply message is sent.
            return null;
        }
	}

}
