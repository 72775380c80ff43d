/*
 * World generator that scatters geodite ore veins through each chunk of dimension 0 when
 * ModGeoChests.MINEABLE_GEODITE is set. generate clamps the configured height range and splits it
 * into five equal bands. The middle band gets the configured vein size and attempt count, the
 * bands next to it one less of each, and the outermost bands two less. geoditeOreSpawn raises each
 * value to at least 1 and runs one WorldGenMinable per attempt at a random point in the chunk
 * within its band.
 */
package mod.geochests;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.feature.WorldGenMinable;

public class GeoditeOreGenerator implements IWorldGenerator
{
        @Override
        public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
        {
            // Only generate the ore in the overworld, and only if geodite is mineable
            if (ModGeoChests.MINEABLE_GEODITE && world.field_73011_w.field_76574_g == 0)
            {
                int minOreHeight = ModGeoChests.MIN_ORE_SPAWN_HEIGHT;
                int maxOreHeight = ModGeoChests.MAX_ORE_SPAWN_HEIGHT;
    
                // Correct any cases where min/max elevations are outside the range, or minHeight > maxHeight
                {
                    // The minimum is raised to at least 1, the maximum is lowered to at most 255,
                    // and the two are swapped if they are in the wrong order.
                    if (minOreHeight < 1)
                    {
                        minOreHeight = 1;
                    }
                    
                    if (maxOreHeight > 255)
                    {
                        maxOreHeight = 255;
                    }
    
                    if (minOreHeight > maxOreHeight)
                    {
                        int temp = minOreHeight;
                        minOreHeight = maxOreHeight;
                        maxOreHeight = temp;
                    }
                }
                
                int oresPerChunk = ModGeoChests.CHANCE_OF_ORE_SPAWN;
                int sizeOfVein = ModGeoChests.SIZE_OF_ORE_SPAWN;
    
                // We're generating ore in 5 height bands in each chunk. Generates larger/more frequent
                // veins in the middle elevations
                int heightRangePerSubdivision = (maxOreHeight - minOreHeight) / 5;
    
                // Integer division can leave rows unused at the top. For min 10 and max 62, each
                // band is 10 tall, so the bands are 10–20 up to 50–60. With 4 attempts and vein
                // size 6, the five bands get attempts 2, 3, 4, 3, 2 and sizes 4, 5, 6, 5, 4.
                this.geoditeOreSpawn(ModGeoChests.geoditeOre, world, random, chunkX, chunkZ, 16, 16, sizeOfVein - 2, oresPerChunk - 2, minOreHeight, minOreHeight + heightRangePerSubdivision);
                this.geoditeOreSpawn(ModGeoChests.geoditeOre, world, random, chunkX, chunkZ, 16, 16, sizeOfVein - 1, oresPerChunk - 1, minOreHeight + heightRangePerSubdivision, minOreHeight + (heightRangePerSubdivision * 2));
                this.geoditeOreSpawn(ModGeoChests.geoditeOre, world, random, chunkX, chunkZ, 16, 16, sizeOfVein, oresPerChunk, minOreHeight + (heightRangePerSubdivision * 2), minOreHeight + (heightRangePerSubdivision * 3));
                this.geoditeOreSpawn(ModGeoChests.geoditeOre, world, random, chunkX, chunkZ, 16, 16, sizeOfVein - 1, oresPerChunk - 1, minOreHeight + (heightRangePerSubdivision * 3), minOreHeight + (heightRangePerSubdivision * 4));
                this.geoditeOreSpawn(ModGeoChests.geoditeOre, world, random, chunkX, chunkZ, 16, 16, sizeOfVein - 2, oresPerChunk - 2, minOreHeight + (heightRangePerSubdivision * 4), minOreHeight + (heightRangePerSubdivision * 5));
            }
        }

        protected void geoditeOreSpawn(Block block, World world, Random random, int blockXPos, int blockZPos, int maxX, int maxZ, int maxVeinSize, int chancesToSpawn, int minY, int maxY)
        {
            // Both values are raised to at least 1, so even a low configured value gives one vein
            // attempt of at least size 1.
            if (chancesToSpawn < 1)
            {
                chancesToSpawn = 1;
            }

            if (maxVeinSize < 1)
            {
                maxVeinSize = 1;
            }

            WorldGenMinable minable = new WorldGenMinable(block, maxVeinSize);

            for (int x = 0; x < chancesToSpawn; x++)
            {
                // Chunk coordinates times 16 give the chunk's first block, and nextInt(16) picks
                // one of its 16 columns.
                int posX = blockXPos * 16 + random.nextInt(maxX);
                // posY lies in [minY, maxY-1]. When a band has zero height, nextInt(1) gives 0, so
                // posY is exactly minY.
                int posY = minY + random.nextInt(Math.max(1,  maxY - minY));
                int posZ = blockZPos * 16 + random.nextInt(maxZ);
                minable.func_76484_a(world, random, posX, posY, posZ);
            }
        }
}
