// Stand-in of FML's cpw.mods.fml.common.registry.GameRegistry: registers a mod's blocks, items, tile entities, generators and recipes.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class GameRegistry
{
	private static final Map<String, Block> blocks = new HashMap<String, Block>();
	private static final Map<String, Item> items = new HashMap<String, Item>();
	private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
	public static final Map<String, Class> tileEntities = new HashMap<String, Class>();

	/** The first id from start that neither a block nor an item holds. */
	private static int freeId(int start)
	{
		int id = start;
		while (Block.func_149729_e(id) != Blocks.field_150350_a || Item.func_150899_d(id) != null)
		{
			id++;
		}
		return id;
	}

	/** The item is built from the given ItemBlock class through its (Block) constructor; a null class gives no item. */
	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name)
	{
		int id = freeId(176);
		Block.registerBlock(id, block);
		String key = Loader.instance().activeModId() + ":" + name;
		blocks.put(key, block);
		if (itemclass != null)
		{
			try
			{
				items.put(key, Item.registerItem(id, itemclass.getConstructor(Block.class).newInstance(block)));
			}
			catch (ReflectiveOperationException ex)
			{
				throw new RuntimeException(ex);
			}
		}
		return block;
	}

	public static void registerItem(Item item, String name)
	{
		items.put(Loader.instance().activeModId() + ":" + name, Item.registerItem(freeId(4096), item));
	}

	public static Block findBlock(String modId, String name)
	{
		return blocks.get(modId + ":" + name);
	}

	public static Item findItem(String modId, String name)
	{
		return items.get(modId + ":" + name);
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id)
	{
		TileEntity.func_145826_a(tileEntityClass, id);
		tileEntities.put(id, tileEntityClass);
	}

	public static void registerWorldGenerator(IWorldGenerator generator, int modGenerationWeight)
	{
		worldGenerators.add(generator);
	}

	/** The game calls this for each new chunk; each generator gets a random seeded from the chunk. */
	public static void generateWorld(int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		for (IWorldGenerator generator : worldGenerators)
		{
			generator.generate(new Random(chunkX * 341873128712L + chunkZ * 132897987541L), chunkX, chunkZ, world, chunkGenerator, chunkProvider);
		}
	}

	public static void addRecipe(ItemStack output, Object... params)
	{
		CraftingManager.func_77594_a().func_92103_a(output, params);
	}

	public static void addShapelessRecipe(ItemStack output, Object... params)
	{
		CraftingManager.func_77594_a().func_77596_b(output, params);
	}

	/** What the registries hold, in one line. */
	public static String describe()
	{
		return blocks.size() + " blocks, " + items.size() + " items, " + tileEntities.size() + " tile entities, " + worldGenerators.size() + " world generators, " + CraftingManager.func_77594_a().func_77592_b().size() + " recipes";
	}
}
