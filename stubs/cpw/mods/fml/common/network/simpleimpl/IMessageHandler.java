// Stand-in of FML's cpw.mods.fml.common.network.simpleimpl.IMessageHandler: handles a message where it arrives.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>
{
	REPLY onMessage(REQ message, MessageContext ctx);
}
