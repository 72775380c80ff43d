package mod.geochests;

/**
 * Proxy of the dedicated server, which draws nothing.
 */
public class CommonProxy
{
	public void registerRenderers()
	{
	}
}
