package mod.geochests;

import static org.junit.Assert.*;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The three packets, sent on the mod's channel, act on the server chest of the player who sent them. */
public class PacketTest
{
	private World world;
	private GeoChestTileEntity chest;

	@BeforeClass
	public static void load() throws Exception
	{
		Game.load();
	}

	/** A small chest facing north at 0, 64, 0 with wool in front of it (0, 64, 1), sent to by a player at x, y, z. */
	private void chestIn(World world, double x, double y, double z)
	{
		this.world = world;
		chest = Game.place(world, new ItemStack(ModGeoChests.smallGeochest), 0, 64, 0, 0.0F);
		world.func_147465_d(0, 64, 1, Blocks.field_150325_L, 0, 2);
		world.func_147465_d(1, 64, 0, Blocks.field_150348_b, 0, 2);
		from(x, y, z);
	}

	private void from(double x, double y, double z)
	{
		EntityPlayerMP player = Game.player(world, x, y, z, 0.0F, null);
		Minecraft.func_71410_x().serverConnection = player.field_71135_a;
	}

	@Before
	public void serverChest()
	{
		chestIn(Game.serverWorld(), 0.5, 64, -2.5);
	}

	private static void send(IMessage packet)
	{
		PacketHandler.network.sendToServer(packet);
	}

	/** Name, the four options, and the blocks in front of and beside the chest. */
	private String state()
	{
		return chest.getName() + " " + chest.getDigDown() + chest.getRedstoneTriggerable() + chest.getOrientationLocked() + chest.getChainable()
				+ " " + Block.func_149682_b(world.func_147439_a(0, 64, 1)) + " " + Block.func_149682_b(world.func_147439_a(1, 64, 0));
	}

	private void sendAllTo(int x, int y, int z)
	{
		send(new PacketGeochestSwap(1, x, y, z));
		for (int option = 1; option <= 4; option++)
		{
			send(new PacketGeochestToggleOption(option, x, y, z));
		}
		send(new PacketGeochestRename(x, y, z, "Vault"));
	}

	@Test
	public void swapToggleAndRenameActOnTheServerChest()
	{
		send(new PacketGeochestSwap(1, 0, 64, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, 1));
		assertEquals(35, chest.getBlockIDFromInventory(2, 4, 0));

		boolean triggerable = chest.getRedstoneTriggerable();
		send(new PacketGeochestToggleOption(PacketGeochestToggleOption.OPTION_REDSTONE_TRIGGERABLE, 0, 64, 0));
		assertEquals(!triggerable, chest.getRedstoneTriggerable());

		send(new PacketGeochestRename(0, 64, 0, "Vault \u00e9"));
		assertEquals("Vault \u00e9", chest.getName());
	}

	@Test
	public void eachOptionCodeFlipsItsOwnOptionAndBackAgain()
	{
		boolean[] start = {chest.getDigDown(), chest.getRedstoneTriggerable(), chest.getOrientationLocked(), chest.getChainable()};
		String before = state();
		for (int option = 1; option <= 4; option++)
		{
			send(new PacketGeochestToggleOption(option, 0, 64, 0));
			boolean[] now = {chest.getDigDown(), chest.getRedstoneTriggerable(), chest.getOrientationLocked(), chest.getChainable()};
			for (int o = 0; o < 4; o++)
			{
				assertEquals("option " + option, o == option - 1, now[o] != start[o]);
			}
			send(new PacketGeochestToggleOption(option, 0, 64, 0));
			assertEquals(before, state());
		}
		send(new PacketGeochestToggleOption(5, 0, 64, 0));
		send(new PacketGeochestToggleOption(0, 0, 64, 0));
		assertEquals(before, state());
	}

	@Test
	public void eachCheckOfTheServerRefusesThePackets()
	{
		String untouched = state();

		// no geochest at the position: a stone block
		sendAllTo(1, 64, 0);
		assertEquals(untouched, state());

		// farther than 8 blocks from the chest's centre; at 8 it still acts
		from(0.5, 64.5, -7.6);
		sendAllTo(0, 64, 0);
		assertEquals(untouched, state());
		from(0.5, 64.5, -7.5);
		send(new PacketGeochestRename(0, 64, 0, "Near"));
		assertEquals("Near", chest.getName());

		// the chest's chunk is not loaded
		serverChest();
		world.unloadChunk(0, 0);
		sendAllTo(0, 64, 0);
		assertEquals(untouched, state());

		// the sender's world is remote
		chestIn(Game.clientWorld(), 0.5, 64, -2.5);
		sendAllTo(0, 64, 0);
		assertEquals(untouched, state());
	}
}
