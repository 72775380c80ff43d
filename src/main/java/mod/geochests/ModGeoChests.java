/*
 * Sets up the Geochests mod across the framework's loading phases and holds its shared state in
 * static fields that other classes read. preInit copies every limit, ore setting and capture
 * switch from the config file into those fields and loads per-block and per-entity capture
 * overrides into customBlockManager. It then builds the chest tiers, geodite items and blocks and
 * the creative tab, and registers the chest blocks and packets. load runs after preInit and relies
 * on those objects already existing: it registers renderers, world generation, the remaining
 * blocks and items, display names, recipes, the GUI handler and event listeners.
 */
package mod.geochests;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Iterator;
import java.util.Set;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

@Mod(modid = "ModGeochests", name = "Geochests", version = "1.2.3")
public class ModGeoChests
{
	
	@Mod.Instance("ModGeochests")
	public static ModGeoChests instance;
	
	/**
	 * The framework fills this with the client class on the client and with CommonProxy otherwise,
	 * so registerRenderers in load does side-specific work.
	 */
	@SidedProxy(clientSide="mod.geochests.client.ClientProxy", serverSide="mod.geochests.CommonProxy")
	public static CommonProxy proxy;
	
    /**
     * Stays null until preInit builds it, as do the block and item fields below.
     */
    public static CreativeTabs geochestTab;

    public static GeoChest tinyGeochest;
    public static GeoChest smallGeochest;
    public static GeoChest mediumGeochest;
    public static GeoChest largeGeochest;
    public static GeoChest hugeGeochest;
    
    public final static boolean TEST_MODE = false;
    public static GeoChest testGeochest;
    
    public static GeoditeOreBlock geoditeOre;
    public static GeoditeOreGenerator geoditeOreGenerator;
    public static GeoditeItem geodite;
    public static GeoditeBlock geoditeBlock;
    public static GeovisualizerItem geovisualizer;
    public static GeobedItem geobed;
    public static GeobedBlock geobedBlock;
    
    public static CustomBlockManager customBlockManager;
    
    public static int TEST_GEOCHEST_ID = 1005;
    public static int TINY_GEOCHEST_ID = 2628;
    public static int SMALL_GEOCHEST_ID = 2629;
    public static int MEDIUM_GEOCHEST_ID = 2630;
    public static int LARGE_GEOCHEST_ID = 2631;
    public static int HUGE_GEOCHEST_ID = 2632;
    public static int GEODITE_ORE_ID = 2633;
    public static int GEODITE_ID = 2634;
    public static int GEODITE_BLOCK_ID = 2635;
    public static int GEOVISUALIZER_ID = 2636;
    public static int GEOBED_ID = 2637;
    public static int GEOBED_BLOCK_ID = 2638;
    public static int GEOBED_ECHO_BLOCK_ID = 2639;
    
    // limitations
    public static int MAX_CHESTS_IN_CHAIN = 200;
    public static int MAX_BLOCKS_IN_CHAIN = 50000;
    public static int MAX_SIZE_IN_CHAIN = 500;
    public static int MAX_NBT_IN_CHAIN = 2000000;
    
    // geodite source
    public static boolean MINEABLE_GEODITE = true;
    public static boolean CRAFTABLE_GEODITE = true;
    
    // ore generation
    public static int MIN_ORE_SPAWN_HEIGHT = 64;
    public static int MAX_ORE_SPAWN_HEIGHT = 119;
    public static int CHANCE_OF_ORE_SPAWN = 3;
    public static int SIZE_OF_ORE_SPAWN = 4;
    
