// Stand-in of FML's cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper: a channel of messages, each through bytes.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;

public class SimpleNetworkWrapper
{
	private final String channelName;
	private final Map<Class, IMessageHandler> serverHandlers = new HashMap<Class, IMessageHandler>();
	private final Map<Integer, Class> discriminators = new HashMap<Integer, Class>();

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side)
	{
		if (discriminators.containsKey(discriminator))
		{
			throw new IllegalArgumentException("discriminator " + discriminator + " is taken on " + channelName);
		}
		discriminators.put(discriminator, message);
		if (side == Side.SERVER)
		{
			try
			{
				serverHandlers.put(message, handler.newInstance());
			}
			catch (Exception ex)
			{
				throw new RuntimeException(ex);
			}
		}
	}

	public Map<Integer, Class> getMessages()
	{
		return discriminators;
	}

	/**
	 * The message goes through bytes as on a real connection: toBytes, then a new message from the
	 * no-arg constructor and fromBytes, handed to the server's handler with the sender's connection.
	 */
	public void sendToServer(IMessage message)
	{
		IMessageHandler handler = serverHandlers.get(message.getClass());
		if (handler == null)
		{
			throw new IllegalArgumentException(message.getClass() + " is not registered on " + channelName);
		}
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		try
		{
			IMessage received = message.getClass().newInstance();
			received.fromBytes(buf);
			handler.onMessage(received, new MessageContext(Minecraft.func_71410_x().serverConnection));
		}
		catch (ReflectiveOperationException ex)
		{
			throw new RuntimeException(ex);
		}
	}
}
