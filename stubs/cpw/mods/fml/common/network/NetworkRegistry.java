// Stand-in of FML's cpw.mods.fml.common.network.NetworkRegistry: the mods' channels and GUI handlers.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry
{
	INSTANCE;

	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
	private final Map<String, SimpleNetworkWrapper> channels = new HashMap<String, SimpleNetworkWrapper>();

	public SimpleNetworkWrapper newSimpleChannel(String name)
	{
		SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
		// A reused name silently replaces the earlier channel here; FML throws on a channel name
		// that is already registered.
		channels.put(name, channel);
		return channel;
	}

	public Map<String, SimpleNetworkWrapper> getChannels()
	{
		return channels;
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		guiHandlers.put(mod, handler);
	}

	public IGuiHandler getGuiHandler(Object mod)
	{
		return guiHandlers.get(mod);
	}
}
