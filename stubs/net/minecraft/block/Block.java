// Stand-in of the game's class net.minecraft.block.Block: a block type, with the block id registry.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class Block
{
	private static final Map<Integer, Block> byId = new HashMap<Integer, Block>();
	private static final Map<Block, Integer> toId = new HashMap<Block, Integer>();

	public static class SoundType
	{
		public SoundType(String name, float volume, float pitch)
		{
		}
	}

	public static final SoundType field_149766_f = new SoundType("wood", 1.0F, 1.0F);
	public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);

	protected IIcon field_149761_L;
	protected String field_149768_d;
	protected Material field_149764_J;
	protected float field_149782_v;
	protected float field_149781_w;
	public SoundType field_149762_H;
	private String field_149770_y;
	private CreativeTabs field_149772_a;

	protected Block(Material material)
	{
		this.field_149764_J = material;
	}

	/** Puts a block in the registry under the given id; the stand-in's Blocks and GameRegistry use it. */
	public static void registerBlock(int id, Block block)
	{
		byId.put(id, block);
		toId.put(block, id);
	}

	public static int func_149682_b(Block block)
	{
		Integer id = toId.get(block);
		return id == null ? 0 : id;
	}

	public static Block func_149729_e(int id)
	{
		Block block = byId.get(id);
		return block == null ? byId.get(0) : block;
	}

	public Block func_149711_c(float hardness)
	{
		field_149782_v = hardness;
		return this;
	}

	public Block func_149752_b(float resistance)
	{
		field_149781_w = resistance * 3.0F;
		return this;
	}

	public Block func_149672_a(SoundType sound)
	{
		field_149762_H = sound;
		return this;
	}

	public Block func_149663_c(String name)
	{
		field_149770_y = name;
		return this;
	}

	public Block func_149658_d(String textureName)
	{
		field_149768_d = textureName;
		return this;
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		field_149772_a = tab;
		return this;
	}

	/**
	 * The game stores these bounds and uses them for selection, collision and rendering; this stub
	 * drops them.
	 */
	public void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
	}

	public boolean func_149662_c()
	{
		return field_149764_J.func_76220_a();
	}

	public boolean func_149686_d()
	{
		return true;
	}

	public int func_149645_b()
	{
		return 0;
	}

	/** None for a block that is not solid, else the whole cell. */
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		// The game's Block returns its stored bounds offset to the cell, whatever the material;
		// this stub gives null for a non-solid material and a full cell otherwise.
		if (!field_149764_J.func_76220_a())
		{
			return null;
		}
		return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
	}

	public Item func_149650_a(int metadata, Random random, int fortune)
	{
		return Item.func_150898_a(this);
	}

	public int func_149745_a(Random random)
	{
		return 1;
	}

	protected boolean func_149700_E()
	{
		return func_149686_d();
	}

	/** Server only: an item entity with the exact stack, tag and all, at the block's centre. */
	protected void func_149642_a(World world, int x, int y, int z, ItemStack itemStack)
	{
		// The game also checks the doTileDrops rule, scatters the item within the block and delays
		// its pickup; this stub puts it at the centre.
		if (!world.field_72995_K)
		{
			world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, itemStack));
		}
	}

	/** After removedByPlayer, for a player who may harvest the block: it drops what it drops. */
	public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int metadata)
	{
		// The game also counts the stat, tires the player and honours Silk Touch and Fortune; this
		// stub always drops with fortune 0.
		func_149697_b(world, x, y, z, metadata, 0);
	}

	/** Server only: func_149745_a stacks of one func_149650_a item each. */
	public final void func_149697_b(World world, int x, int y, int z, int metadata, int fortune)
	{
		if (world.field_72995_K)
		{
			return;
		}
		for (int i = func_149745_a(world.field_73012_v); i > 0; i--)
		{
			Item item = func_149650_a(metadata, world.field_73012_v, fortune);
			if (item != null)
			{
				func_149642_a(world, x, y, z, new ItemStack(item, 1, 0));
			}
		}
	}

	public void func_149723_a(World world, int x, int y, int z, net.minecraft.world.Explosion explosion)
	{
	}

	public void func_149725_f(World world, int x, int y, int z, int metadata)
	{
	}

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemStack)
	{
	}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_149695_a(World world, int x, int y, int z, Block neighbour)
	{
	}

	public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventParam)
	{
		return false;
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int metadata)
	{
	}

	public void func_149734_b(World world, int x, int y, int z, Random random)
	{
	}

	public void func_149651_a(IIconRegister register)
	{
		field_149761_L = register.func_94245_a(field_149768_d);
	}

	/** Forge: the player breaks the block; the block is removed here. */
	@Deprecated
	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z)
	{
		return world.func_147468_f(x, y, z);
	}

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest)
	{
		return removedByPlayer(world, player, x, y, z);
	}

	/** Forge: an explosion takes the block. */
	public void onBlockExploded(World world, int x, int y, int z, Explosion explosion)
	{
		world.func_147468_f(x, y, z);
		func_149723_a(world, x, y, z, explosion);
	}
}
