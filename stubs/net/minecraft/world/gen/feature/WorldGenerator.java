// Stand-in of the game's class net.minecraft.world.gen.feature.WorldGenerator: a feature put into a world.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.world.World;

public abstract class WorldGenerator
{
	public abstract boolean func_76484_a(World world, Random random, int x, int y, int z);
}
