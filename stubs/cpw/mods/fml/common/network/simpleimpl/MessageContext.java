// Stand-in of FML's cpw.mods.fml.common.network.simpleimpl.MessageContext: where a message came from.
package cpw.mods.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext
{
	private final NetHandlerPlayServer netHandler;

	public MessageContext(NetHandlerPlayServer netHandler)
	{
		this.netHandler = netHandler;
	}

	public NetHandlerPlayServer getServerHandler()
	{
		return netHandler;
	}
}
