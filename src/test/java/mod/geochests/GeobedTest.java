package mod.geochests;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.BeforeClass;
import org.junit.Test;

/** The geobed goes down on free cells over solid ground, is recorded when used, and the player respawns by it. */
public class GeobedTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		Game.load();
	}

	/** Stone ground at y 63 around the origin. */
	private static WorldServer ground()
	{
		WorldServer world = Game.serverWorld();
		Game.fill(world, -3, 63, -3, 3, 63, 4, Blocks.field_150348_b);
		return world;
	}

	/** The geobed item used on face side of the block at 0, 63, 0. */
	private static boolean use(World world, EntityPlayerMP player, int side)
	{
		ItemStack bed = player.field_71071_by.field_70462_a[0];
		return bed.func_77973_b().func_77648_a(bed, player, world, 0, 63, 0, side, 0.5F, 1.0F, 0.5F);
	}

	/** The player respawned by the game at 100.5, 70, 100.5. */
	private static EntityPlayerMP respawn(World world, String name)
	{
		EntityPlayerMP respawned = new EntityPlayerMP(world, name);
		respawned.func_70080_a(100.5, 70, 100.5, 0.0F, 0.0F);
		FMLCommonHandler.instance().firePlayerRespawnEvent(respawned);
		return respawned;
	}

	private static void assertAt(EntityPlayerMP player, double x, double y, double z)
	{
		assertEquals(x, player.field_70165_t, 0.0);
		assertEquals(y, player.field_70163_u, 0.0);
		assertEquals(z, player.field_70161_v, 0.0);
	}

	@Test
	public void geobedGoesDownIsRecordedAndTheOwnerRespawnsByIt()
	{
		WorldServer world = ground();
		ItemStack bed = new ItemStack(ModGeoChests.geobed);
		EntityPlayerMP player = Game.player(world, 0.5, 64, -2.5, 0.0F, bed);
		assertTrue(use(world, player, 1));
		assertSame(ModGeoChests.geobedBlock, world.func_147439_a(0, 64, 0));
		assertEquals(0, world.func_72805_g(0, 64, 0));
		assertSame(ModGeoChests.geobedBlock, world.func_147439_a(0, 64, 1));
		assertEquals(8, world.func_72805_g(0, 64, 1));
		assertEquals(0, bed.field_77994_a);

		assertTrue(ModGeoChests.geobedBlock.func_149727_a(world, 0, 64, 0, player, 1, 0.5F, 0.5F, 0.5F));
		// The first free spot over solid ground around the foot is -1, 64, -1, entered at its centre.
		assertAt(respawn(world, "Steve"), -0.5, 64, -0.5);
		// Against stone walls two high on its west and north sides, the owner goes on the free floor east of the foot.
		Game.fill(world, -1, 64, -1, -1, 65, 2, Blocks.field_150348_b);
		Game.fill(world, -1, 64, -1, 1, 65, -1, Blocks.field_150348_b);
		assertAt(respawn(world, "Steve"), 1.5, 64, 0.5);
	}

	@Test
	public void bedFollowsTheFacingAndEveryCheckRefuses()
	{
		float[] yaws = {0.0F, 90.0F, 180.0F, -90.0F};
		int[][] heads = {{0, 1}, {-1, 0}, {0, -1}, {1, 0}};
		for (int dir = 0; dir < 4; dir++)
		{
			WorldServer world = ground();
			assertTrue(use(world, Game.player(world, 0.5, 64, 0.5, yaws[dir], new ItemStack(ModGeoChests.geobed)), 1));
			assertEquals(dir, world.func_72805_g(0, 64, 0));
			assertSame(ModGeoChests.geobedBlock, world.func_147439_a(heads[dir][0], 64, heads[dir][1]));
			assertEquals(dir + 8, world.func_72805_g(heads[dir][0], 64, heads[dir][1]));
		}

		// A client world and a side face place nothing; the client still reports the use as done.
		World client = Game.clientWorld();
		Game.fill(client, -3, 63, -3, 3, 63, 4, Blocks.field_150348_b);
		EntityPlayerMP player = Game.player(client, 0.5, 64, -2.5, 0.0F, new ItemStack(ModGeoChests.geobed));
		assertTrue(use(client, player, 1));
		assertRefused(client, player);
		WorldServer world = ground();
		player = Game.player(world, 0.5, 64, -2.5, 0.0F, new ItemStack(ModGeoChests.geobed));
		assertFalse(use(world, player, 2));
		assertRefused(world, player);

		// For the foot (z 0) and the head (z 1): a taken cell, air below it, a player not allowed to edit it.
		for (int z = 0; z < 2; z++)
		{
			for (int check = 0; check < 3; check++)
			{
				world = ground();
				final int cellZ = z;
				player = check < 2 ? Game.player(world, 0.5, 64, -2.5, 0.0F, null) : new EntityPlayerMP(world, "Steve")
				{
					@Override
					public boolean func_82247_a(int x, int y, int z, int side, ItemStack itemStack)
					{
						return !(x == 0 && y == 64 && z == cellZ);
					}
				};
				player.field_71071_by.field_70462_a[0] = new ItemStack(ModGeoChests.geobed);
				if (check < 2)
				{
					world.func_147465_d(0, 64 - check, z, check == 0 ? Blocks.field_150348_b : Blocks.field_150350_a, 0, 3);
				}
				assertFalse(use(world, player, 1));
				assertRefused(world, player);
			}
		}
	}

	private static void assertRefused(World world, EntityPlayerMP player)
	{
		assertEquals(1, player.field_71071_by.field_70462_a[0].field_77994_a);
		assertNotSame(ModGeoChests.geobedBlock, world.func_147439_a(0, 64, 0));
		assertNotSame(ModGeoChests.geobedBlock, world.func_147439_a(0, 64, 1));
	}

	@Test
	public void respawnFallsBackToTheColumnTopThenWarnsAndSkipsOtherPlayers()
	{
		WorldServer world = ground();
		EntityPlayerMP player = Game.player(world, 0.5, 64, -2.5, 0.0F, new ItemStack(ModGeoChests.geobed));
		use(world, player, 1);
		ModGeoChests.geobedBlock.func_149727_a(world, 0, 64, 0, player, 1, 0.5F, 0.5F, 0.5F);

		// A player whose last bed was no geobed is left where the game put them, with no message.
		EntityPlayerMP other = respawn(world, "Alex");
		assertAt(other, 100.5, 70, 100.5);
		assertTrue(other.receivedChat.isEmpty());

		// Walled in: no spot by the bed is free, so the player goes on top of the walls of the bed's
		// column.
		Game.fill(world, -1, 64, -1, 1, 64, 2, Blocks.field_150348_b);
		putBed(world);
		assertAt(respawn(world, "Steve"), -0.5, 65, -0.5);

		// No ground and no walls: nowhere safe, so the player stays and is told.
		Game.fill(world, -1, 63, -1, 1, 64, 2, Blocks.field_150350_a);
		putBed(world);
		EntityPlayerMP stranded = respawn(world, "Steve");
		assertAt(stranded, 100.5, 70, 100.5);
		assertEquals(1, stranded.receivedChat.size());
		assertTrue(stranded.receivedChat.get(0).func_150260_c().endsWith("Geobed spawn area is no longer safe.  Not even a little!"));
	}

	private static void putBed(World world)
	{
		world.func_147465_d(0, 64, 0, ModGeoChests.geobedBlock, 0, 3);
		world.func_147465_d(0, 64, 1, ModGeoChests.geobedBlock, 8, 3);
	}
}
