package mod.geochests;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityHanging;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Placing, swapping, redstone, breaking or blowing up, and the swap's rules. A chest facing 0 has
 * its cube at +z; placed a quarter turn on (facing 1), a cell at (dx, dz) from it moves to (-dz, dx).
 */
public class SwapTest
{
	public static class Mob extends EntityLiving
	{
		public Mob(World world) { super(world); }
	}

	public static class Painting extends EntityHanging
	{
		public Painting(World world) { super(world); }
	}

	public static class Pet extends Entity
	{
		public Pet(World world) { super(world); }
	}

	private WorldServer world = Game.serverWorld();

	@BeforeClass
	public static void load() throws Exception
	{
		Game.load();
	}

	@Test
	public void placingFacesTheChestByTheYawUnlessTheItemLocksIt()
	{
		for (int quarter = 0; quarter < 4; quarter++)
		{
			// -320, -230, -140 and -50 degrees round to quarters 0, 1, 2 and 3.
			GeoChestTileEntity chest = place(ModGeoChests.tinyGeochest, 10 * quarter, 90.0F * quarter - 320.0F);
			assertEquals(quarter, world.func_72805_g(10 * quarter, 64, 0));
			assertEquals(quarter, chest.func_145832_p());
			assertEquals(quarter, chest.getCurrentDirection());
			assertEquals(quarter, chest.getPrevDirection());
		}
		((GeoChestTileEntity)world.func_147438_o(20, 64, 0)).setOrientationLocked(true);
		assertTrue(Game.place(world, pickUp(20), 40, 64, 0, 90.0F).getOrientationLocked());
		assertEquals(2, world.func_72805_g(40, 64, 0));
		// an item that carries only a name, as an anvil gives it, places a new chest of its size
		assertEquals(3, Game.place(world, new ItemStack(ModGeoChests.tinyGeochest).func_151001_c("Box"), 50, 64, 0, 0.0F).getSize());
	}

	@Test
	public void swapTakesTheCubeInAndLetsItOutTurnedWithTheChest()
	{
		place(ModGeoChests.smallGeochest, 0, 0.0F);
		set(-2, 64, 1, Blocks.field_150348_b, 0);
		set(-1, 64, 1, Blocks.field_150478_aa, 1);
		set(0, 64, 3, Blocks.field_150357_h, 0);
		set(1, 65, 2, ModGeoChests.geoditeBlock, 0);
		GeoChestTileEntity inner = Game.place(world, new ItemStack(ModGeoChests.tinyGeochest), -1, 64, 3, 0.0F);
		inner.setName("Inner");
		inner.setChainable(false);
		spawn(new EntityItem(world, 0, 0, 0, new ItemStack(Blocks.field_150325_L)), 1.5, 64, 4.5);
		spawn(new Mob(world), 0.5, 65, 4.5).field_70177_z = 30.0F;

		sneakSwap(0);
		for (int[] at : new int[][] {{-2, 64, 1}, {-1, 64, 1}, {1, 65, 2}, {-1, 64, 3}})
		{
			assertTrue(world.func_147437_c(at[0], at[1], at[2]));
		}
		assertSame(Blocks.field_150357_h, world.func_147439_a(0, 64, 3));
		assertTrue(world.field_72996_f.isEmpty());
		assertEquals(Arrays.asList(EntityItem.class.getName(), Mob.class.getName()), ((GeoChestTileEntity)world.func_147438_o(0, 64, 0)).getInventories().get(0).getEntitiesClass());

		Game.place(world, pickUp(0), 20, 64, 0, 90.0F);
		sneakSwap(20);
		assertBlock(19, 64, -2, Blocks.field_150348_b, 0);
		assertBlock(19, 64, -1, Blocks.field_150478_aa, 3);
		assertBlock(18, 65, 1, ModGeoChests.geoditeBlock, 0);
		assertBlock(17, 64, -1, ModGeoChests.tinyGeochest, 1);
		assertEquals("Inner", ((GeoChestTileEntity)world.func_147438_o(17, 64, -1)).getName());
		Mob mob = find(Mob.class);
		assertArrayEquals(new double[] {16.5, 65, 0.5, 120}, new double[] {mob.field_70165_t, mob.field_70163_u, mob.field_70161_v, mob.field_70177_z}, 1e-6);
		assertSame(Item.func_150898_a(Blocks.field_150325_L), find(EntityItem.class).func_92059_d().func_77973_b());
	}

