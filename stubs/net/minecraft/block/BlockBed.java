// Stand-in of the game's class net.minecraft.block.BlockBed: a two-cell bed (direction in bits 0-1, head bit 0x8).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public class BlockBed extends BlockDirectional
{
	/** x and z steps from the foot to the head, by direction. */
	private static final int[][] HEAD_OFFSET = {{0, 1}, {-1, 0}, {0, -1}, {1, 0}};

	public BlockBed()
	{
		super(Material.field_151580_n);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public Item func_149650_a(int metadata, Random random, int fortune)
	{
		return (metadata & 8) != 0 ? null : Items.field_151104_aV;
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return true;
	}

	/**
	 * A spot to stand by the bed at x, y, z: the 3x3 cells around its foot, then around its head,
	 * whose block below has a solid top and whose own block and the one above are of no solid
	 * material, so the bed's own cells are never offered. The first `skip` such spots are passed
	 * over; null when there is none left.
	 */
	public static ChunkCoordinates func_149977_a(World world, int x, int y, int z, int skip)
	{
		int[] step = HEAD_OFFSET[world.func_72805_g(x, y, z) & 3];
		for (int part = 0; part < 2; part++)
		{
			int centreX = x + step[0] * part;
			int centreZ = z + step[1] * part;
			for (int cx = centreX - 1; cx <= centreX + 1; cx++)
			{
				for (int cz = centreZ - 1; cz <= centreZ + 1; cz++)
				{
					if (World.func_147466_a(world, cx, y - 1, cz) && !world.func_147439_a(cx, y, cz).field_149764_J.func_76220_a() && !world.func_147439_a(cx, y + 1, cz).field_149764_J.func_76220_a())
					{
						if (skip <= 0)
						{
							return new ChunkCoordinates(cx, y, cz);
						}
						skip--;
					}
				}
			}
		}
		return null;
	}
}
