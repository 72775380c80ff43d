/*
 * Checks that a dying player's geochest items leave the body while other stacks stay, and that
 * they return to the same slots on the next respawn only; a second respawn finds nothing. Deaths
 * go through a LivingDeathEvent on the Forge bus and returns through the FML respawn event, so the
 * tests run the same handlers the game does. The other tests save the world data into a plain map,
 * build a new WorldServer on that map, and check that each player's chests and the geobed spawn
 * survive, and that entries missing a key are dropped.
 */
package mod.geochests;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** Geochests stay with a player who dies, and the world's data keeps them and the geobed through a save. */
public class SoulboundTest
{
	@BeforeClass
	public static void load() throws Exception
	{
		Game.load();
	}

	/**
	 * Names the stack and returns it, so a chest can be built inline in a dies argument list; held
	 * reads the name back.
	 */
	private static ItemStack chest(Block chest, String name)
	{
		return new ItemStack(chest).func_151001_c(name);
	}

	/** A player joins the world holding stacks in slots (slot, stack, slot, stack...), then dies. */
	private static EntityPlayerMP dies(World world, String name, Object... slots)
	{
		EntityPlayerMP player = new EntityPlayerMP(world, name);
		world.func_72838_d(player);
		// Arguments alternate slot index and stack, so an odd count throws and a slot given as
		// anything but an Integer fails the cast.
		for (int i = 0; i < slots.length; i += 2)
		{
			player.field_71071_by.field_70462_a[(Integer)slots[i]] = (ItemStack)slots[i + 1];
		}
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(player));
		return player;
	}

	private static EntityPlayerMP respawn(World world, String name)
	{
		EntityPlayerMP player = new EntityPlayerMP(world, name);
		// Any player whose spawn is not changed by a geobed stays at this x of 100.5, which the
		// geobed test checks against.
		player.func_70080_a(100.5, 70, 100.5, 0.0F, 0.0F);
		FMLCommonHandler.instance().firePlayerRespawnEvent(player);
		return player;
	}

	/** The slots of the player's main inventory that hold something, as "slot:name". */
	private static String held(EntityPlayerMP player)
	{
		StringBuilder held = new StringBuilder();
		for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++)
		{
			ItemStack stack = player.field_71071_by.field_70462_a[i];
			if (stack != null)
			{
				// A fresh player gets nothing but what the mod hands back, so every filled slot
				// must hold a geochest.
				assertTrue(stack.func_77973_b() instanceof GeoChestItem);
				held.append(i).append(':').append(stack.func_82833_r()).append(' ');
			}
		}
		// Trimming drops the trailing space, so an empty inventory gives "".
		return held.toString().trim();
	}

	private static NBTTagCompound saved(Map<String, NBTTagCompound> save)
	{
		// The saved entry wraps the world data's tags in a "data" compound, which holds a further
		// compound under the same key.
		return save.get(GeochestsWorldData.KEY).func_74775_l("data").func_74775_l(GeochestsWorldData.KEY);
	}

	@Test
	public void geochestsLeaveTheDeadAndComeBackToTheirSlotsOnce()
	{
		WorldServer world = Game.serverWorld();
		ItemStack small = chest(ModGeoChests.smallGeochest, "Tools");
		ItemStack stone = new ItemStack(Blocks.field_150348_b, 20, 0);
		EntityPlayerMP dead = dies(world, "Steve", 0, stone, 4, small, 31, chest(ModGeoChests.hugeGeochest, "Farm"));
		// Only the geochests are taken; the stone in slot 0 stays with the dead player.
		assertNull(dead.field_71071_by.field_70462_a[4]);
		assertNull(dead.field_71071_by.field_70462_a[31]);
		assertSame(stone, dead.field_71071_by.field_70462_a[0]);

		EntityPlayerMP respawned = respawn(world, "Steve");
		assertEquals("4:Tools 31:Farm", held(respawned));
		// The same stack object comes back, not a copy.
		assertSame(small, respawned.field_71071_by.field_70462_a[4]);
		assertEquals("", held(respawn(world, "Steve")));
	}

	@Test
	public void savedDataKeepsEveryPlayersChestsAndGeobed()
	{
		Map<String, NBTTagCompound> save = new HashMap<String, NBTTagCompound>();
		WorldServer world = new WorldServer(0, save);
		world.func_72838_d(new EntityPlayerMP(world, "Alex"));
		Game.fill(world, 17, 63, -10, 23, 63, -3, Blocks.field_150348_b);
		EntityPlayerMP steve = Game.player(world, 20.5, 64, -9.5, 0.0F, new ItemStack(ModGeoChests.geobed));
		// Placed on the top face (side 1) of the stone at y 63, so the bed stands at 20, 64, -7;
		// the click on the next line sets the spawn.
		ModGeoChests.geobed.func_77648_a(steve.field_71071_by.field_70462_a[0], steve, world, 20, 63, -7, 1, 0.5F, 1.0F, 0.5F);
		ModGeoChests.geobedBlock.func_149727_a(world, 20, 64, -7, steve, 1, 0.5F, 0.5F, 0.5F);
		dies(world, "Steve", 2, chest(ModGeoChests.tinyGeochest, "Ores"), 9, chest(ModGeoChests.largeGeochest, "Base"));
		dies(world, "Bob", 1, chest(ModGeoChests.mediumGeochest, "Wood"));
		// Writes every piece of per-world data into the map now, instead of waiting for a save.
		world.perWorldStorage.func_75744_a();
		// The player who only joined has an entry too.
		assertEquals(3, saved(save).func_74762_e("NumPlayers"));

		// The game keeps the blocks in its own save; the stand-in's are built again.
		WorldServer loaded = new WorldServer(0, save);
		Game.fill(loaded, 17, 63, -10, 23, 63, -3, Blocks.field_150348_b);
		loaded.func_147465_d(20, 64, -7, ModGeoChests.geobedBlock, 0, 3);
		// Metadata 8 marks the bed's head, one block south of its foot at -7.
		loaded.func_147465_d(20, 64, -6, ModGeoChests.geobedBlock, 8, 3);
		EntityPlayerMP steveBack = respawn(loaded, "Steve");
		assertEquals("2:Ores 9:Base", held(steveBack));
		// Steve comes back beside his geobed, at 19.5, -7.5, instead of 100.5.
		assertEquals(19.5, steveBack.field_70165_t, 0.0);
		assertEquals(-7.5, steveBack.field_70161_v, 0.0);
		EntityPlayerMP bobBack = respawn(loaded, "Bob");
		assertEquals("1:Wood", held(bobBack));
		assertEquals(100.5, bobBack.field_70165_t, 0.0);
		assertEquals("", held(respawn(loaded, "Alex")));
	}

	@Test
	public void savedEntriesWithAMissingKeyAreSkipped()
	{
		Map<String, NBTTagCompound> save = new HashMap<String, NBTTagCompound>();
		WorldServer world = new WorldServer(0, save);
		dies(world, "Steve", 4, chest(ModGeoChests.tinyGeochest, "First"), 9, chest(ModGeoChests.smallGeochest, "Second"));
		dies(world, "Bob", 1, chest(ModGeoChests.mediumGeochest, "Wood"));
		world.perWorldStorage.func_75744_a();

		// Steve's first item loses its slot key; Bob's whole entry loses its data key.
		NBTTagCompound players = saved(save);
		// Players are saved as "p0", "p1" in no fixed order, so Steve's index is found by name.
		int steve = "Steve".equals(players.func_74779_i("p0")) ? 0 : 1;
		// Removing "i0" loses the chest from slot 4, so only slot 9 comes back.
		players.func_74775_l("d" + steve).func_74775_l("Steve").func_82580_o("i0");
		players.func_82580_o("d" + (1 - steve));

		WorldServer loaded = new WorldServer(0, save);
		assertEquals("9:Second", held(respawn(loaded, "Steve")));
		assertEquals("", held(respawn(loaded, "Bob")));
	}
}