	@Test
	public void digDownSwapsTheCubeBelow()
	{
		place(ModGeoChests.tinyGeochest, 0, 0.0F).setDigDown(true);
		set(0, 62, 3, Blocks.field_150348_b, 0);
		set(0, 65, 1, Blocks.field_150348_b, 0);
		spawn(new Mob(world), 0.5, 64, 2.5);
		Mob below = spawn(new Mob(world), 0.5, 60, 2.5);
		// A chest beside the bottom layer, with power under it that it has not been told of yet.
		set(3, 60, 2, Blocks.field_150348_b, 0);
		set(4, 60, 2, Blocks.field_150442_at, 9);
		Game.place(world, new ItemStack(ModGeoChests.tinyGeochest), 3, 61, 2, 0.0F);
		set(3, 61, 4, Blocks.field_150325_L, 0);
		sneakSwap(0);
		assertTrue(world.func_147437_c(0, 62, 3));
		assertSame(Blocks.field_150348_b, world.func_147439_a(0, 65, 1));
		// The mob in the top layer goes in; the one wholly below the cube stays.
		assertEquals(Arrays.asList(below), world.field_72996_f);
		// The block updates went round the cube below, so that chest heard of its power and swapped.
		assertTrue(world.func_147437_c(3, 61, 4));
	}

	@Test
	public void powerUnderTheChestSwapsOncePerEdgeWhileTriggerIsOn()
	{
		set(0, 63, 0, Blocks.field_150348_b, 0);
		GeoChestTileEntity chest = place(ModGeoChests.tinyGeochest, 0, 0.0F);
		set(0, 64, 2, Blocks.field_150325_L, 0);
		power(true);
		assertTrue(world.func_147437_c(0, 64, 2));
		power(true);
		assertTrue(world.func_147437_c(0, 64, 2));
		power(false);
		assertSame(Blocks.field_150325_L, world.func_147439_a(0, 64, 2));
		chest.setRedstoneTriggerable(false);
		power(true);
		assertSame(Blocks.field_150325_L, world.func_147439_a(0, 64, 2));
	}

	@Test
	public void breakingOrBlowingUpDropsOneItemCarryingTheChest()
	{
		GeoChestTileEntity chest = place(ModGeoChests.smallGeochest, 0, 0.0F);
		set(0, 64, 3, Blocks.field_150348_b, 0);
		sneakSwap(0);
		chest.setName("Home");
		NBTTagCompound saved = saved(chest);
		ItemStack broken = pickUp(0);
		assertTrue(world.func_147437_c(0, 64, 0));
		assertSame(Item.func_150898_a(ModGeoChests.smallGeochest), broken.func_77973_b());
		assertEquals("Small Geochest\u00a7e (Home)", broken.func_82833_r());
		assertCarries(saved, broken);

		assertEquals(saved, saved(Game.place(world, broken, 0, 64, 0, 0.0F)));
		ModGeoChests.smallGeochest.onBlockExploded(world, 0, 64, 0, new Explosion());
		assertTrue(world.func_147437_c(0, 64, 0));
		assertEquals(1, world.field_72996_f.size());
		assertCarries(saved, find(EntityItem.class).func_92059_d());
	}

