/*
 * Loads the mod with an empty config folder and checks what that one load left behind: registered
 * blocks and items with their sizes, names and creative tab icon, the tile entity id, world
 * generation, renderer, network messages, GUI handler and event listeners. It then reads the
 * config file the load wrote, with default values and the comment headers of the custom block and
 * entity sections. hasListener scans a bus's listeners for an instance of a given class.
 */
package mod.geochests;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.Test;

/** Loading the mod registers everything and writes the config file with its defaults. */
public class LoadTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		// Game.load acts only on its first call in the JVM; if ConfigTest or OreTest loaded the
		// mod first, their config text is in the file and the default values checked below no
		// longer hold.
		Game.load();
	}

	@Test
	public void loadRegistersEverythingAndWritesTheConfig() throws Exception
	{
		assertNotNull(ModGeoChests.instance);
		assertTrue(ModGeoChests.proxy instanceof mod.geochests.client.ClientProxy);

		String[] chests = {"tinyGeochest", "smallGeochest", "mediumGeochest", "largeGeochest", "hugeGeochest"};
		GeoChest[] blocks = {ModGeoChests.tinyGeochest, ModGeoChests.smallGeochest, ModGeoChests.mediumGeochest, ModGeoChests.largeGeochest, ModGeoChests.hugeGeochest};
		for (int i = 0; i < chests.length; i++)
		{
			assertSame(blocks[i], GameRegistry.findBlock("ModGeochests", chests[i]));
			assertTrue(GameRegistry.findItem("ModGeochests", chests[i]) instanceof GeoChestItem);
			// Sizes grow by two per tier: 3, 5, 7, 9 and 11.
			assertEquals(3 + 2 * i, blocks[i].getSize());
		}
		assertSame(ModGeoChests.geoditeOre, GameRegistry.findBlock("ModGeochests", "geoditeOre"));
		assertSame(ModGeoChests.geoditeBlock, ((ItemBlock)GameRegistry.findItem("ModGeochests", "geoditeBlock")).field_150939_a);
		assertSame(ModGeoChests.geobedBlock, GameRegistry.findBlock("ModGeochests", "geobedBlock"));
		// The geobed block is registered with no item of its own; the geobed item is registered
		// separately.
		assertNull(GameRegistry.findItem("ModGeochests", "geobedBlock"));
		assertSame(ModGeoChests.geodite, GameRegistry.findItem("ModGeochests", "geodite"));
		assertSame(ModGeoChests.geovisualizer, GameRegistry.findItem("ModGeochests", "geovisualizer"));
		assertSame(ModGeoChests.geobed, GameRegistry.findItem("ModGeochests", "geobed"));
		assertEquals("Huge Geochest", LanguageRegistry.names.get(ModGeoChests.hugeGeochest));
		assertSame(Item.func_150898_a(ModGeoChests.hugeGeochest), ModGeoChests.geochestTab.func_78016_d());

		// Tile entity "GeoChest": its id is written with its data.
		NBTTagCompound saved = new NBTTagCompound();
		// Writing a new tile entity's data puts its registered id under the "id" key.
		new GeoChestTileEntity(3).func_145841_b(saved);
		assertEquals("GeoChest", saved.func_74779_i("id"));

		assertTrue(GameRegistry.describe().contains("1 world generators"));
		assertTrue(ClientRegistry.getRenderer(GeoChestTileEntity.class) instanceof GeoChestTileEntityRenderer);
		// Three message types are registered on the mod's network channel.
		assertEquals(3, PacketHandler.network.getMessages().size());
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(ModGeoChests.instance) instanceof GuiHandler);

		// The crafting and respawn listeners are on the FML bus, the entity-join and living-death
		// ones on the Forge bus, and the crafting listener must not also sit on the Forge bus.
		assertTrue(hasListener(FMLCommonHandler.instance().bus().getListeners(), CraftingEventListener.class));
		assertTrue(hasListener(FMLCommonHandler.instance().bus().getListeners(), RespawnEventListener.class));
		assertTrue(hasListener(MinecraftForge.EVENT_BUS.getListeners(), EntityJoinWorldEventListener.class));
		assertTrue(hasListener(MinecraftForge.EVENT_BUS.getListeners(), LivingDeathEventListener.class));
		assertFalse(hasListener(MinecraftForge.EVENT_BUS.getListeners(), CraftingEventListener.class));

		String config = new String(Files.readAllBytes(new File(Game.configDir, "ModGeochests.cfg").toPath()), "UTF-8");
		assertTrue(config.contains("I:maxChestsInChain=200"));
		assertTrue(config.contains("B:craftableGeodite=true"));
		assertTrue(config.contains("I:minOreSpawnHeight=64"));
		assertTrue(config.contains("B:captureMiscellaneous=true"));
		assertTrue(config.contains("# Any block that you've ever captured"));
		assertTrue(config.contains("# Any entity that you've ever captured"));
	}

	/**
	 * Returns true at the first listener that is an instance of type, and false for an empty list.
	 */
	private static boolean hasListener(java.util.List<Object> listeners, Class type)
	{
		for (Object listener : listeners)
		{
			if (type.isInstance(listener))
			{
				return true;
			}
		}
		return false;
	}
}