    // entities
    public static boolean CAPTURE_BLOCK_ENTITIES = true;
    public static boolean CAPTURE_WALL_HANGINGS = true;
    public static boolean CAPTURE_MOBS = true;
    public static boolean CAPTURE_TRANSPORT = true;
    public static boolean CAPTURE_DROPPED_ITEMS = true;
    public static boolean CAPTURE_PROJECTILES = true;
    public static boolean CAPTURE_MISCELLANEOUS = true;
    
    
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
        // Uses the config file path the framework suggests for this mod.
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());

        // Each get passes the field's current value as the default, so a missing entry is created
        // with that default and written out by config.save below, while an existing entry
        // overrides the field.
        MAX_CHESTS_IN_CHAIN =		config.get("limitations","maxChestsInChain", MAX_CHESTS_IN_CHAIN).getInt();
        MAX_BLOCKS_IN_CHAIN =		config.get("limitations","maxBlocksInChain", MAX_BLOCKS_IN_CHAIN).getInt();
        MAX_SIZE_IN_CHAIN =			config.get("limitations","maxSizeInChain", MAX_SIZE_IN_CHAIN).getInt();
        MAX_NBT_IN_CHAIN =			config.get("limitations","maxNBTInChain", MAX_NBT_IN_CHAIN).getInt();
        
        // The true passed to getBoolean is the fallback when the stored text is not a valid
        // boolean.
        MINEABLE_GEODITE =			config.get("source","mineableGeodite", MINEABLE_GEODITE).getBoolean(true);
        CRAFTABLE_GEODITE =			config.get("source","craftableGeodite", CRAFTABLE_GEODITE).getBoolean(true);
        
        MIN_ORE_SPAWN_HEIGHT =		config.get("generation","minOreSpawnHeight", MIN_ORE_SPAWN_HEIGHT).getInt();
        MAX_ORE_SPAWN_HEIGHT =		config.get("generation","maxOreSpawnHeight", MAX_ORE_SPAWN_HEIGHT).getInt();
        CHANCE_OF_ORE_SPAWN =		config.get("generation","chanceOfOreSpawn", CHANCE_OF_ORE_SPAWN).getInt();
        SIZE_OF_ORE_SPAWN = 		config.get("generation","sizeOfOreSpawn", SIZE_OF_ORE_SPAWN).getInt();
        
        CAPTURE_BLOCK_ENTITIES =	config.get("entities","captureBlockEntities", CAPTURE_BLOCK_ENTITIES).getBoolean(true);
        CAPTURE_WALL_HANGINGS =		config.get("entities","captureWallHangings", CAPTURE_WALL_HANGINGS).getBoolean(true);
        CAPTURE_MOBS =				config.get("entities","captureMobs", CAPTURE_MOBS).getBoolean(true);
        CAPTURE_TRANSPORT =			config.get("entities","captureTransport", CAPTURE_TRANSPORT).getBoolean(true);
        CAPTURE_DROPPED_ITEMS =		config.get("entities","captureDroppedItems", CAPTURE_DROPPED_ITEMS).getBoolean(true);
        CAPTURE_PROJECTILES =		config.get("entities","captureProjectiles", CAPTURE_PROJECTILES).getBoolean(true);
        CAPTURE_MISCELLANEOUS =		config.get("entities","captureMiscellaneous", CAPTURE_MISCELLANEOUS).getBoolean(true);
        
        // The manager is built from the same config before the two custom-data categories are read
        // into it.
        customBlockManager = new CustomBlockManager(config);
        // getCategory creates the category if it is absent, and the comment is set on every start
        // so the saved file always carries the current help text.
        ConfigCategory category = config.getCategory("xcustomblockdata");
        category.setComment(
        		"Any block that you've ever captured will be added to this list.\n" +
        		"To change capture behaviour for a block, simply add letters to the end of that block's line.\n" +
        		"  U = Uncontainable - it can't be collected with a Geochest.\n" +
        		"  A = Attached - it will be picked up before and put down after all non-attach blocks to avoid dropping.\n" +
        		"  More options coming soon!");
        // Each key is a captured block's name, and the property's string form, including any
        // letters the user appended, goes to AddBlockData; an empty category adds nothing.
        Set keys = category.keySet();
    	for (Iterator it = keys.iterator(); it.hasNext();) {
    		String str = (String)it.next();
    		customBlockManager.AddBlockData(str, category.get(str).toString());
    	}
        
        category = config.getCategory("xcustomentitydata");
        category.setComment(
        		"Any entity that you've ever captured will be added to this list.\n" +
        		"To change capture behaviour for an entity, simply add letters to the end of that entity's line.\n" +
        		"  U = Uncontainable - it can't be collected with a Geochest.\n" +
        		"  More options coming soon!");
        keys = category.keySet();
    	for (Iterator it = keys.iterator(); it.hasNext();) {
    		String str = (String)it.next();
    		// Entity entries go through the same manager, using AddEntityData instead of
    		// AddBlockData.
    		customBlockManager.AddEntityData(str, category.get(str).toString());
    	}
        
		// Saving comes after every get and setComment so the defaults and help text created above
		// end up in the file.
		config.save();
		
		// The types run from TINY_GEOCHEST to HUGE_GEOCHEST in the same tiny-to-huge order the
		// recipes in load() chain together.
		tinyGeochest = new GeoChest(GeoChest.TINY_GEOCHEST, "tinyGeochest");
		smallGeochest = new GeoChest(GeoChest.SMALL_GEOCHEST, "smallGeochest");
		mediumGeochest = new GeoChest(GeoChest.MEDIUM_GEOCHEST, "mediumGeochest");
		largeGeochest = new GeoChest(GeoChest.LARGE_GEOCHEST, "largeGeochest");
		hugeGeochest = new GeoChest(GeoChest.HUGE_GEOCHEST, "hugeGeochest");
		geoditeOre = new GeoditeOreBlock();
		geoditeOreGenerator = new GeoditeOreGenerator();
		geodite = new GeoditeItem();
		geoditeBlock = new GeoditeBlock();
		geovisualizer = new GeovisualizerItem();
		geobed = new GeobedItem();
		geobedBlock = new GeobedBlock();

		// setup creative tab
		geochestTab = new CreativeTabs("Geochests") {
			// The icon is the item form of hugeGeochest, which is already constructed when this
			// tab is created.
			@Override
			public Item func_78016_d() {
				return Item.func_150898_a(hugeGeochest);
			}
			@SideOnly(Side.CLIENT)
			public String func_78024_c() {
				return func_78013_b();
			}
		};
		
		// geobedBlock is not given the tab, so it is absent from the creative list.
		tinyGeochest.func_149647_a(geochestTab);
		smallGeochest.func_149647_a(geochestTab);
		mediumGeochest.func_149647_a(geochestTab);
		largeGeochest.func_149647_a(geochestTab);
		hugeGeochest.func_149647_a(geochestTab);
		geoditeOre.func_149647_a(geochestTab);
		geodite.func_77637_a(geochestTab);
		geoditeBlock.func_149647_a(geochestTab);
		geovisualizer.func_77637_a(geochestTab);
		geobed.func_77637_a(geochestTab);
		
		// The chest blocks use GeoChestItem as their item form, unlike the plain ItemBlock given
		// to the ore and geodite block in load.
		GameRegistry.registerBlock(tinyGeochest, GeoChestItem.class, "tinyGeochest");
		GameRegistry.registerBlock(smallGeochest, GeoChestItem.class, "smallGeochest");
		GameRegistry.registerBlock(mediumGeochest, GeoChestItem.class, "mediumGeochest");
		GameRegistry.registerBlock(largeGeochest, GeoChestItem.class, "largeGeochest");
		GameRegistry.registerBlock(hugeGeochest, GeoChestItem.class, "hugeGeochest");
		

		// Packet setup happens here in preInit, ahead of anything load registers.
		PacketHandler.initPackets();
		
        
	}
	
	/**
	 * The framework calls this after preInit, so every block and item field used here is already
	 * set.
	 */
	@Mod.EventHandler
	public void load(FMLInitializationEvent event)
	{
        
	    // Does whatever the side-specific proxy chosen by @SidedProxy provides.
	    proxy.registerRenderers();
        
        // ore gen
        GameRegistry.registerWorldGenerator(geoditeOreGenerator, 0);
		
        GameRegistry.registerBlock(geoditeOre , ItemBlock.class, "geoditeOre");
        GameRegistry.registerBlock(geoditeBlock , ItemBlock.class, "geoditeBlock");
        // The null item class registers geobedBlock with no item form of its own.
        GameRegistry.registerBlock(geobedBlock , null, "geobedBlock");
		// The name "GeoChest" is the id stored with saved chest tile data, so renaming it stops
		// existing chests from loading their data.
		GameRegistry.registerTileEntity(GeoChestTileEntity.class, "GeoChest");
		
		GameRegistry.registerItem(geodite, "geodite");
		GameRegistry.registerItem(geovisualizer, "geovisualizer");
		GameRegistry.registerItem(geobed, "geobed");
		
		// Display names are set in code here, one per registered block or item.
		LanguageRegistry.addName(tinyGeochest, "Tiny Geochest");
		LanguageRegistry.addName(smallGeochest, "Small Geochest");
		LanguageRegistry.addName(mediumGeochest, "Medium Geochest");
		LanguageRegistry.addName(largeGeochest, "Large Geochest");
		LanguageRegistry.addName(hugeGeochest, "Huge Geochest");
		LanguageRegistry.addName(geoditeOre, "Geodite Ore");
		LanguageRegistry.addName(geodite, "Geodite");
		LanguageRegistry.addName(geoditeBlock, "Geodite Block");
		LanguageRegistry.addName(geovisualizer, "Geovisualizer");
		LanguageRegistry.addName(geobed, "Geobed");
		LanguageRegistry.addName(geobedBlock, "Geobed Block");
		
		
		// crafting recipes
		ItemStack whiteCarpet = new ItemStack(Blocks.field_150404_cg,1,0);
		// The damage values 0, 4, 11, 14 and 15 pick the carpet colour that each chest tier from
		// tiny to huge needs.
		ItemStack yellowCarpet = new ItemStack(Blocks.field_150404_cg,1,4);
		ItemStack blueCarpet = new ItemStack(Blocks.field_150404_cg,1,11);
		ItemStack redCarpet = new ItemStack(Blocks.field_150404_cg,1,14);
		ItemStack blackCarpet = new ItemStack(Blocks.field_150404_cg,1,15);

		// For each of the 16 damage values i, three carpets of damage i stacked in a column craft
		// two of the other block with the same damage i.
		for (int i=0; i<16; i++) {
			GameRegistry.addRecipe(new ItemStack(Blocks.field_150325_L,2,i),
					"x",
					"x",
					"x",
	                'x', new ItemStack(Blocks.field_150404_cg,3,i));
		}
		
		// Each tier recipe uses seven carpets, one geodite on top and the previous tier in the
		// centre, so a huge geochest costs five geodite and thirty-five carpets in all, starting
		// from the block in slot y here.
		GameRegistry.addRecipe(new ItemStack(tinyGeochest),
				"xzx",
				"xyx",
				"xxx",
                'x', whiteCarpet,
                'y', new ItemStack(Blocks.field_150486_ae),
                'z', new ItemStack(geodite));

		GameRegistry.addRecipe(new ItemStack(smallGeochest),
				"xzx",
				"xyx",
				"xxx",
                'x', yellowCarpet,
                'y', new ItemStack(tinyGeochest),
                'z', new ItemStack(geodite));

		GameRegistry.addRecipe(new ItemStack(mediumGeochest),
				"xzx",
				"xyx",
				"xxx",
                'x', blueCarpet,
                'y', new ItemStack(smallGeochest),
                'z', new ItemStack(geodite));

		GameRegistry.addRecipe(new ItemStack(largeGeochest),
				"xzx",
				"xyx",
				"xxx",
                'x', redCarpet,
                'y', new ItemStack(mediumGeochest),
                'z', new ItemStack(geodite));

		GameRegistry.addRecipe(new ItemStack(hugeGeochest),
				"xzx",
				"xyx",
				"xxx",
                'x', blackCarpet,
                'y', new ItemStack(largeGeochest),
                'z', new ItemStack(geodite));
		
		// A ring of eight geodite makes one block, and the shapeless recipe below turns one block
		// back into eight geodite, so the round trip loses nothing.
		GameRegistry.addRecipe(new ItemStack(geoditeBlock),
				"xxx",
				"x x",
				"xxx",
                'x', new ItemStack(geodite));

		// The two-row shape puts geodite top right and the other item bottom left, a diagonal that
		// fits a 2x2 grid.
		GameRegistry.addRecipe(new ItemStack(geovisualizer),
				" y",
				"x ",
                'x', new ItemStack(Items.field_151055_y),
                'y', new ItemStack(geodite));

		// Geodite placed directly above the other item crafts the geobed.
		GameRegistry.addRecipe(new ItemStack(geobed),
				"y",
				"x",
                'x', new ItemStack(Items.field_151104_aV),
                'y', new ItemStack(geodite));
		
		// disassemble geodite block
		GameRegistry.addShapelessRecipe(new ItemStack(geodite,8),
				new ItemStack(geoditeBlock));
		
		// CRAFTABLE_GEODITE is only read from the config in preInit, so changing it takes effect
		// on the next start; with it false, geodite has no crafting source in this method.
		if (CRAFTABLE_GEODITE) {
			// craft geodite from an emerald and magenta dye
			ItemStack magentaDye = new ItemStack(Items.field_151100_aR,1,13);
			GameRegistry.addShapelessRecipe(new ItemStack(geodite,1),
					new ItemStack(Items.field_151166_bC),
					magentaDye);
			// craft an emerald back from geodite and green dye
			ItemStack greenDye = new ItemStack(Items.field_151100_aR,1,2);
			GameRegistry.addShapelessRecipe(new ItemStack(Items.field_151166_bC,1),
					new ItemStack(geodite),
					greenDye);
		}
		
		
		// The GUI handler is tied to this mod instance.
		NetworkRegistry.INSTANCE.registerGuiHandler(this,  new GuiHandler());
		// The crafting and respawn listeners go on the FML bus and the other two on the Forge bus;
		// a listener placed on the wrong bus would never receive its event.
		FMLCommonHandler.instance().bus().register(new CraftingEventListener());
		FMLCommonHandler.instance().bus().register(new RespawnEventListener());
		MinecraftForge.EVENT_BUS.register(new EntityJoinWorldEventListener());
		MinecraftForge.EVENT_BUS.register(new LivingDeathEventListener());
		
	}
	
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		
	}

}
