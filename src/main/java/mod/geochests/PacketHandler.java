package mod.geochests;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The mod's channel. The screen sends the three packets; each is handled on the server.
 */
public class PacketHandler
{
	public static SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel("ModGeochests");

	public static void initPackets()
	{
		network.registerMessage(PacketGeochestSwap.Handler.class, PacketGeochestSwap.class, 0, Side.SERVER);
		network.registerMessage(PacketGeochestToggleOption.Handler.class, PacketGeochestToggleOption.class, 1, Side.SERVER);
		network.registerMessage(PacketGeochestRename.Handler.class, PacketGeochestRename.class, 2, Side.SERVER);
	}

	/**
	 * The position comes from the sender, so the handler checks it again on the server: not
	 * remote, block loaded, player within the 64.0 limit of the block centre, and a
	 * GeoChestTileEntity there. Null when a check fails.
	 */
	public static GeoChestTileEntity getCheckedChest(MessageContext context, int x, int y, int z)
	{
		EntityPlayer player = context.getServerHandler().field_147369_b;
		World world = player.field_70170_p;
		if (!world.field_72995_K
				&& world.func_72899_e(x, y, z)
				&& player.func_70092_e(x + 0.5D, y + 0.5D, z + 0.5D) <= 64.0D
				&& world.func_147438_o(x, y, z) instanceof GeoChestTileEntity)
		{
			return (GeoChestTileEntity)world.func_147438_o(x, y, z);
		}
		return null;
	}
}
