// Stand-in of the game's class net.minecraft.world.chunk.Chunk: a 16x16 column of a world (the stand-in world keeps every block loaded).
package net.minecraft.world.chunk;

import net.minecraft.world.World;

public class Chunk
{
	public final World field_76637_e;
	public final int field_76635_g;
	public final int field_76647_h;

	public Chunk(World world, int chunkX, int chunkZ)
	{
		this.field_76637_e = world;
		this.field_76635_g = chunkX;
		this.field_76647_h = chunkZ;
	}
}
