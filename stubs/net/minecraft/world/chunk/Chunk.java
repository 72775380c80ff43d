// Stand-in of the game's class net.minecraft.world.chunk.Chunk: a 16x16 column of a world (the stand-in world keeps every block loaded).
package net.minecraft.world.chunk;

import net.minecraft.world.World;

public class Chunk
{
	public Chunk(World world, int chunkX, int chunkZ)
	{
	}
}
