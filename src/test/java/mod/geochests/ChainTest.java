package mod.geochests;

import static org.junit.Assert.*;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Geochests inside a chest's cube swap their own cubes in the same swap. Chest T stands at
 * 0, 64, 0 facing north (its cube z 1..3, a small one's z 1..5); the chests in its cube face north
 * too unless told otherwise, so a tiny one at z reaches z + 1 .. z + 3.
 */
public class ChainTest
{
	private static final Block WOOL = Blocks.field_150325_L;

	@BeforeClass
	public static void load() throws Exception
	{
		Game.load("limitations {\n    I:maxChestsInChain=2\n    I:maxBlocksInChain=100\n"
				+ "    I:maxSizeInChain=5\n    I:maxNBTInChain=200\n}\n");
	}

	/** A chained chest swaps its cube going in and again as it lands. */
	@Test
	public void chainedChestSwapsItsCubeGoingInAndLanding()
	{
		World world = world(ModGeoChests.tinyGeochest);
		place(world, 2, 0.0F);
		world.func_147465_d(1, 64, 1, WOOL, 0, 2);
		world.func_147465_d(1, 65, 5, WOOL, 0, 2);
		EntityPlayerMP player = click(world);
		assertSame(Blocks.field_150350_a, world.func_147439_a(1, 64, 1));
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, 2));
		assertSame(Blocks.field_150350_a, world.func_147439_a(1, 65, 5));
		assertEquals(2, stored(world, 0));

		click(world);
		assertSame(WOOL, world.func_147439_a(1, 64, 1));
		assertSame(WOOL, world.func_147439_a(1, 65, 5));
		assertEquals(0, stored(world, 2));
		assertEquals(0, stored(world, 0));
		assertTrue(player.receivedChat.isEmpty());
	}

	/** Past each limit the whole swap is refused before anything moves, with that limit's message. */
	@Test
	public void eachLimitRefusesTheWholeSwapWithItsMessage()
	{
		// Three tiny chests, each in the cube of the one before.
		World world = world(ModGeoChests.tinyGeochest);
		place(world, 2, 0.0F);
		place(world, 4, 0.0F);
		// The redstone path refuses as well, and has no player to tell.
		assertRefused(world, 2, null);
		assertRefused(world, 2, "Too many chests to swap!  Max = 2");

		// A small chest with one chained: 125 + 9 blocks.
		world = world(ModGeoChests.smallGeochest);
		place(world, 3, 0.0F);
		assertRefused(world, 3, "Too many blocks to swap!  Max = 100");

		// Two tiny chests, 54 blocks, but the merged cubes are 6 deep.
		world = world(ModGeoChests.tinyGeochest);
		place(world, 3, 0.0F);
		assertRefused(world, 3, "Too large an area to swap!  Max = 5x5x5");

		// The chained chest's data with a 100-letter name is longer than 200 characters.
		world = world(ModGeoChests.tinyGeochest);
		char[] name = new char[100];
		Arrays.fill(name, 'n');
		place(world, 2, 0.0F).setName(new String(name));
		assertRefused(world, 2, "Too complex to swap!  Max = 200 bytes");
	}

	/** A chest that is not chainable moves as a plain block with its data; its cube stays put. */
	@Test
	public void nonChainableChestMovesAsABlockWithItsData()
	{
		World world = world(ModGeoChests.tinyGeochest);
		GeoChestTileEntity inner = place(world, 2, 0.0F);
		world.func_147465_d(1, 65, 5, WOOL, 0, 2);
		inner.swap(1, null);
		inner.setChainable(false);
		inner.setName("Box");
		world.func_147465_d(1, 65, 5, Blocks.field_150348_b, 0, 2);

		click(world);
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, 2));
		assertSame(Blocks.field_150348_b, world.func_147439_a(1, 65, 5));
		click(world);
		inner = (GeoChestTileEntity)world.func_147438_o(0, 64, 2);
		assertEquals("Box", inner.getName());
		assertFalse(inner.getChainable());
		assertEquals(1, stored(world, 2));
		assertSame(Blocks.field_150348_b, world.func_147439_a(1, 65, 5));
	}

	/** T's cube holds a chest facing south, whose cube holds T: neither takes the other's cells. */
	@Test
	public void chestsInEachOthersCubesDoNotLoop()
	{
		World world = world(ModGeoChests.tinyGeochest);
		place(world, 2, 180.0F);
		world.func_147465_d(1, 64, 0, WOOL, 0, 2);
		world.func_147465_d(-1, 64, 1, WOOL, 0, 2);
		GeoChestTileEntity chest = (GeoChestTileEntity)world.func_147438_o(0, 64, 0);

		click(world);
		assertSame(chest, world.func_147438_o(0, 64, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(1, 64, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(-1, 64, 1));
		assertEquals(2, stored(world, 0));
		click(world);
		assertSame(WOOL, world.func_147439_a(1, 64, 0));
		assertSame(WOOL, world.func_147439_a(-1, 64, 1));
		assertEquals(0, stored(world, 2));
		assertSame(chest, world.func_147438_o(0, 64, 0));
	}

	/** T digs down, and a chest on its floor reaches into T's cube: T keeps the cells of its own cube. */
	@Test
	public void aChainedChestLeavesTheCubeOfAChestThatDigsDown()
	{
		World world = world(ModGeoChests.tinyGeochest);
		GeoChestTileEntity chest = (GeoChestTileEntity)world.func_147438_o(0, 64, 0);
		chest.setDigDown(true);
		world.func_147468_f(0, 63, 2);
		Game.place(world, new ItemStack(ModGeoChests.tinyGeochest), 0, 63, 2, 0.0F);

		click(world);
		// the floor of T's cube, 8 stones and the chained chest; the chained chest took only z 4 and 5
		assertEquals(9, stored(world, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(1, 63, 5));
	}

	/** A chained chest placed again facing another way gives a mob of its cube back where it stood. */
	@Test
	public void aChainedChestPlacedTurnedGivesItsMobBackWhereItStood()
	{
		World world = world(ModGeoChests.tinyGeochest);
		place(world, 2, 90.0F);
		((GeoChest)world.func_147439_a(0, 64, 2)).removedByPlayer(world, Game.player(world, 0, 64, -2, 0.0F, null), 0, 64, 2);
		Game.place(world, ((EntityItem)world.field_72996_f.remove(0)).func_92059_d(), 0, 64, 2, 0.0F);
		SwapTest.Mob mob = new SwapTest.Mob(world);
		mob.func_70107_b(0.5, 64, 4.5);
		world.func_72838_d(mob);

		click(world);
		click(world);
		Entity back = (Entity)world.field_72996_f.get(0);
		assertEquals(0.5, back.field_70165_t, 1e-9);
		assertEquals(4.5, back.field_70161_v, 1e-9);
	}

	/** A floor, and chest T of the given block. */
	private static World world(Block chest)
	{
		World world = Game.serverWorld();
		Game.fill(world, -3, 63, -3, 3, 63, 9, Blocks.field_150348_b);
		Game.place(world, new ItemStack(chest), 0, 64, 0, 0.0F);
		return world;
	}

	private static GeoChestTileEntity place(World world, int z, float yaw)
	{
		return Game.place(world, new ItemStack(ModGeoChests.tinyGeochest), 0, 64, z, yaw);
	}

	/** Sneak and right click on T, as a player standing away from every cube. */
	private static EntityPlayerMP click(World world)
	{
		EntityPlayerMP player = Game.player(world, 5.5, 64, -5.5, 0.0F, null);
		player.func_70095_a(true);
		world.func_147439_a(0, 64, 0).func_149727_a(world, 0, 64, 0, player, 1, 0.5F, 1.0F, 0.5F);
		return player;
	}

	/** The number of cells holding a block in the layers of the chest at 0, 64, z. */
	private static int stored(World world, int z)
	{
		int count = 0;
		for (GeoChestInventory layer : ((GeoChestTileEntity)world.func_147438_o(0, 64, z)).getInventories())
		{
			for (int slot = 0; slot < 121; slot++)
			{
				count += layer.getBlockIDInSlot(slot) > 0 ? 1 : 0;
			}
		}
		return count;
	}

	/**
	 * Marks a cell of T's cube and one of the chained chest's own, swaps (by a click, or without a
	 * message by power rising under T), then checks the message and that nothing moved.
	 */
	private static void assertRefused(World world, int z, String message)
	{
		world.func_147465_d(1, 64, 1, WOOL, 0, 2);
		world.func_147465_d(1, 65, z + 3, WOOL, 0, 2);
		if (message == null)
		{
			world.func_147465_d(0, 62, 0, Blocks.field_150429_aA, 0, 2);
			ModGeoChests.tinyGeochest.func_149695_a(world, 0, 64, 0, Blocks.field_150429_aA);
		}
		else
		{
			EntityPlayerMP player = click(world);
			assertEquals(1, player.receivedChat.size());
			assertEquals(message, player.receivedChat.get(0).func_150260_c());
		}
		assertSame(WOOL, world.func_147439_a(1, 64, 1));
		assertSame(WOOL, world.func_147439_a(1, 65, z + 3));
		assertTrue(world.func_147438_o(0, 64, z) instanceof GeoChestTileEntity);
		assertEquals(0, stored(world, 0) + stored(world, z));
	}
}
