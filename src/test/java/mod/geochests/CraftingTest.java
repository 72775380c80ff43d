/*
 * Drives the game's CraftingManager with 3 by 3 grids to check the mod's recipes, and runs a chest
 * upgrade from start to end. In an upgrade the chest is placed, a cube of blocks with a nested
 * chest and a boat is built beside it, a sneaking right-click captures it, the chest is broken and
 * its dropped item crafted into the next tier, and the new chest is placed and right-clicked to
 * release the cube. craft only asks for the matching result, while take also fires the player
 * crafting event, as the game's result slot does when the item is picked up. world and geodite are
 * set once in load; upgradeAndPlace sets taken and upgradeWorld, which the calling test and
 * assertWorldGivenBack then read.
 */
package mod.geochests;

import static org.junit.Assert.*;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.world.WorldServer;

import org.junit.BeforeClass;
import org.junit.Test;

/** The recipes in the game's crafting grid, and taking an upgraded chest out of it. */
public class CraftingTest
{
	/**
	 * Yaw for placing the chest and for the sneaking player; with it the placed chest reads back
	 * facing EAST.
	 */
	private static final float YAW = 90.0F;
	/**
	 * Carpet metadata for the ring of each chest recipe, one per tier from tiny to huge.
	 */
	private static final int[] COLOURS = {0, 4, 11, 14, 15};
	private static WorldServer world;
	private static ItemStack geodite;
	/** The upgraded chest's item as taken from the grid, and the world it went back into. */
	private static ItemStack taken;
	private static WorldServer upgradeWorld;

	@BeforeClass
	public static void load() throws Exception
	{
		Game.load();
		world = Game.serverWorld();
		geodite = new ItemStack(ModGeoChests.geodite);
	}

	@Test
	public void chestTiersCraftEachFromTheOneBefore()
	{
		// The first tier is crafted around the block first put in centre, and each result becomes
		// the centre of the next recipe.
		GeoChest[] tiers = {ModGeoChests.tinyGeochest, ModGeoChests.smallGeochest, ModGeoChests.mediumGeochest, ModGeoChests.largeGeochest, ModGeoChests.hugeGeochest};
		ItemStack centre = new ItemStack(Blocks.field_150486_ae);
		for (int i = 0; i < tiers.length; i++)
		{
			// The next tier's carpet, wrapping from the last back to the first, must not craft,
			// and neither may the right carpet without geodite on top.
			assertNull(craft(ring(carpet(COLOURS[(i + 1) % 5]), geodite, centre)));
			assertNull(craft(ring(carpet(COLOURS[i]), null, centre)));
			centre = craft(ring(carpet(COLOURS[i]), geodite, centre));
			assertSame(Item.func_150898_a(tiers[i]), centre.func_77973_b());
		}
	}

	@Test
	public void woolGeoditeBlockGeovisualizerAndGeobed()
	{
		// Three carpets of one metadata down the right column make two wool keeping that metadata;
		// mixed metadata in a column makes nothing.
		ItemStack wool = craft(grid(null, null, carpet(9), null, null, carpet(9), null, null, carpet(9)));
		assertSame(Item.func_150898_a(Blocks.field_150325_L), wool.func_77973_b());
		assertEquals(2, wool.field_77994_a);
		assertEquals(9, wool.func_77960_j());
		assertNull(craft(grid(carpet(9), null, null, carpet(5), null, null, carpet(9))));

		// A full ring of geodite with an empty centre makes the block; filling the centre too
		// makes nothing, and the block alone in any cell gives eight geodite back.
		ItemStack block = craft(ring(geodite, geodite, null));
		assertSame(Item.func_150898_a(ModGeoChests.geoditeBlock), block.func_77973_b());
		assertNull(craft(ring(geodite, geodite, geodite)));
		ItemStack back = craft(grid(null, null, null, null, null, null, null, block));
		assertSame(ModGeoChests.geodite, back.func_77973_b());
		assertEquals(8, back.field_77994_a);

		ItemStack stick = new ItemStack(Items.field_151055_y);
		// The geovisualizer needs geodite diagonally above and right of the stick; geodite
		// straight above the stick makes nothing.
		assertSame(ModGeoChests.geovisualizer, craft(grid(null, null, null, null, null, geodite, null, stick)).func_77973_b());
		assertNull(craft(grid(null, null, null, null, geodite, null, null, stick)));
		assertSame(ModGeoChests.geobed, craft(grid(geodite, null, null, new ItemStack(Items.field_151104_aV))).func_77973_b());
	}

