/*
 * Loads the mod with craftableGeodite off and ore heights far outside the world, then lets the
 * game generate one chunk of a stone-filled world and counts the ore it placed at each height.
 * Those counts show generation only in the overworld, heights clamped into five equal bands, and
 * no ore while MINEABLE_GEODITE is off. Two more tests break an ore block for its drop and check
 * which geodite recipes the craftableGeodite setting turns off.
 */
package mod.geochests;

import static org.junit.Assert.*;

import java.util.HashMap;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

import org.junit.BeforeClass;
import org.junit.Test;

/** Geodite ore in new chunks, with heights out of range in the config; and craftableGeodite off. */
public class OreTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		// As with every Game.load, this text only applies if this class is the first in the JVM to
		// load the mod. Vein size 1 makes each attempt place at most one block.
		Game.load("source {\n    B:craftableGeodite=false\n}\n"
				+ "generation {\n    I:minOreSpawnHeight=-200\n    I:maxOreSpawnHeight=1000\n"
				+ "    I:chanceOfOreSpawn=12\n    I:sizeOfOreSpawn=1\n}\n");
	}

	@Test
	public void generatorPutsOreInTheOverworldOnly()
	{
		assertTrue(total(ores(0)) > 0);
		// Dimension -1 is generated the same way but must get no ore.
		assertEquals(0, total(ores(-1)));
	}

	@Test
	public void heightsAreClampedAndSplitIntoFiveBands()
	{
		int[] perHeight = ores(0);
		int chance = ModGeoChests.CHANCE_OF_ORE_SPAWN;
		// Ore lands only from y 1 to y 250, split into five bands of (255 - 1) / 5 = 50; y 120
		// falls in band (120 - 1) / 50 = 2.
		int band = (255 - 1) / 5;
		// Attempts peak in the middle band; with the configured chance of 12 that is 10, 11, 12,
		// 11 and 10.
		int[] attempts = {chance - 2, chance - 1, chance, chance - 1, chance - 2};
		int[] found = new int[5];
		for (int y = 0; y < 256; y++)
		{
			if (y >= 1 && y < 1 + 5 * band)
			{
				found[(y - 1) / band] += perHeight[y];
			}
			else
			{
				assertEquals(0, perHeight[y]);
			}
		}
		// Veins of size 1 are one block each, so each band holds one block per attempt.
		assertArrayEquals(attempts, found);
	}

	@Test
	public void noOreWithMineableGeoditeOff()
	{
		// The static flag is restored in finally so later tests here generate ore again.
		ModGeoChests.MINEABLE_GEODITE = false;
		try
		{
			assertEquals(0, total(ores(0)));
		}
		finally
		{
			ModGeoChests.MINEABLE_GEODITE = true;
		}
	}

	@Test
	public void brokenGeoditeOreDropsGeodite()
	{
		WorldServer world = Game.serverWorld();
		world.func_147465_d(0, 64, 0, ModGeoChests.geoditeOre, 0, 3);
		ModGeoChests.geoditeOre.removedByPlayer(world, Game.player(world, 0.5, 65, 0.5, 0, null), 0, 64, 0, true);
		// After the removal and then this call on the ore, the cell must be air and the world must
		// hold one item entity of one geodite.
		ModGeoChests.geoditeOre.func_149636_a(world, Game.player(world, 0.5, 65, 0.5, 0, null), 0, 64, 0, 0);
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, 0));
		assertEquals(1, world.field_72996_f.size());
		ItemStack drop = ((EntityItem)world.field_72996_f.get(0)).func_92059_d();
		assertSame(ModGeoChests.geodite, drop.func_77973_b());
		assertEquals(1, drop.field_77994_a);
	}

	@Test
	public void geoditeRecipesNeedCraftableGeodite()
	{
		ItemStack emerald = new ItemStack(Items.field_151166_bC);
		ItemStack geodite = new ItemStack(ModGeoChests.geodite);
		// With craftableGeodite off both trades with dye give nothing, but the block still breaks
		// back into geodite.
		assertNull(craft(emerald, new ItemStack(Items.field_151100_aR, 1, 13)));
		assertNull(craft(geodite, new ItemStack(Items.field_151100_aR, 1, 2)));
		assertSame(ModGeoChests.geodite, craft(new ItemStack(ModGeoChests.geoditeBlock)).func_77973_b());
	}

	/** Ore blocks per height after the game generates chunk 2, 5 of a dimension filled with stone. */
	private static int[] ores(int dimension)
	{
		// Each call uses a new world of the given dimension.
		WorldServer world = new WorldServer(dimension, new HashMap<String, NBTTagCompound>());
		// Chunk 2, 5 covers x 32 to 47 and z 80 to 95; it is filled with stone at every height so
		// ore can go anywhere.
		Game.fill(world, 32, 0, 80, 47, 255, 95, Blocks.field_150348_b);
		// The chunk coordinates are passed as chunk numbers, not block positions.
		GameRegistry.generateWorld(2, 5, world, world.func_72863_F(), world.func_72863_F());
		int[] perHeight = new int[256];
		for (int x = 32; x < 48; x++)
			for (int y = 0; y < 256; y++)
				for (int z = 80; z < 96; z++)
					perHeight[y] += world.func_147439_a(x, y, z) == ModGeoChests.geoditeOre ? 1 : 0;
		return perHeight;
	}

	private static int total(int[] perHeight)
	{
		int total = 0;
		for (int count : perHeight)
		{
			total += count;
		}
		return total;
	}

	private static ItemStack craft(ItemStack... cells)
	{
		// Cells fill slots in row order from 0, and each grid is matched against a new server
		// world.
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		for (int i = 0; i < cells.length; i++)
		{
			grid.func_70299_a(i, cells[i]);
		}
		return CraftingManager.func_77594_a().func_82787_a(grid, Game.serverWorld());
	}
}
