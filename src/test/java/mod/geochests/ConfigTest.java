/*
 * Checks that a config file written before the mod loads changes its settings: edited numbers and
 * flags replace their defaults while untouched ones keep them, and letter codes in the custom
 * block and entity sections turn on flags in the data that CustomBlockManager hands out. The
 * second test asks for names the file never had, saves, and reads the file back to find them as
 * empty lines beside the edited ones.
 */
package mod.geochests;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** Values and custom block and entity lines edited in the config file take effect. */
public class ConfigTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		// Game.load writes this text only on its first call in the JVM, so if another test class
		// loaded the mod first the text is ignored and these checks fail. The entity key is kept
		// quoted, and the save test expects it written back with its quotes.
		Game.load("limitations {\n    I:maxChestsInChain=7\n}\n"
				+ "source {\n    B:mineableGeodite=false\n}\n"
				+ "generation {\n    I:sizeOfOreSpawn=9\n}\n"
				+ "entities {\n    B:captureMobs=false\n}\n"
				+ "xcustomblockdata {\n    S:mod.geochests.GeoditeBlock=U\n    S:mod.geochests.GeoditeOreBlock=A\n}\n"
				+ "xcustomentitydata {\n    S:\"some.Mob$Inner\"=U\n}\n");
	}

	@Test
	public void editedValuesAndCustomLinesTakeEffect()
	{
		assertEquals(7, ModGeoChests.MAX_CHESTS_IN_CHAIN);
		// Keys absent from the text, like this one and the two flags checked true below, keep
		// their defaults.
		assertEquals(50000, ModGeoChests.MAX_BLOCKS_IN_CHAIN);
		assertFalse(ModGeoChests.MINEABLE_GEODITE);
		assertTrue(ModGeoChests.CRAFTABLE_GEODITE);
		assertEquals(9, ModGeoChests.SIZE_OF_ORE_SPAWN);
		assertFalse(ModGeoChests.CAPTURE_MOBS);
		assertTrue(ModGeoChests.CAPTURE_TRANSPORT);

		CustomBlockManager manager = ModGeoChests.customBlockManager;
		// U marks a name uncontainable and A attached; GeoditeBlock has only U, so its attached
		// flag stays false.
		assertTrue(manager.GetBlockData("mod.geochests.GeoditeBlock").m_uncontainable);
		assertFalse(manager.GetBlockData("mod.geochests.GeoditeBlock").m_attached);
		assertTrue(manager.GetBlockData("mod.geochests.GeoditeOreBlock").m_attached);
		assertTrue(manager.GetEntityData("some.Mob$Inner").m_uncontainable);
	}

	@Test
	public void unknownNamesAreWrittenBackAsEmptyLines() throws Exception
	{
		CustomBlockManager manager = ModGeoChests.customBlockManager;
		// Names never configured come back with every flag false, and the save below writes them
		// into the file.
		assertFalse(manager.GetBlockData("mod.geochests.GeoChest").m_uncontainable);
		assertFalse(manager.GetEntityData("other.Mob").m_uncontainable);
		manager.Save();

		String config = new String(Files.readAllBytes(new File(Game.configDir, "ModGeochests.cfg").toPath()), "UTF-8");
		assertTrue(config.contains("S:mod.geochests.GeoChest=\n"));
		assertTrue(config.contains("S:other.Mob=\n"));
		assertTrue(config.contains("S:mod.geochests.GeoditeBlock=U\n"));
		assertTrue(config.contains("S:\"some.Mob$Inner\"=U\n"));
		assertTrue(config.contains("I:maxChestsInChain=7\n"));
	}
}
