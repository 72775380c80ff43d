// Stand-in of the game's class net.minecraft.world.World: blocks, metadata, tile entities and entities kept in memory.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public Random field_73012_v = new Random();
	public final WorldProvider field_73011_w;
	/** Forge: data saved with this dimension. */
	public MapStorage perWorldStorage;
	public List field_72996_f = new ArrayList();

	/** Sounds played and particles spawned, one line each: name and position. */
	public final List<String> playedSounds = new ArrayList<String>();
	public final List<String> spawnedParticles = new ArrayList<String>();

	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();

	/** save holds this world's saved data by key, as a save folder would; a world made again on it reads it back. */
	protected World(boolean remote, int dimension, Map<String, NBTTagCompound> save)
	{
		this.field_72995_K = remote;
		this.field_73011_w = new WorldProvider(dimension);
		this.perWorldStorage = new MapStorage(save);
	}

	private static long key(int x, int y, int z)
	{
		return ((long)x & 0x3FFFFFFL) << 38 | ((long)z & 0x3FFFFFFL) << 12 | y & 0xFFF;
	}

	@Override
	public Block func_147439_a(int x, int y, int z)
	{
		Block block = y < 0 || y > 255 ? null : blocks.get(key(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		Integer meta = y < 0 || y > 255 ? null : metadata.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	/** Makes the tile entity of a tile entity block that has none yet. */
	@Override
	public TileEntity func_147438_o(int x, int y, int z)
	{
		if (y < 0 || y > 255)
		{
			return null;
		}
		TileEntity tileEntity = tileEntities.get(key(x, y, z));
		Block block = func_147439_a(x, y, z);
		if (tileEntity == null && block instanceof ITileEntityProvider)
		{
			tileEntity = ((ITileEntityProvider)block).func_149915_a(this, func_72805_g(x, y, z));
			func_147455_a(x, y, z, tileEntity);
		}
		return tileEntity;
	}

	public void func_147455_a(int x, int y, int z, TileEntity tileEntity)
	{
		tileEntity.func_145834_a(this);
		tileEntity.field_145851_c = x;
		tileEntity.field_145848_d = y;
		tileEntity.field_145849_e = z;
		tileEntities.put(key(x, y, z), tileEntity);
	}

	public void func_147475_p(int x, int y, int z)
	{
		TileEntity tileEntity = tileEntities.remove(key(x, y, z));
		if (tileEntity != null)
		{
			tileEntity.func_145843_s();
		}
	}

	public boolean func_147437_c(int x, int y, int z)
	{
		return func_147439_a(x, y, z) == Blocks.field_150350_a;
	}

	/** Chunks the server has unloaded, by key(chunkX, 0, chunkZ): their blocks stay, as saved, but are not loaded. */
	private final Set<Long> unloadedChunks = new HashSet<Long>();

	public void unloadChunk(int chunkX, int chunkZ)
	{
		unloadedChunks.add(key(chunkX, 0, chunkZ));
	}

	/** The block's chunk is loaded. */
	public boolean func_72899_e(int x, int y, int z)
	{
		return y >= 0 && y < 256 && !unloadedChunks.contains(key(x >> 4, 0, z >> 4));
	}

	/** Flag 1 tells the neighbours, flag 2 the clients. A different block first breaks the old one. */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		if (y < 0 || y > 255)
		{
			return false;
		}
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if (old == block && oldMeta == meta)
		{
			return false;
		}
		long key = key(x, y, z);
		blocks.put(key, block);
		metadata.put(key, meta);
		if (old != block)
		{
			old.func_149749_a(this, x, y, z, old, oldMeta);
			if (block instanceof ITileEntityProvider)
			{
				func_147438_o(x, y, z);
			}
		}
		if ((flags & 2) != 0)
		{
			func_147471_g(x, y, z);
		}
		if ((flags & 1) != 0)
		{
			func_147459_d(x, y, z, block);
		}
		return true;
	}

	public boolean func_147468_f(int x, int y, int z)
	{
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	/** The block's tile entity takes the new metadata too, as the game's chunk hands it on. */
	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		if (y < 0 || y > 255)
		{
			return false;
		}
		metadata.put(key(x, y, z), meta);
		TileEntity tileEntity = tileEntities.get(key(x, y, z));
		if (tileEntity != null)
		{
			tileEntity.func_145836_u();
			tileEntity.field_145847_g = meta;
		}
		if ((flags & 1) != 0)
		{
			func_147459_d(x, y, z, func_147439_a(x, y, z));
		}
		return true;
	}

	/** A full block whose top a player can stand on. */
	public static boolean func_147466_a(IBlockAccess world, int x, int y, int z)
	{
		Block block = world.func_147439_a(x, y, z);
		return block.func_149662_c() && block.func_149686_d();
	}

	public boolean func_147445_c(int x, int y, int z, boolean orDefault)
	{
		return func_147466_a(this, x, y, z);
	}

	/** A lever switched on, or a lit redstone torch, beside the block. */
	public boolean func_72864_z(int x, int y, int z)
	{
		int[][] sides = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
		for (int[] side : sides)
		{
			Block block = func_147439_a(x + side[0], y + side[1], z + side[2]);
			int meta = func_72805_g(x + side[0], y + side[1], z + side[2]);
			if (block == Blocks.field_150429_aA || block == Blocks.field_150442_at && (meta & 8) != 0)
			{
				return true;
			}
		}
		return false;
	}

	public void func_147452_c(int x, int y, int z, Block block, int eventId, int eventParam)
	{
		if (func_147439_a(x, y, z) == block)
		{
			block.func_149696_a(this, x, y, z, eventId, eventParam);
		}
	}

	public void func_147444_c(int x, int y, int z, Block block)
	{
		func_147459_d(x, y, z, block);
	}

	public void func_147459_d(int x, int y, int z, Block block)
	{
		func_147439_a(x - 1, y, z).func_149695_a(this, x - 1, y, z, block);
		func_147439_a(x + 1, y, z).func_149695_a(this, x + 1, y, z, block);
		func_147439_a(x, y - 1, z).func_149695_a(this, x, y - 1, z, block);
		func_147439_a(x, y + 1, z).func_149695_a(this, x, y + 1, z, block);
		func_147439_a(x, y, z - 1).func_149695_a(this, x, y, z - 1, block);
		func_147439_a(x, y, z + 1).func_149695_a(this, x, y, z + 1, block);
	}

	/** Nothing is connected to the stand-in world, so there is no client to send the block to. */
	public void func_147471_g(int x, int y, int z)
	{
	}

	public void func_147476_b(int x, int y, int z, TileEntity tileEntity)
	{
	}

	/** The height above the top block of the column. */
	public int func_72976_f(int x, int z)
	{
		for (int y = 255; y >= 0; y--)
		{
			if (!func_147437_c(x, y, z))
			{
				return y + 1;
			}
		}
		return 0;
	}

	public IChunkProvider func_72863_F()
	{
		return new IChunkProvider() {
			@Override
			public Chunk func_73158_c(int chunkX, int chunkZ)
			{
				return new Chunk(World.this, chunkX, chunkZ);
			}
		};
	}

	public void func_72869_a(String name, double x, double y, double z, double velX, double velY, double velZ)
	{
		spawnedParticles.add(name + " " + x + " " + y + " " + z);
	}

	public void func_72908_a(double x, double y, double z, String name, float volume, float pitch)
	{
		playedSounds.add(name + " " + x + " " + y + " " + z);
	}

	public List func_72872_a(Class entityClass, AxisAlignedBB box)
	{
		List found = new ArrayList();
		for (Object entity : field_72996_f)
		{
			if (entityClass.isInstance(entity) && ((Entity)entity).field_70121_D.func_72326_a(box))
			{
				found.add(entity);
			}
		}
		return found;
	}

	/** Forge posts EntityJoinWorldEvent first; a cancelled event keeps the entity out. */
	public boolean func_72838_d(Entity entity)
	{
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)))
		{
			return false;
		}
		field_72996_f.add(entity);
		return true;
	}

	public void func_72868_a(List entities)
	{
		for (Object entity : entities)
		{
			func_72838_d((Entity)entity);
		}
	}

	public void func_72900_e(Entity entity)
	{
		field_72996_f.remove(entity);
	}
}