	/** Block, metadata, then its metadata back with the chest unturned, and turned a quarter clockwise. */
	private static final Object[][] FACINGS = {
		{Blocks.field_150478_aa, 1, 1, 3},	// torch east, south
		{Blocks.field_150478_aa, 5, 5, 5},	// standing torch
		{Blocks.field_150468_ap, 2, 2, 5},	// ladder north, east
		{Blocks.field_150367_z, 3, 3, 4},	// dispenser south, west
		{Blocks.field_150472_an, 1, 1, 5},	// sign post a step past south, past west
		{Blocks.field_150476_ad, 6, 6, 5},	// upside-down stairs south, west
		{Blocks.field_150471_bO, 12, 12, 9},	// pressed button north, east
		{Blocks.field_150364_r, 5, 5, 9},	// log along x, z
		{Blocks.field_150364_r, 12, 12, 12},	// logs with bark all round
		{Blocks.field_150364_r, 13, 13, 13},
		{Blocks.field_150371_ca, 3, 3, 4},	// quartz pillar along z, x
		{Blocks.field_150427_aO, 1, 1, 2},	// portal along x, z
		{Blocks.field_150423_aK, 0, 0, 1},	// pumpkin south, west
		{Blocks.field_150324_C, 12, 8, 9},	// occupied bed's head south, west, no longer occupied
		{Blocks.field_150415_aT, 4, 4, 7},	// open trapdoor south side, west
		{Blocks.field_150466_ao, 0, 0, 1},	// door's lower half
		{Blocks.field_150442_at, 9, 9, 11},	// lever on, east, south
		{Blocks.field_150420_aW, 2, 2, 6},	// mushroom cap north, east
		{Blocks.field_150331_J, 11, 11, 12},	// extended piston south, west
		{Blocks.field_150413_aR, 4, 4, 5},	// repeater with a delay bit
		{Blocks.field_150465_bP, 2, 2, 5},	// skull north, east
		{Blocks.field_150395_bd, 5, 5, 10},	// vine south and north, west and east
		{Blocks.field_150467_bQ, 2, 0, 1},	// anvil: only its axis
		{Blocks.field_150448_aq, 1, 1, 0},	// rail along x, z
		{Blocks.field_150448_aq, 6, 6, 7},	// rail curved south-east, south-west
		{Blocks.field_150318_D, 10, 10, 13},	// powered rail ascending east, south
	};

	@Test
	public void eachFacingComesBackAsItWentOrTurnedWithTheChest()
	{
		place(ModGeoChests.tinyGeochest, 0, 0.0F);
		for (int n = 0; n < FACINGS.length; n++)
		{
			set(n % 3 - 1, 64 + n / 9, 1 + n / 3 % 3, (Block)FACINGS[n][0], (Integer)FACINGS[n][1]);
		}
		sneakSwap(0);
		sneakSwap(0);
		checkFacings(false);
		sneakSwap(0);
		Game.place(world, pickUp(0), 0, 64, 0, 90.0F);
		sneakSwap(0);
		checkFacings(true);
	}

	@Test
	public void attachBlocksComeOffFirstAndGoDownLastAndUncontainableBlocksStay()
	{
		final List<String> changes = new ArrayList<String>();
		world = new WorldServer()
		{
			@Override
			public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
			{
				changes.add((block == Blocks.field_150350_a ? "clear " : "set ") + x + " " + y + " " + z);
				return super.func_147465_d(x, y, z, block, meta, flags);
			}
		};
		ModGeoChests.customBlockManager.AddBlockData(Blocks.field_150325_L.getClass().getName(), "A");
		ModGeoChests.customBlockManager.AddBlockData(ModGeoChests.geoditeOre.getClass().getName(), "U");
		place(ModGeoChests.tinyGeochest, 0, 0.0F);
		set(0, 64, 1, Blocks.field_150348_b, 0);
		set(0, 65, 1, Blocks.field_150478_aa, 5);
		set(1, 64, 1, Blocks.field_150325_L, 0);
		set(-1, 64, 1, ModGeoChests.geoditeOre, 0);
		changes.clear();
		sneakSwap(0);
		assertBefore(changes, "clear 0 65 1", "clear 0 64 1");
		assertBefore(changes, "clear 1 64 1", "clear 0 64 1");
		assertSame(ModGeoChests.geoditeOre, world.func_147439_a(-1, 64, 1));
		changes.clear();
		sneakSwap(0);
		assertBefore(changes, "set 0 64 1", "set 0 65 1");
		assertBefore(changes, "set 0 64 1", "set 1 64 1");
	}

