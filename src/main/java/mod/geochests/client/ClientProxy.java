package mod.geochests.client;

import cpw.mods.fml.client.registry.ClientRegistry;

import mod.geochests.CommonProxy;
import mod.geochests.GeoChestTileEntity;
import mod.geochests.GeoChestTileEntityRenderer;

/**
 * Proxy of the game client, which draws the chests with their own renderer.
 */
public class ClientProxy extends CommonProxy
{
	@Override
	public void registerRenderers()
	{
		ClientRegistry.bindTileEntitySpecialRenderer(GeoChestTileEntity.class, new GeoChestTileEntityRenderer());
	}
}
