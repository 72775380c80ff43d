// Stand-in of the game's class net.minecraft.world.gen.feature.WorldGenMinable: an ore vein that replaces stone.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class WorldGenMinable extends WorldGenerator
{
	private final Block field_150519_a;
	private final int field_76541_b;

	public WorldGenMinable(Block block, int count)
	{
		this.field_150519_a = block;
		this.field_76541_b = count;
	}

	/** A random walk of count steps from x, y, z; each cell on it that holds stone becomes the ore. */
	@Override
	public boolean func_76484_a(World world, Random random, int x, int y, int z)
	{
		for (int i = 0; i < field_76541_b; i++)
		{
			if (world.func_147439_a(x, y, z) == Blocks.field_150348_b)
			{
				world.func_147465_d(x, y, z, field_150519_a, 0, 2);
			}
			int axis = random.nextInt(3);
			int step = random.nextBoolean() ? 1 : -1;
			x += axis == 0 ? step : 0;
			y += axis == 1 ? step : 0;
			z += axis == 2 ? step : 0;
		}
		return true;
	}
}
