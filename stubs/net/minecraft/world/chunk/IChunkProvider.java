// Stand-in of the game's interface net.minecraft.world.chunk.IChunkProvider: loads a world's chunks.
package net.minecraft.world.chunk;

public interface IChunkProvider
{
	Chunk func_73158_c(int chunkX, int chunkZ);
}