	@Test
	public void geoditeAndEmeraldTradeWhileCraftableGeoditeIsOn()
	{
		ItemStack emerald = new ItemStack(Items.field_151166_bC);
		ItemStack magenta = new ItemStack(Items.field_151100_aR, 1, 13);
		ItemStack green = new ItemStack(Items.field_151100_aR, 1, 2);
		// The pair needs not touch in the grid, and one magenta dye with one emerald gives exactly
		// one geodite.
		ItemStack made = craft(grid(null, magenta, null, null, null, null, null, null, emerald));
		assertSame(ModGeoChests.geodite, made.func_77973_b());
		assertEquals(1, made.field_77994_a);
		assertSame(Items.field_151166_bC, craft(grid(green, geodite)).func_77973_b());
		// Wrong pairs, a third item and an empty grid all give no result.
		assertNull(craft(grid(emerald, green)));
		assertNull(craft(grid(emerald, magenta, geodite)));
		assertNull(craft(grid()));
	}

	@Test
	public void upgradeCarriesBlocksEntitiesNameAndFacing()
	{
		// Tiny upgrades to small with a 3-cube inside a 5-cube region; the name and facing carry
		// over, and the stored ItemName gets the new tier's colour tag in front.
		GeoChestTileEntity chest = upgradeAndPlace(ModGeoChests.tinyGeochest, "Stash");
		GeoChest small = ModGeoChests.smallGeochest;
		assertSame(small, chest.field_145854_h);
		assertEquals("Stash", chest.getName());
		assertEquals(GeoChestTileEntity.EAST, chest.getPrevDirection());
		assertEquals(small.getItemName() + small.getStringColourTag() + " (Stash)", taken.func_82833_r());
		assertEquals(small.getStringColourTag() + "Stash", taken.field_77990_d.func_74779_i("ItemName"));
		assertWorldGivenBack(3, 5);
	}

	@Test
	public void largestUpgradeReachesTheFarEdgeOfTheHugeCube()
	{
		// Large to huge checks the whole 11-cube around the 9-cube; an empty name leaves the
		// display name empty and stores no ItemName key.
		GeoChestTileEntity chest = upgradeAndPlace(ModGeoChests.largeGeochest, "");
		assertSame(ModGeoChests.hugeGeochest, chest.field_145854_h);
		assertEquals("", taken.func_82833_r());
		assertFalse(taken.field_77990_d.func_74764_b("ItemName"));
		assertWorldGivenBack(9, 11);
	}

	@Test
	public void neverPlacedChestUpgradesEmptyAndOtherCraftsStayAsCrafted()
	{
		// A tiny chest item that was never placed still yields tag data, for a size 5 chest whose
		// every cell is empty.
		InventoryCrafting grid = ring(carpet(4), geodite, new ItemStack(ModGeoChests.tinyGeochest));
		ItemStack small = take(grid);
		GeoChestTileEntity read = new GeoChestTileEntity();
		read.func_145839_a(small.field_77990_d);
		assertEquals(5, read.getSize());
		// Slot maps to x, y, z in a 5-cube: slot 37 gives x 2, y 37 / 5 % 5 = 2, z 37 / 25 = 1.
		for (int slot = 0; slot < 5 * 5 * 5; slot++)
		{
			assertEquals(0, read.getBlockIDFromInventory(slot % 5, slot / 5 % 5, slot / 25));
		}
		assertEquals("", small.func_82833_r());
		// A small chest with no data, as the creative tab gives it, makes a medium one.
		read = new GeoChestTileEntity();
		read.func_145839_a(take(ring(carpet(11), geodite, new ItemStack(ModGeoChests.smallGeochest))).field_77990_d);
		assertEquals(7, read.getSize());

		// Crafts other than chest upgrades come out of take with no tag at all.
		assertNull(take(ring(carpet(0), geodite, new ItemStack(Blocks.field_150486_ae))).field_77990_d);
		assertNull(take(ring(geodite, geodite, null)).field_77990_d);
	}

