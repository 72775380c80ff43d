package mod.geochests;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Gives the chest at x, y, z its container on the server and its screen on the client. The id is
 * 0, the only screen of the mod.
 */
public class GuiHandler implements IGuiHandler
{
	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity instanceof GeoChestTileEntity)
		{
			return new GeoChestContainer((GeoChestTileEntity)tileEntity);
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity instanceof GeoChestTileEntity)
		{
			return new GeoChestGui((GeoChestTileEntity)tileEntity);
		}
		return null;
	}
}
