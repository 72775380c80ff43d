package mod.geochests;

import java.io.File;
import java.nio.file.Files;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Does the game's part for the tests: loads the mod once per test JVM through the stand-in loader,
 * then builds worlds, players and blocks the way the game would.
 */
public class Game
{
	public static File configDir;

	/** Loads the mod with an empty config folder, or with configText as its config file. */
	public static void load(String configText) throws Exception
	{
		if (configDir == null)
		{
			configDir = Files.createTempDirectory("geochests").toFile();
			if (configText != null)
			{
				Files.write(new File(configDir, "ModGeochests.cfg").toPath(), configText.getBytes("UTF-8"));
			}
			Loader.loadMod("mod.geochests.ModGeoChests", configDir);
		}
	}

	public static void load() throws Exception
	{
		load(null);
	}

	/** A client world that Minecraft shows, as the game client's world. */
	public static WorldClient clientWorld()
	{
		WorldClient world = new WorldClient();
		Minecraft.func_71410_x().field_71441_e = world;
		return world;
	}

	public static WorldServer serverWorld()
	{
		return new WorldServer();
	}

	/** A player at x, y, z looking along yaw, holding held in its current slot. */
	public static EntityPlayerMP player(World world, double x, double y, double z, float yaw, ItemStack held)
	{
		EntityPlayerMP player = new EntityPlayerMP(world, "Steve");
		player.func_70080_a(x, y, z, yaw, 0.0F);
		player.field_71071_by.field_70462_a[0] = held;
		return player;
	}

	public static void fill(World world, int x1, int y1, int z1, int x2, int y2, int z2, Block block)
	{
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				for (int z = z1; z <= z2; z++)
					world.func_147465_d(x, y, z, block, 0, 2);
	}

	/**
	 * Places the chest item on the top face of the block under x, y, z, by a player looking along
	 * yaw, as the game does when the item is used; returns the chest's tile entity.
	 */
	public static GeoChestTileEntity place(World world, ItemStack chestItem, int x, int y, int z, float yaw)
	{
		EntityPlayerMP player = player(world, x + 0.5, y, z - 3.5, yaw, chestItem);
		chestItem.func_77973_b().func_77648_a(chestItem, player, world, x, y - 1, z, 1, 0.5F, 1.0F, 0.5F);
		return (GeoChestTileEntity)world.func_147438_o(x, y, z);
	}
}