	/**
	 * Fills the cube of a chest placed at 0, 64, 0, swaps it in by sneaking and right-clicking,
	 * breaks the chest, crafts the next size from its item, and places that where it stood.
	 */
	private static GeoChestTileEntity upgradeAndPlace(GeoChest from, String name)
	{
		// Each call uses a new world, kept in upgradeWorld for the check after the release.
		WorldServer w = upgradeWorld = Game.serverWorld();
		int n = from.getSize();
		GeoChestTileEntity chest = Game.place(w, new ItemStack(from), 0, 64, 0, YAW);
		// Fills an n-cube west of the chest, z centred on it since n is odd (n 3 gives z -1 to 1);
		// the metadata formula is masked to 0 to 15 so every value fits.
		for (int x = -n; x < 0; x++)
			for (int y = 64; y < 64 + n; y++)
				for (int z = -n / 2; z <= n / 2; z++)
					w.func_147465_d(x, y, z, pattern(x, y, z), (x * x + 3 * z + y) & 15, 2);
		// pattern puts a tiny geochest at this cell, so a chest with its own tile data sits inside
		// the captured cube; its name is checked after the release.
		GeoChestTileEntity inner = (GeoChestTileEntity)w.func_147438_o(-1, 64, 0);
		inner.setChainable(false);
		inner.setName("inner");
		// The boat sits inside the cube as the entity to capture.
		EntityBoat boat = new EntityBoat(w);
		boat.func_70107_b(-1.5, 64, 0.5);
		w.func_72838_d(boat);
		// The player stands east of the chest and sneaks, so the right-click below captures the
		// cube.
		EntityPlayerMP player = Game.player(w, 2.5, 64, 0.5, YAW, null);
		player.func_70095_a(true);
		from.func_149727_a(w, 0, 64, 0, player, 1, 0.5F, 0.5F, 0.5F);
		// The name is set after the capture and before the break, so the dropped item carries it.
		chest.setName(name);
		from.removedByPlayer(w, player, 0, 64, 0);

		// The only loaded entity left must be the chest's drop, which shows the boat was taken out
		// of the world by the capture.
		ItemStack item = ((EntityItem)w.field_72996_f.remove(0)).func_92059_d();
		assertTrue(w.field_72996_f.isEmpty());
		// Sizes 3, 5, 7, 9 and 11 give tiers 0 to 4; n 5 gives tier 1 and so its carpet.
		int tier = (n - 1) / 2;
		taken = take(ring(carpet(COLOURS[tier]), geodite, item));
		GeoChestTileEntity upgraded = Game.place(w, taken, 0, 64, 0, YAW);
		// The cube had no air, so each captured cell fills one stack: 27 for a tiny chest, though
		// the small chest holds 125.
		int stacks = 0;
		for (GeoChestInventory layer : upgraded.getInventories())
			for (int slot = 0; slot < layer.func_70302_i_(); slot++)
				stacks += layer.func_70301_a(slot) != null ? 1 : 0;
		assertEquals(n * n * n, stacks);
		// The same sneaking player right-clicks again to release the cube.
		upgraded.field_145854_h.func_149727_a(w, 0, 64, 0, player, 1, 0.5F, 0.5F, 0.5F);
		return upgraded;
	}

	/** The upgraded chest put back the small cube's blocks and boat where they were, and air around them. */
	private static void assertWorldGivenBack(int small, int big)
	{
		for (int x = -big; x < 0; x++)
			for (int y = 64; y < 64 + big; y++)
				for (int z = -big / 2; z <= big / 2; z++)
				{
					// A cell is inside when it lies in the small cube that was built; for small 3
					// that is x -3 to -1, y 64 to 66 and z -1 to 1.
					boolean inside = x >= -small && y < 64 + small && Math.abs(z) <= small / 2;
					assertSame(inside ? pattern(x, y, z) : Blocks.field_150350_a, upgradeWorld.func_147439_a(x, y, z));
					assertEquals(inside ? (x * x + 3 * z + y) & 15 : 0, upgradeWorld.func_72805_g(x, y, z));
				}
		assertEquals("inner", ((GeoChestTileEntity)upgradeWorld.func_147438_o(-1, 64, 0)).getName());
		// The boat must be the only entity, back at the x and z where it was put.
		assertEquals(1, upgradeWorld.field_72996_f.size());
		Entity boat = (Entity)upgradeWorld.field_72996_f.get(0);
		assertTrue(boat instanceof EntityBoat);
		assertEquals(-1.5, boat.field_70165_t, 1e-9);
		assertEquals(0.5, boat.field_70161_v, 1e-9);
	}

	private static Block pattern(int x, int y, int z)
	{
		// The nested chest cell is fixed; other cells alternate by the sum of their coordinates
		// mod 3.
		return x == -1 && y == 64 && z == 0 ? ModGeoChests.tinyGeochest : (x + y + z) % 3 == 0 ? Blocks.field_150348_b : Blocks.field_150325_L;
	}

	/** The game's result slot: the recipe's output, then the craft event as the player takes it. */
	private static ItemStack take(InventoryCrafting grid)
	{
		ItemStack result = CraftingManager.func_77594_a().func_82787_a(grid, world);
		// The event gets a new player at the origin, since the grid has no real container.
		FMLCommonHandler.instance().firePlayerCraftingEvent(Game.player(world, 0, 64, 0, 0, null), result, grid);
		return result;
	}

	private static ItemStack craft(InventoryCrafting grid)
	{
		return CraftingManager.func_77594_a().func_82787_a(grid, world);
	}

	/** The chest pattern: the ring of carpets, geodite at the top and the centre item. */
	private static InventoryCrafting ring(ItemStack ring, ItemStack top, ItemStack centre)
	{
		// Cell 1 is the top middle and cell 4 the centre; the other seven take the ring item.
		return grid(ring, top, ring, ring, centre, ring, ring, ring, ring);
	}

	private static InventoryCrafting grid(ItemStack... cells)
	{
		// Cells fill slots in row order from 0; with fewer than nine given, the rest stay empty.
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		for (int i = 0; i < cells.length; i++)
		{
			grid.func_70299_a(i, cells[i]);
		}
		return grid;
	}

	private static ItemStack carpet(int colour)
	{
		return new ItemStack(Blocks.field_150404_cg, 1, colour);
	}
}