	@Test
	public void entitiesAreCapturedByTheSettingsAndCustomDataButPlayersNever()
	{
		place(ModGeoChests.tinyGeochest, 0, 0.0F);
		set(0, 65, 2, Blocks.field_150348_b, 0);
		Painting painting = new Painting(world);
		painting.field_146064_c = 65;
		painting.field_146062_d = 2;
		painting.func_82328_a(3);
		world.func_72838_d(painting);
		List<Entity> staying = Arrays.asList(spawn(new Mob(world), 0.5, 64, 2.5), spawn(new Pet(world), 0.5, 64, 3.5), spawn(Game.player(world, 0, 0, 0, 0.0F, null), -0.5, 64, 1.5));
		ModGeoChests.customBlockManager.AddEntityData(Pet.class.getName(), "U");
		ModGeoChests.CAPTURE_MOBS = false;
		try
		{
			sneakSwap(0);
		}
		finally
		{
			ModGeoChests.CAPTURE_MOBS = true;
		}
		assertEquals(staying, world.field_72996_f);

		// The painting on the stone's east face comes out on its south face, the stone now at (-2, 65, 0).
		Game.place(world, pickUp(0), 0, 64, 0, 90.0F);
		sneakSwap(0);
		Painting moved = find(Painting.class);
		assertSame(Blocks.field_150348_b, world.func_147439_a(-2, 65, 0));
		assertArrayEquals(new int[] {0, -2, 65, 0}, new int[] {moved.field_82332_a, moved.field_146063_b, moved.field_146064_c, moved.field_146062_d});
	}

	private void checkFacings(boolean turned)
	{
		for (int n = 0; n < FACINGS.length; n++)
		{
			int dx = n % 3 - 1, dz = 1 + n / 3 % 3;
			int x = turned ? -dz : dx, y = 64 + n / 9, z = turned ? dx : dz;
			assertSame("row " + n, FACINGS[n][0], world.func_147439_a(x, y, z));
			assertEquals("row " + n, FACINGS[n][turned ? 3 : 2], world.func_72805_g(x, y, z));
		}
	}

	private void assertBlock(int x, int y, int z, Block block, int meta)
	{
		assertSame(block, world.func_147439_a(x, y, z));
		assertEquals(meta, world.func_72805_g(x, y, z));
	}

	private static void assertCarries(NBTTagCompound saved, ItemStack item)
	{
		for (String key : saved.func_150296_c())
		{
			assertEquals(key, saved.func_74781_a(key), item.func_77978_p().func_74781_a(key));
		}
	}

	private static void assertBefore(List<String> changes, String first, String then)
	{
		int index = changes.indexOf(first);
		assertTrue(first + " before " + then, index >= 0 && index < changes.indexOf(then));
	}

	private void set(int x, int y, int z, Block block, int meta)
	{
		world.func_147465_d(x, y, z, block, meta, 2);
	}

	/** The chests of these helpers stand at x, 64, 0. */
	private GeoChestTileEntity place(GeoChest chest, int x, float yaw)
	{
		return Game.place(world, new ItemStack(chest), x, 64, 0, yaw);
	}

	private void sneakSwap(int x)
	{
		EntityPlayerMP player = Game.player(world, x + 0.5, 64, -2.5, 0.0F, null);
		player.func_70095_a(true);
		assertTrue(world.func_147439_a(x, 64, 0).func_149727_a(world, x, 64, 0, player, 1, 0.5F, 1.0F, 0.5F));
	}

	/** A lever on or off beside the block under the chest at 0, 64, 0, which tells that block's neighbours. */
	private void power(boolean on)
	{
		set(1, 63, 0, on ? Blocks.field_150442_at : Blocks.field_150350_a, on ? 9 : 0);
		world.func_147459_d(0, 63, 0, Blocks.field_150442_at);
	}

	/** A player breaks the chest and picks up the one item it drops. */
	private ItemStack pickUp(int x)
	{
		int before = world.field_72996_f.size();
		assertTrue(((GeoChest)world.func_147439_a(x, 64, 0)).removedByPlayer(world, Game.player(world, x, 64, -2, 0.0F, null), x, 64, 0));
		assertEquals(before + 1, world.field_72996_f.size());
		EntityItem drop = (EntityItem)world.field_72996_f.get(before);
		world.func_72900_e(drop);
		return drop.func_92059_d();
	}

	private <T extends Entity> T spawn(T entity, double x, double y, double z)
	{
		entity.func_70107_b(x, y, z);
		world.func_72838_d(entity);
		return entity;
	}

	private <T> T find(Class<T> type)
	{
		for (Object entity : world.field_72996_f)
		{
			if (type.isInstance(entity))
			{
				return type.cast(entity);
			}
		}
		return null;
	}

	private static NBTTagCompound saved(GeoChestTileEntity chest)
	{
		NBTTagCompound saved = new NBTTagCompound();
		chest.func_145841_b(saved);
		return saved;
	}
}
