package mod.geochests;

import static org.junit.Assert.*;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The swap types as PacketGeochestSwap asks for them. A tiny chest facing north holds stored
 * cells "s.ssg" and its cube then holds ".swgs" (s stone, w wool, g geodite, . air), cell by cell:
 * air against block, block against air, block against block, geodite in the world, geodite in the
 * chest. A swap all (type 1) afterwards puts the layers back into the world, where they are read.
 */
public class SwapVariantsTest
{
	private static final int[][] CELLS = {{-1, 64, 1}, {0, 65, 1}, {1, 66, 2}, {-1, 65, 3}, {1, 64, 3}};
	private static final String CODES = ".swg";

	@BeforeClass
	public static void load() throws Exception
	{
		Game.load();
	}

	/** Type 2 through the channel moves only where both sides hold a block. */
	@Test
	public void swapUnionThroughThePacket()
	{
		assertArrayEquals(new String[] {".sssg", "s.wgs"}, swap(2));
	}

	/**
	 * Type 3 takes in where the slot is empty or geodite and places nothing. A stored geodite
	 * stays in its slot, and the world's block there is cleared all the same.
	 */
	@Test
	public void loadToEmpty()
	{
		assertArrayEquals(new String[] {"..wg.", "ssssg"}, swap(3));
	}

	/**
	 * Type 4 places where the world holds air or geodite and takes nothing in. World geodite stays,
	 * and the slot that would have gone there is emptied all the same.
	 */
	@Test
	public void unloadToEmpty()
	{
		assertArrayEquals(new String[] {"sswgs", "..s.g"}, swap(4));
	}

	/** Returns the cells of the world after a swap of the type, then those of the chest's layers. */
	private static String[] swap(int type)
	{
		World world = Game.serverWorld();
		Game.fill(world, -2, 63, -2, 2, 63, 4, Blocks.field_150348_b);
		Game.place(world, new ItemStack(ModGeoChests.tinyGeochest), 0, 64, 0, 0.0F);
		Minecraft.func_71410_x().serverConnection = new NetHandlerPlayServer(Game.player(world, 0.5, 64, -1.5, 0.0F, null));

		set(world, "s.ssg");
		send(1);
		assertEquals(".....", read(world));
		set(world, ".swgs");
		send(type);
		String inWorld = read(world);
		send(1);
		return new String[] {inWorld, read(world)};
	}

	private static void send(int type)
	{
		PacketHandler.network.sendToServer(new PacketGeochestSwap(type, 0, 64, 0));
	}

	private static Block block(char code)
	{
		Block[] blocks = {Blocks.field_150350_a, Blocks.field_150348_b, Blocks.field_150325_L, ModGeoChests.geoditeBlock};
		return blocks[CODES.indexOf(code)];
	}

	private static void set(World world, String cells)
	{
		for (int c = 0; c < CELLS.length; c++)
		{
			world.func_147465_d(CELLS[c][0], CELLS[c][1], CELLS[c][2], block(cells.charAt(c)), 0, 2);
		}
	}

	private static String read(World world)
	{
		String cells = "";
		for (int[] cell : CELLS)
		{
			Block found = world.func_147439_a(cell[0], cell[1], cell[2]);
			char code = '?';
			for (char c : CODES.toCharArray())
			{
				code = block(c) == found ? c : code;
			}
			cells += code;
		}
		return cells;
	}
}
