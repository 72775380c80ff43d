/*
 * Swaps a cube of world blocks beside a chest with block records kept in the chest, one inventory
 * per horizontal layer, and carries the entities in that cube in and out as NBT. Block metadata is
 * turned into a frame relative to the chest's facing on the way in and back to world values on the
 * way out, so contents stored at one facing come out turned when the chest faces another way. swap
 * first checks limits with a scan-only pass. It then runs its phases in a fixed order: capture
 * entities, clear the cube, place stored non-attach blocks, place stored attach blocks, release
 * stored entities, rewrite the inventories, update neighbours. Chainable geochests found in the
 * cube, and geochests placed out of storage, swap with it as a chain, kept apart by exclusion
 * ranges and a per-chest m_isSwapping guard. The rest handles the lid animation, a static
 * highlight position read through the client world, NBT save and load with run-length encoding,
 * and the update packet.
 */
package mod.geochests;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityHanging;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class GeoChestTileEntity extends TileEntity
{
	/**
	 * Facing values taken from the low two bits of the chest's block metadata. They fix where the
	 * region lies relative to the chest: for 0 it spans z+1 to z+size, for 1 x-size to x-1, for 2
	 * z-size to z-1, for 3 x+1 to x+size, centred on the chest along the other horizontal axis.
	 * The same numbering is the frame in which stored block metadata is kept.
	 */
	public static final int NORTH = 0;
	public static final int EAST = 1;
	public static final int SOUTH = 2;
	public static final int WEST = 3;
	/**
	 * Selects the facing from metadata; in the general rotation path the bits above it are carried
	 * through unchanged.
	 */
	public static final int DIRECTION_MASK = 0x03;
	/**
	 * Used by the rotation helpers as a marker bit: the torch and head conversions set 0x04 for
	 * one special value and their reverse conversions test it, and the bed conversion clears it.
	 */
	public static final int POWERED_MASK = 0x04;
	
	/**
	 * Results of ChainInfo.addChain, kept in m_swapResult; swap turns each failure into a chat
	 * message, and the three size failures share one message.
	 */
	public static final int SUCCESS = 0;
	public static final int FAIL_TOO_MANY_CHESTS = 1;
	public static final int FAIL_TOO_MANY_BLOCKS = 2;
	public static final int FAIL_TOO_WIDE = 3;
	public static final int FAIL_TOO_HIGH = 4;
	public static final int FAIL_TOO_DEEP = 5;
	public static final int FAIL_NBT_TOO_LARGE = 6;
	
	public static final boolean VERBOSE_MODE_ON = false;
	public static final boolean NAMES_FROM_SIGNS = false;
	
	/**
	 * Lid openness from 0 (shut) to 1 (open), stepped by 0.1 per update; prevLidAngle keeps the
	 * value from the tick before.
	 */
	public float lidAngle;
	public float prevLidAngle;
	/**
	 * Count of players using the chest. openChest and closeChest change it and queue block event 1
	 * carrying the new count, which func_145842_c stores where the event arrives.
	 */
	public int numUsingPlayers;
	private int ticksSinceSync;
	
	/**
	 * Holds either a world position (m_currentVisualization) or a cell of the swap grid. Grid
	 * cells are built as (i, k, j), so m_x is the across index i, m_y the layer k and m_z the
	 * depth j, and every reader unpacks them that way. m_in marks a cell whose world block is
	 * taken into the chest, m_out one whose stored block is placed into the world.
	 */
	public static class Point3D
	{
		public int m_x = 0;
		public int m_y = 0;
		public int m_z = 0;
		public boolean m_in = false;
		public boolean m_out = false;
		public Point3D(int x, int y, int z, boolean in, boolean out) {
			m_x = x;
			m_y = y;
			m_z = z;
			m_in = in;
			m_out = out;
		}
	}
	
	/**
	 * Inclusive box of block positions. The constructor puts each axis in order, which callers
	 * rely on: region ranges for dig-down chests pass the lowest layer as the second y, so for
	 * size 5 the pair y and y-4 comes out as y-4 to y.
	 */
	private class Range3D
	{
		private int m_xMin = 0;
		private int m_yMin = 0;
		private int m_zMin = 0;
		private int m_xMax = 0;
		private int m_yMax = 0;
		private int m_zMax = 0;
		public Range3D(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax)
		{
			m_xMin = xMin;
			m_yMin = yMin;
			m_zMin = zMin;
			m_xMax = xMax;
			m_yMax = yMax;
			m_zMax = zMax;
			if (m_xMin > m_xMax)
			{
				int temp = m_xMin;
				m_xMin = m_xMax;
				m_xMax = temp;
			}
			if (m_yMin > m_yMax)
			{
				int temp = m_yMin;
				m_yMin = m_yMax;
				m_yMax = temp;
			}
			if (m_zMin > m_zMax)
			{
				int temp = m_zMin;
				m_zMin = m_zMax;
				m_zMax = temp;
			}
		}
		/**
		 * Counts blocks on an inclusive axis, so a box from 3 to 5 is 3 wide and a single block is
		 * 1 wide.
		 */
		public int getWidth()
		{
			return m_xMax - m_xMin + 1;
		}
		public int getHeight()
		{
			return m_yMax - m_yMin + 1;
		}
		public int getDepth()
		{
			return m_zMax - m_zMin + 1;
		}
		/**
		 * Grows this box to the bounding box of both, so the chain's extent covers every merged
		 * region even when they lie apart, and the gap between them counts toward the size limits.
		 */
		public void addRange(Range3D range)
		{
			m_xMin = Math.min(m_xMin, range.m_xMin);
			m_xMax = Math.max(m_xMax, range.m_xMax);
			m_yMin = Math.min(m_yMin, range.m_yMin);
			m_yMax = Math.max(m_yMax, range.m_yMax);
			m_zMin = Math.min(m_zMin, range.m_zMin);
			m_zMax = Math.max(m_zMax, range.m_zMax);
		}
		/**
		 * Both ends of each axis count as inside.
		 */
		public boolean inRange(int x, int y, int z)
		{
			if (x < m_xMin || x > m_xMax)
				return false;
			if (y < m_yMin || y > m_yMax)
				return false;
			if (z < m_zMin || z > m_zMax)
				return false;
			return true;
		}
	}
	
	/**
	 * Running totals for a chain of swapping chests: a combined bounding box, the number of
	 * chests, the number of blocks and an NBT size estimate. Each chest starts as one chest with
	 * its own region and counts, and addChain folds in another chest's totals. m_childExclude is
	 * filled by calculateSwapChainIn and swapChainOutNonAttach with the ranges that chest and its
	 * chain already claim.
	 */
	private class ChainInfo
	{
		private Range3D m_range;
		private int m_numChests = 0;
		private int m_numBlocks = 0;
		private int m_nbtSize = 0;
		public ArrayList<Range3D> m_childExclude;
		public ChainInfo(Range3D range, int numBlocks, int nbtSize)
		{
			m_range = range;
			m_numChests = 1;
			m_numBlocks = numBlocks;
			m_nbtSize = nbtSize;
		}
		/**
		 * Merges first and checks afterwards, so the totals stay grown even when a limit is
		 * exceeded, and the Range3D of the receiving chain is changed in place. Limits are tested
		 * in a fixed order and the first one over is returned; a chain over both the chest limit
		 * and the width limit reports FAIL_TOO_MANY_CHESTS.
		 */
		public int addChain(ChainInfo chain)
		{
			m_range.addRange(chain.m_range);
			m_numChests += chain.m_numChests;
			m_numBlocks += chain.m_numBlocks;
			m_nbtSize += chain.m_nbtSize;
			if (m_numChests > ModGeoChests.MAX_CHESTS_IN_CHAIN)
			{
				return FAIL_TOO_MANY_CHESTS;
			}
			if (m_numBlocks > ModGeoChests.MAX_BLOCKS_IN_CHAIN)
			{
				return FAIL_TOO_MANY_BLOCKS;
			}
			if (m_range.getWidth() > ModGeoChests.MAX_SIZE_IN_CHAIN)
			{
				return FAIL_TOO_WIDE;
			}
			if (m_range.getHeight() > ModGeoChests.MAX_SIZE_IN_CHAIN)
			{
				return FAIL_TOO_HIGH;
			}
			if (m_range.getDepth() > ModGeoChests.MAX_SIZE_IN_CHAIN)
			{
				return FAIL_TOO_DEEP;
			}
			if (m_nbtSize > ModGeoChests.MAX_NBT_IN_CHAIN)
			{
				return FAIL_NBT_TOO_LARGE;
			}
			return SUCCESS;
		}
	}
	
	/**
	 * One inventory per layer k, created lazily by getInventories. Slot i + j * m_size of layer k
	 * holds one grid cell, so each layer is addressed with m_size * m_size slots. Layer 0 also
	 * keeps the stored entity lists.
	 */
	private ArrayList<GeoChestInventory> m_inventories = new ArrayList<GeoChestInventory>();
	/**
	 * Edge length of the cube; 0 until set by the sized constructor or an NBT read.
	 */
	private int m_size = 0;
	private String m_name = "";
	/**
	 * Offsets from the chest to the region's minimum x (m_iMin), minimum z (m_jMin) and base y
	 * (m_kMin). Each scan sets them again from the current facing before use; there m_kMin is 0
	 * and the dig-down shift goes into each cell's y offset instead.
	 */
	private int m_iMin = 0;
	private int m_jMin = 0;
	private int m_kMin = 0;
	/**
	 * Entities captured by swapEntitiesIn, kept until swapEntitiesOut hands them to layer 0; a
	 * class name and its NBT share an index.
	 */
	private ArrayList<String> m_entityClassTemp = new ArrayList<String>();
	private ArrayList<NBTTagCompound> m_entityNBTTemp = new ArrayList<NBTTagCompound>();
	/**
	 * Per-cell swap plan built by calculateBlocksToSwap and read by the placing phases and
	 * populateInventory.
	 */
	private ArrayList<ItemStack> m_itemStacksTemp = new ArrayList<ItemStack>();
	private ArrayList<NBTTagCompound> m_itemNBTTemp = new ArrayList<NBTTagCompound>();
	private ArrayList<Integer> m_itemBlockID = new ArrayList<Integer>();
	private ArrayList<Integer> m_itemMetadata = new ArrayList<Integer>();
	/**
	 * m_pointsInTemp lists every cell whose slot populateInventory rewrites, m_pointsOutTemp every
	 * cell whose stored block is to be placed in the world.
	 */
	private ArrayList<Point3D> m_pointsInTemp = new ArrayList<Point3D>();
	private ArrayList<Point3D> m_pointsOutTemp = new ArrayList<Point3D>();
	/**
	 * m_exclude holds the ranges handed down by a parent; cells and chests inside them are
	 * skipped. m_childExclude collects the regions and positions claimed by this chest and the
	 * chests it chained, and travels up through ChainInfo.
	 */
	private ArrayList<Range3D> m_exclude = new ArrayList<Range3D>();
	private ArrayList<Range3D> m_childExclude = new ArrayList<Range3D>();
	/**
	 * Chests chained because they stood in the region (In) or were placed out of storage (Out);
	 * forceUpdateAffectedRegion walks both lists.
	 */
	private ArrayList<GeoChestTileEntity> m_geoChestsChainIn = new ArrayList<GeoChestTileEntity>();
	private ArrayList<GeoChestTileEntity> m_geoChestsChainOut = new ArrayList<GeoChestTileEntity>();
	private ChainInfo m_chainInfo = null;
	private int m_swapType = 0;
	/**
	 * Reentry guard for setVisualization, calculateBlocksToSwap and each placing phase: a call
	 * that finds it set returns at once. It stops recursion through chained chests from
	 * re-entering a chest already at work, and it also makes a visualization change do nothing
	 * while a phase runs on this chest. forceUpdateAffectedRegion leaves the reset to
	 * clearSwapData.
	 */
	private boolean m_isSwapping = false;
	/**
	 * Set on a chest only while ContainsUnknownBlocks is asking a nested chest, so a nested scan
	 * that reaches it again skips it.
	 */
	private boolean m_scanningUnknown = false;
	/**
	 * Current facing, read again from metadata at each scan; m_prevSwapDir is the facing at which
	 * the stored contents were taken in, and the difference decides how stored entities turn on
	 * release.
	 */
	private int m_swapDir = 0;
	private int m_prevSwapDir = 0;
	private int m_swapResult = 0;
	private boolean m_visualization = false;
	/**
	 * Value of Minecraft.func_71386_F() taken when the highlight was last switched on or off.
	 */
	private long m_visualizationSwapTime = 0;
	/**
	 * When set, the region's layers run from the chest's own level down to m_size - 1 below it
	 * instead of upward from it.
	 */
	private boolean m_digDown = false;
	private boolean m_redstoneTriggerable = true;
	private boolean m_orientationLocked = false;
	private boolean m_chainable = true;
	/**
	 * Position, not a reference, of the chest whose region is highlighted; the static helpers look
	 * the chest up again in the client world each time, so a removed chest simply stops matching.
	 */
	public static Point3D m_currentVisualization = null;
	
	/**
	 * Leaves m_size at 0; the size then comes from NBT through func_145839_a.
	 */
	public GeoChestTileEntity() { }
	/**
	 * Only sizes 3, 5, 7, 9 and 11 pick a geochest block for field_145854_h; any other size leaves
	 * that field as it was. With these odd sizes the region sits centred on the chest, (size - 1)
	 * / 2 cells to each side.
	 */
	public GeoChestTileEntity(int size)
	{
		m_size = size;
		switch (m_size)
		{
		case 3:
			this.field_145854_h = ModGeoChests.tinyGeochest;
			break;
		case 5:
			this.field_145854_h = ModGeoChests.smallGeochest;
			break;
		case 7:
			this.field_145854_h = ModGeoChests.mediumGeochest;
			break;
		case 9:
			this.field_145854_h = ModGeoChests.largeGeochest;
			break;
		case 11:
			this.field_145854_h = ModGeoChests.hugeGeochest;
			break;
		}
	}
	
	/**
	 * Creates m_size layers on the first call that finds the list empty; with m_size 0 the list
	 * stays empty, and a later change of m_size does not resize a list already built.
	 */
	public ArrayList<GeoChestInventory> getInventories()
	{
		if (m_inventories.size() == 0) // lazy initialization
		{
			for (int i = 0; i < m_size; i++)
			{
				GeoChestInventory inventory = new GeoChestInventory();
				inventory.setAssociatedChest(this);
				m_inventories.add(inventory);
			}
		}
		return m_inventories;
	}
	/**
	 * Works on m_inventories directly, so the layers must already exist; within a swap, the
	 * getFromInventory calls in calculateBlocksToSwap have created them. For size 5, i 2 and j 3
	 * land in slot 17 of layer k.
	 */
	public void putInInventory(int i, int j, int k, int blockID, int metadata, ItemStack itemStack, NBTTagCompound nbtTag)
	{
		int inventoryIndex = i + j * m_size;
		m_inventories.get(k).func_70299_a(inventoryIndex, itemStack);
		m_inventories.get(k).setInventorySlotNBT(inventoryIndex, nbtTag);
		m_inventories.get(k).setInventoryBlockID(inventoryIndex, blockID);
		m_inventories.get(k).setInventoryMetadata(inventoryIndex, metadata);
	}
	/**
	 * Builds a new count-1 stack from the slot's block ID and metadata and passes it the slot's
	 * tile NBT, so every slot yields a stack, one built from ID 0 when nothing is stored.
	 */
	public ItemStack getFromInventory(int i, int j, int k)
	{
		int blockID = this.getInventories().get(k).getBlockIDInSlot(i + j * m_size);
		int metadata = this.getInventories().get(k).getMetadataInSlot(i + j * m_size);
		NBTTagCompound nbt = this.getInventories().get(k).getNBTInSlot(i + j * m_size);
		ItemStack itemStack = new ItemStack(Block.func_149729_e(blockID), 1, metadata);
		itemStack.func_77982_d(nbt);
		return itemStack;
	}
	public NBTTagCompound getNBTFromInventory(int i, int j, int k)
	{
		return this.getInventories().get(k).getNBTInSlot(i + j * m_size);
	}
	public int getBlockIDFromInventory(int i, int j, int k)
	{
		return this.getInventories().get(k).getBlockIDInSlot(i + j * m_size);
	}
	public int getMetadataFromInventory(int i, int j, int k)
	{
		return this.getInventories().get(k).getMetadataInSlot(i + j * m_size);
	}

	/**
	 * Plays the open sound when someone starts using a fully shut chest, then steps lidAngle by
	 * 0.1 toward 1 while in use or toward 0 when not, clamping at both ends. The close sound plays
	 * on the step that drops below 0.5, such as 0.5 to 0.4, so it sounds once per closing.
	 */
	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		
		this.prevLidAngle = this.lidAngle;
		float speed = 0.1f;
		
		if (this.numUsingPlayers > 0 && this.lidAngle == 0.0f)
		{	
			double centerX = this.field_145851_c + 0.5;
			double centerZ = this.field_145849_e + 0.5;
			this.field_145850_b.func_72908_a(centerX, this.field_145848_d + 0.5, centerZ, "random.chestopen", 0.5f, this.field_145850_b.field_73012_v.nextFloat() * 0.1f + 0.9f);
		}
		
		if (this.numUsingPlayers == 0 && this.lidAngle > 0.0f || this.numUsingPlayers > 0 && this.lidAngle < 1.0f)
		{
			float oldAngle = this.lidAngle;
			
			if (this.numUsingPlayers > 0)
			{
				this.lidAngle += speed;
			}
			else
			{
				this.lidAngle -= speed;
			}
			if (this.lidAngle > 1.0f)
			{
				this.lidAngle = 1.0f;
			}
			
			float halfOpen = 0.5f;
			
			if (this.lidAngle < halfOpen && oldAngle >= halfOpen)
			{
				double closeX = this.field_145851_c + 0.5;
				double closeZ = this.field_145849_e + 0.5;
				this.field_145850_b.func_72908_a(closeX, this.field_145848_d + 0.5, closeZ, "random.chestclosed", 0.5f, this.field_145850_b.field_73012_v.nextFloat() * 0.1f + 0.9f);
			}
			if (this.lidAngle < 0.0f)
			{
				this.lidAngle = 0.0f;
			}
		}
	}

	/**
	 * Event id 1 carries the user count queued by openChest and closeChest; any other id goes to
	 * the superclass.
	 */
	@Override
	public boolean func_145842_c(int id, int value)
	{
		if (id == 1)
		{
			numUsingPlayers = value;
			return true;
		}
		else
		{
			return super.func_145842_c(id, value);
		}
	}

	/**
	 * Runs func_145836_u, empty here, before the superclass's handling.
	 */
	@Override
	public void func_145843_s()
	{
		this.func_145836_u();
		super.func_145843_s();
	}
	public void func_145836_u()
	{
	}
	
	/**
	 * Switches the highlight off and on again so its region is walked anew, as needed after the
	 * chest turned or a setting changed; if no geochest stands at the stored position any more,
	 * the highlight is only cleared.
	 */
	static public void refreshCurrentVisualization()
	{
		if (m_currentVisualization != null)
		{
			TileEntity uncastTileEntity = Minecraft.func_71410_x().field_71441_e.func_147438_o(m_currentVisualization.m_x, m_currentVisualization.m_y, m_currentVisualization.m_z);
			if (uncastTileEntity instanceof GeoChestTileEntity)
			{
				GeoChestTileEntity tileEntity = (GeoChestTileEntity)uncastTileEntity;
				setCurrentVisualization(null);
				setCurrentVisualization(tileEntity);
			}
			else
			{
				setCurrentVisualization(null);
			}
		}
	}
	
	/**
	 * Activating the highlighted chest again turns the highlight off; any other chest takes it
	 * over.
	 */
	static public void toggleCurrentVisualization(GeoChestTileEntity newCurrent)
	{
		if (m_currentVisualization != null)
		{
			if (m_currentVisualization.m_x == newCurrent.field_145851_c &&
				m_currentVisualization.m_y == newCurrent.field_145848_d &&
				m_currentVisualization.m_z == newCurrent.field_145849_e)
			{
				setCurrentVisualization(null);
			}
			else
			{
				setCurrentVisualization(newCurrent);
			}
		}
		else
		{
			setCurrentVisualization(newCurrent);
		}
	}
	
	/**
	 * Turns the old chest's region off first, which also clears the flag on the chained chests
	 * inside that region, then records the new position and lights it. Passing null only clears.
	 */
	static public void setCurrentVisualization(GeoChestTileEntity newCurrent)
	{
		if (m_currentVisualization != null)
		{
			TileEntity uncastTileEntity = Minecraft.func_71410_x().field_71441_e.func_147438_o(m_currentVisualization.m_x, m_currentVisualization.m_y, m_currentVisualization.m_z);
			if (uncastTileEntity instanceof GeoChestTileEntity)
			{
				GeoChestTileEntity tileEntity = (GeoChestTileEntity)uncastTileEntity;
				tileEntity.setVisualization(false);
			}
		}
			
		if (newCurrent == null)
		{
			m_currentVisualization = null;
		}
		else
		{
			m_currentVisualization = new Point3D(newCurrent.field_145851_c, newCurrent.field_145848_d, newCurrent.field_145849_e, false, false);
			newCurrent.setVisualization(true);
		}
	}
	
	/**
	 * Compares positions only, so a new geochest placed where the highlighted one stood also
	 * matches.
	 */
	static public boolean isCurrentVisualization(GeoChestTileEntity oldCurrent)
	{
		if (m_currentVisualization != null)
		{
			if (m_currentVisualization.m_x == oldCurrent.field_145851_c &&
				m_currentVisualization.m_y == oldCurrent.field_145848_d &&
				m_currentVisualization.m_z == oldCurrent.field_145849_e)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Returns null when nothing is highlighted or the stored position no longer holds a geochest.
	 */
	static public GeoChestTileEntity getCurrentVisualization()
	{
		if (m_currentVisualization != null)
		{
			TileEntity uncastTileEntity = Minecraft.func_71410_x().field_71441_e.func_147438_o(m_currentVisualization.m_x, m_currentVisualization.m_y, m_currentVisualization.m_z);
			if (uncastTileEntity instanceof GeoChestTileEntity)
			{
				return (GeoChestTileEntity)uncastTileEntity;
			}
		}
		return null;
	}
	
	/**
	 * Sets the flag on this chest and on every chainable geochest inside its region, recursing
	 * through chains. The m_isSwapping guard ends the walk when a chain leads back to a chest
	 * already being set.
	 */
	public void setVisualization(boolean visualization)
	{
		if (m_isSwapping)
			return;
		m_isSwapping = true;
		m_visualization = visualization;
		m_visualizationSwapTime = Minecraft.func_71386_F();
		
		m_kMin = 0;

		// The region origin is found the same way as in the swap code, so the highlight covers the
		// cells a swap would touch. For size 5 facing 0, m_iMin is -2 and m_jMin 1, giving x-2 to
		// x+2 and z+1 to z+5.
		m_swapDir = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & DIRECTION_MASK;
		switch(m_swapDir)
		{
		case EAST:
			m_iMin = -m_size;
			m_jMin = -(m_size - 1) / 2;
			break;
		case SOUTH:
			m_iMin = -(m_size - 1) / 2;
			m_jMin = -m_size;
			break;
		case WEST:
			m_iMin = 1;
			m_jMin = -(m_size - 1) / 2;
			break;
		default: // NORTH
			m_iMin = -(m_size - 1) / 2;
			m_jMin = 1;
			break;
		}
		for (int i = 0; i < m_size; i++)
		{
			for (int j = 0; j < m_size; j++)
			{
				for (int k = 0; k < m_size; k++)
				{
					int yOff;
					// k counts layers from the bottom in both modes: going down, size 3 gives
					// offsets -2, -1, 0; going up, 0, 1, 2.
					if (m_digDown)
						yOff = k - m_size + 1;
					else
						yOff = k;
					int xOff, zOff;
					// Rotates the grid with the facing so that j is always the distance from the
					// chest (0 = adjacent) and i runs across the front. For size 5, cell i 0, j 0
					// is at x+2, z+1 under facing 0 and at x-1, z+2 under facing 1.
					switch(m_swapDir)
					{
					case EAST:
						xOff = m_size-j-1;
						zOff = m_size-i-1;
						break;
					case SOUTH:
						xOff = i;
						zOff = m_size-j-1;
						break;
					case WEST:
						xOff = j;
						zOff = i;
						break;
					default: // NORTH
						xOff = m_size-i-1;
						zOff = j;
						break;
					}
					
					int x = field_145851_c + m_iMin + xOff;
					int y = field_145848_d + m_kMin + yOff;
					int z = field_145849_e + m_jMin + zOff;

					TileEntity uncastTileEntity = field_145850_b.func_147438_o(x, y, z);
					GeoChestTileEntity tileEntity = null;
					if (uncastTileEntity instanceof GeoChestTileEntity)
					{
						tileEntity = (GeoChestTileEntity)uncastTileEntity;
						if (tileEntity.getChainable())
							tileEntity.setVisualization(visualization);
					}
				}
			}
		}
		
		m_isSwapping = false;
	}
	
	public boolean isVisualizationOn()
	{
		return m_visualization;
	}
	
	public long getVisualizationSwapTime()
	{
		return m_visualizationSwapTime;
	}
	
	public void openChest()
	{
		this.numUsingPlayers++;
		this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, func_145838_q(), 1, this.numUsingPlayers);
	}
	public void closeChest()
	{
		this.numUsingPlayers--;
		this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, func_145838_q(), 1, this.numUsingPlayers);
	}

	/**
	 * Fails once the world holds a different tile entity at this position; otherwise it compares
	 * the value func_70092_e gives for the block centre with 64.0.
	 */
	public boolean isUseableByPlayer(EntityPlayer player)
	{
		if (this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this)
		{
			return false;
		}
		else
		{
			return player.func_70092_e(this.field_145851_c + 0.5, this.field_145848_d + 0.5, this.field_145849_e + 0.5) <= 64.0;
		}
	}
	
	/**
	 * Sets both facings, so the chest counts as aligned and stored entities come out without a
	 * turn.
	 */
	public void setOriginalDirection(int direction)
	{
		m_swapDir = direction & DIRECTION_MASK;
		m_prevSwapDir = direction & DIRECTION_MASK;
	}
	
	/**
	 * Changes only the current facing; the stored reference stays, so getRelativeDirection reports
	 * the turn.
	 */
	public void setCurrentDirection(int direction)
	{
		m_swapDir = direction & DIRECTION_MASK;
	}
	
	public int getCurrentDirection()
	{
		return m_swapDir;
	}
	
	public int getPrevDirection()
	{
		return m_prevSwapDir;
	}
	
	/**
	 * Computes (previous - current) mod 4, so previous 1 and current 3 give 2. This value is used
	 * to turn stored entities back out.
	 */
	public int getRelativeDirection()
	{
        return getLocalRotation(m_swapDir, m_prevSwapDir);
	}
	
	public boolean isAligned()
	{
		return m_swapDir == m_prevSwapDir;
	}
	
    /**
     * Writes the compact version-1 format: one-letter keys, a list of layers, and two parallel
     * lists of entity class names and entity NBT taken from layer 0. Inside a layer only slots
     * with a non-zero block ID are written, and runs of identical neighbouring slots share one
     * entry.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbtCompound)
    {
        super.func_145841_b(nbtCompound);
        nbtCompound.func_74774_a("v", (byte)1); // v = version
        nbtCompound.func_74774_a("g", (byte)m_size); // g = size
        nbtCompound.func_74778_a("n", m_name); // n = name
        nbtCompound.func_74774_a("d", (byte)m_swapDir); // d = swap direction
        nbtCompound.func_74774_a("p", (byte)m_prevSwapDir); // p = prev swap direction
        nbtCompound.func_74757_a("u", m_digDown); // u = dig down
        nbtCompound.func_74757_a("r", m_redstoneTriggerable); // r = redstone triggerable
        nbtCompound.func_74757_a("o", m_orientationLocked); // o = orientation locked
        nbtCompound.func_74757_a("c", m_chainable); // c = chainable
        NBTTagList nbtInventories = nbtCompound.func_150295_c("i", 10); // i = inventories
        nbtCompound.func_74782_a("i", nbtInventories);
        ArrayList<GeoChestInventory> inventoryList = getInventories();
        // Slots per layer; for size 11 this is 121, which still fits the unsigned byte written
        // under "s".
        int sizeSquared = m_size * m_size;
        for (int i = 0; i < m_size; i++)
        {
        	NBTTagCompound nbtInventory = new NBTTagCompound();
        	nbtInventory.func_74774_a("l", (byte)i); // l = layer
        	NBTTagList nbtitems = nbtInventory.func_150295_c("j", 10); // j = items
        	nbtInventory.func_74782_a("j", nbtitems);
        	// Copy of the previous written entry without its slot number, used to spot runs; an
        	// empty slot resets it, so a run never spans a gap.
        	NBTTagCompound lastTag = null;
        	short rleSequence = 0;
        	GeoChestInventory inventory = inventoryList.get(i);
        	for (int j = 0; j < sizeSquared; j++)
        	{
        		if (inventory.getBlockIDInSlot(j) == 0)
        		{
        			lastTag = null;
        		}
        		else
        		{
	        		NBTTagCompound nbtitem = new NBTTagCompound();
	        		nbtitem.func_74768_a("b", inventory.getBlockIDInSlot(j)); // b = block id
	        		// Metadata is kept in one byte and read back with & 0xFF, so only values 0 to
	        		// 255 survive.
	        		nbtitem.func_74774_a("m", (byte)(inventory.getMetadataInSlot(j) & 0xFF)); // m = metadata
		            ItemStack itemStack = inventory.func_70301_a(j);
		            if (itemStack != null)
		            {
		                // Count and Damage move from the stack's own compound into the wrapper
		                // under "c" and "d" and are removed from the inner one before the wrapper
		                // is stored under "A".
		                NBTTagCompound nbtSlot = new NBTTagCompound();
		                NBTTagCompound nbtSlotWrapper = new NBTTagCompound();
		                itemStack.func_77955_b(nbtSlot);
		                nbtSlotWrapper.func_74774_a("c", nbtSlot.func_74771_c("Count")); // c = count
		                nbtSlotWrapper.func_74777_a("d", nbtSlot.func_74765_d("Damage")); // d = damage
		                nbtSlot.func_82580_o("Count");
		                nbtSlot.func_82580_o("Damage");
		                nbtSlotWrapper.func_74782_a("a", nbtSlot); // a = ItemStack
		                nbtitem.func_74782_a("A", nbtSlotWrapper);
		            }
		            NBTTagCompound blockNBT = inventory.getNBTInSlot(j);
		            if (blockNBT != null)
		            {
		                nbtitem.func_74782_a("B", blockNBT);
		            }
		            // The comparison runs before "s" is added, so slots holding the same block,
		            // item and tile data match. A match raises "R" on the entry that opened the
		            // run: slots 3, 4 and 5 alike give one entry with s 3 and R 2.
		            if (lastTag != null && lastTag.equals(nbtitem))
		            {
		            	rleSequence++;
		            	NBTTagCompound rleTag = nbtitems.func_150305_b(nbtitems.func_74745_c()-1);
		            	rleTag.func_74777_a("R", rleSequence); // R = run-length encoding sequence length
		            }
		            else
		            {
		            	// The copy is taken before "s" is set, so the next comparison ignores slot
		            	// numbers, and rleSequence restarts at 0 for the new run.
		            	lastTag = (NBTTagCompound)nbtitem.func_74737_b();
		            	nbtitem.func_74774_a("s", (byte)j); // s = slot
		            	nbtitems.func_74742_a(nbtitem);
		            	rleSequence = 0;
		            }
        		}
        	}
            nbtInventories.func_74742_a(nbtInventory);
        }
        // Class names and entity NBT go into two lists in the same order; the reader pairs them
        // back by position.
        ArrayList<String> entitiesClass = inventoryList.get(0).getEntitiesClass();
        NBTTagList classEntities = nbtCompound.func_150295_c("k", 8); // k = classEntities
        nbtCompound.func_74782_a("k", classEntities);
        ArrayList<NBTTagCompound> entitiesNBT = inventoryList.get(0).getEntitiesNBT();
        NBTTagList nbtEntities = nbtCompound.func_150295_c("e", 10); // e = entities
        nbtCompound.func_74782_a("e", nbtEntities);
        for (int i = 0; i < entitiesNBT.size(); i++)
        {
        	NBTTagCompound nbtEntity = entitiesNBT.get(i);
        	nbtEntities.func_74742_a(nbtEntity);
        	NBTTagString classEntity = new NBTTagString(entitiesClass.get(i));
        	classEntities.func_74742_a(classEntity);
        }
    }

    /**
     * Accepts null and fills missing x, y and z with this chest's own position before the compound
     * goes to the superclass. A compound without "v" is handed to the legacy reader.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbtCompound)
    {
    	if (nbtCompound == null)
    	{
    		nbtCompound = new NBTTagCompound();
    	}
    	if (!nbtCompound.func_74764_b("x"))
    	{
    		nbtCompound.func_74768_a("x", this.field_145851_c);
    	}
    	if (!nbtCompound.func_74764_b("y"))
    	{
    		nbtCompound.func_74768_a("y", this.field_145848_d);
    	}
    	if (!nbtCompound.func_74764_b("z"))
    	{
    		nbtCompound.func_74768_a("z", this.field_145849_e);
    	}
        super.func_145839_a(nbtCompound);
        if (!nbtCompound.func_74764_b("v")) // v = version
        {
        	readFromNBTv1_0(nbtCompound);
        	return;
        }
        // m_size is set before getInventories runs below, so the first load of a
        // default-constructed chest builds the right number of layers.
        m_size = nbtCompound.func_74771_c("g"); // g = size
        m_name = nbtCompound.func_74779_i("n"); // n = name
        m_swapDir = nbtCompound.func_74771_c("d"); // d = swap direction
        m_prevSwapDir = nbtCompound.func_74771_c("p"); // p = prev swap direction
        // A missing "u" or "o" keeps the chest's current value, while a missing "r" or "c" resets
        // to true.
        if (nbtCompound.func_74764_b("u")) // u = dig down
        {
        	m_digDown = nbtCompound.func_74767_n("u");
        }
        if (nbtCompound.func_74764_b("r")) // r = redstone triggerable
        {
        	m_redstoneTriggerable = nbtCompound.func_74767_n("r");
        }
        else
        {
            m_redstoneTriggerable = true;
        }
        if (nbtCompound.func_74764_b("o")) // o = orientation locked
        {
        	m_orientationLocked = nbtCompound.func_74767_n("o");
        }
        if (nbtCompound.func_74764_b("c")) // c = chainable
        {
        	m_chainable = nbtCompound.func_74767_n("c");
        }
        else
        {
            m_chainable = true;
        }
        NBTTagList nbtInventories = nbtCompound.func_150295_c("i", 10); // i = inventories
        ArrayList<GeoChestInventory> inventoryList = getInventories();
        // Only as many layers as the compound holds are loaded; each loaded layer first has every
        // slot's stack and tile NBT set to null.
        for (int i = 0; i < nbtInventories.func_74745_c(); i++)
        {
            NBTTagCompound nbtInventory = nbtInventories.func_150305_b(i);
            NBTTagList nbtItems = nbtInventory.func_150295_c("j", 10); // j = items
            GeoChestInventory inventory = inventoryList.get(i);
            for (int j = 0; j < inventory.func_70302_i_(); j++)
            {
            	inventory.func_70299_a(j, null);
            	inventory.setInventorySlotNBT(j, null);
            }
            for (int j = 0; j < nbtItems.func_74745_c(); j++)
            {
                NBTTagCompound nbtItem = nbtItems.func_150305_b(j);
                // "s" is read as an unsigned byte; "R", when present, repeats the entry into the
                // following R slots, so s 10 with R 1 fills slots 10 and 11.
                int slot = nbtItem.func_74771_c("s") & 0xFF; // s = slot
                short rleSequence = 0;
                if (nbtItem.func_74764_b("R")) // R = run-length encoding sequence length
                {
                	rleSequence = nbtItem.func_74765_d("R");
                }
                for (int k = 0; k < rleSequence+1; k++)
                {
    	            int blockID = nbtItem.func_74762_e("b"); // b = block id
    	            int metadata = nbtItem.func_74771_c("m") & 0xFF; // m = metadata
    	        	inventory.setInventoryBlockID(slot+k, blockID);
    	            inventory.setInventoryMetadata(slot+k, metadata);
    	            
    	            NBTTagCompound nbtSlotWrapper = (NBTTagCompound)nbtItem.func_74781_a("A"); // A = slot wrapper
    	            NBTTagCompound blockNBT = (NBTTagCompound)nbtItem.func_74781_a("B"); // B = block tile entity data
    	            if (nbtSlotWrapper != null)
    	            {
        	            NBTTagCompound slotNBT = (NBTTagCompound)nbtSlotWrapper.func_74781_a("a"); // a = slot NBT
        	            slotNBT.func_74774_a("Count", nbtSlotWrapper.func_74771_c("c")); // c = count
        	            slotNBT.func_74777_a("Damage", nbtSlotWrapper.func_74765_d("d")); // d = damage
        	            inventory.func_70299_a(slot+k, ItemStack.func_77949_a(slotNBT));
    	            }
    	            
    	            if (blockNBT != null)
    	            {
    	            	inventory.setInventorySlotNBT(slot+k, blockNBT);
    	            }
                }
            }
        }
        // Class names are read by the index of the entity list, so both lists need the same
        // length; the pair goes to layer 0 only when at least one layer exists.
        ArrayList<String> entitiesClass = new ArrayList<String>();
        NBTTagList classEntities = nbtCompound.func_150295_c("k", 8); // k = classEntities
        ArrayList<NBTTagCompound> entitiesNBT = new ArrayList<NBTTagCompound>();
        NBTTagList nbtEntities = nbtCompound.func_150295_c("e", 10); // e = entities
        for (int i = 0; i < nbtEntities.func_74745_c(); i++)
        {
        	String classEntity = classEntities.func_150307_f(i);
        	entitiesClass.add(classEntity);
        	NBTTagCompound nbtEntity = nbtEntities.func_150305_b(i);
        	entitiesNBT.add(nbtEntity);
        }
        if (inventoryList.size() > 0)
        	inventoryList.get(0).setEntitiesNBT(entitiesClass, entitiesNBT);
    }
    
    /**
     * Reads the older format with full key names and one entry per slot, tagged by
     * GeochestTagType: 0 sets block ID and metadata, 1 rebuilds the item stack from the whole
     * entry, 2 stores the whole entry as the slot's tile NBT, and other tags are ignored. The key
     * DigUp fills m_digDown.
     */
    public void readFromNBTv1_0(NBTTagCompound nbtCompound)
    {
        m_size = nbtCompound.func_74771_c("GeoChestSize");
        m_name = nbtCompound.func_74779_i("Name");
        m_swapDir = nbtCompound.func_74771_c("SwapDir");
        m_prevSwapDir = nbtCompound.func_74771_c("PrevSwapDir");
        if (nbtCompound.func_74764_b("DigUp"))
        {
        	m_digDown = nbtCompound.func_74767_n("DigUp");
        }
        if (nbtCompound.func_74764_b("RedstoneTriggerable"))
        {
        	m_redstoneTriggerable = nbtCompound.func_74767_n("RedstoneTriggerable");
        }
        else
        {
            m_redstoneTriggerable = true;
        }
        if (nbtCompound.func_74764_b("OrientationLocked"))
        {
        	m_orientationLocked = nbtCompound.func_74767_n("OrientationLocked");
        }
        if (nbtCompound.func_74764_b("Chainable"))
        {
        	m_chainable = nbtCompound.func_74767_n("Chainable");
        }
        else
        {
            m_chainable = true;
        }
        NBTTagList nbtInventories = nbtCompound.func_150295_c("Inventories", 10);
        ArrayList<GeoChestInventory> inventoryList = getInventories();
        for (int i = 0; i < nbtInventories.func_74745_c(); i++)
        {
            NBTTagCompound nbtInventory = nbtInventories.func_150305_b(i);
            NBTTagList nbtItems = nbtInventory.func_150295_c("Items", 10);
            GeoChestInventory inventory = inventoryList.get(i);
            for (int j = 0; j < inventory.func_70302_i_(); j++)
            {
            	inventory.func_70299_a(j, null);
            	inventory.setInventorySlotNBT(j, null);
            }
            for (int j = 0; j < nbtItems.func_74745_c(); j++)
            {
                NBTTagCompound nbtSlot = nbtItems.func_150305_b(j);
                int slot = nbtSlot.func_74771_c("GeochestSlot") & 0xFF;
                int tagType = nbtSlot.func_74771_c("GeochestTagType") & 0xFF;
                switch (tagType)
                {
                case 0:
	                int blockID = nbtSlot.func_74762_e("BlockID");
	                int metadata = nbtSlot.func_74771_c("Metadata") & 0xFF;
	            	inventory.setInventoryBlockID(slot, blockID);
	                inventory.setInventoryMetadata(slot, metadata);
	                break;
                case 1:
                	inventory.func_70299_a(slot, ItemStack.func_77949_a(nbtSlot));
                	break;
                case 2:
                	inventory.setInventorySlotNBT(slot, nbtSlot);
                	break;
                default:
                	break;
                }
            }
        }
        ArrayList<String> entitiesClass = new ArrayList<String>();
        NBTTagList classEntities = nbtCompound.func_150295_c("EntitiesClass", 8);
        ArrayList<NBTTagCompound> entitiesNBT = new ArrayList<NBTTagCompound>();
        NBTTagList nbtEntities = nbtCompound.func_150295_c("Entities", 10);
        for (int i = 0; i < nbtEntities.func_74745_c(); i++)
        {
        	String classEntity = classEntities.func_150307_f(i);
        	entitiesClass.add(classEntity);
        	NBTTagCompound nbtEntity = nbtEntities.func_150305_b(i);
        	entitiesNBT.add(nbtEntity);
        }
        if (inventoryList.size() > 0)
        	inventoryList.get(0).setEntitiesNBT(entitiesClass, entitiesNBT);
    }
    
    /**
     * Dumps the chest's saved compound as text through NBTUtils.NBTTagCompoundToString into
     * temp.txt in the working directory; failures are only printed.
     */
    public void writeToFile()
    {
		NBTTagCompound nbtTag = new NBTTagCompound();
		func_145841_b(nbtTag);
        String fileName = "temp.txt";

        try
        {
            FileWriter fileWriter = new FileWriter(fileName);
            // Always wrap FileWriter in BufferedWriter.
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(NBTUtils.NBTTagCompoundToString(nbtTag));
            // Always close files.
            bufferedWriter.close();
        }
        catch(FileNotFoundException ex) {
            System.out.println("Unable to open file '" + fileName + "'");                
        }
        catch(IOException ex) {
            System.out.println("Error writing file '" + fileName + "'");                  
        }
    }
    
    public void readFromFile()
    {
    }
    
    /**
     * Sends the full saved compound, inventories and entities included, with action value 1;
     * onDataPacket feeds it through the same reader on the receiving side.
     */
    public Packet func_145844_m()
    {
        NBTTagCompound nbtTag = new NBTTagCompound();
        func_145841_b(nbtTag);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbtTag);
    }
    
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
    {
        func_145839_a(packet.func_148857_g());
    }
    
	// Blocks listed here are cleared first and placed last during a swap
	private boolean isAttach(int blockID, CustomBlockManager.CustomBlockData customData)
	{
		// A block the custom manager marks as attached counts whatever its ID; otherwise the ID
		// must match one of the fixed lists. customData is dereferenced first, so it must not be
		// null.
		if (customData.m_attached)
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150351_n) ||
			blockID == Block.func_149682_b(Blocks.field_150354_m) ||
			blockID == Block.func_149682_b(Blocks.field_150467_bQ) ||
			blockID == Block.func_149682_b(Blocks.field_150380_bt))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150355_j) ||
			blockID == Block.func_149682_b(Blocks.field_150358_i) ||
			blockID == Block.func_149682_b(Blocks.field_150353_l) ||
			blockID == Block.func_149682_b(Blocks.field_150356_k))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150478_aa) ||
			blockID == Block.func_149682_b(Blocks.field_150429_aA) ||
			blockID == Block.func_149682_b(Blocks.field_150437_az))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150468_ap) ||
			blockID == Block.func_149682_b(Blocks.field_150472_an) ||
			blockID == Block.func_149682_b(Blocks.field_150444_as) ||
			blockID == Block.func_149682_b(Blocks.field_150415_aT) ||
			blockID == Block.func_149682_b(Blocks.field_150466_ao) ||
			blockID == Block.func_149682_b(Blocks.field_150454_av))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150464_aj) ||
			blockID == Block.func_149682_b(Blocks.field_150394_bc) ||
			blockID == Block.func_149682_b(Blocks.field_150393_bb) ||
			blockID == Block.func_149682_b(Blocks.field_150459_bM) ||
			blockID == Block.func_149682_b(Blocks.field_150469_bN))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150434_aF) ||
			blockID == Block.func_149682_b(Blocks.field_150436_aH) ||
			blockID == Block.func_149682_b(Blocks.field_150392_bi) ||
			blockID == Block.func_149682_b(Blocks.field_150345_g) ||
			blockID == Block.func_149682_b(Blocks.field_150330_I) ||
			blockID == Block.func_149682_b(Blocks.field_150375_by) ||
			blockID == Block.func_149682_b(Blocks.field_150395_bd) ||
			blockID == Block.func_149682_b(Blocks.field_150388_bm))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150338_P) ||
			blockID == Block.func_149682_b(Blocks.field_150337_Q) ||
			blockID == Block.func_149682_b(Blocks.field_150328_O) ||
			blockID == Block.func_149682_b(Blocks.field_150327_N) ||
			blockID == Block.func_149682_b(Blocks.field_150398_cm) ||
			blockID == Block.func_149682_b(Blocks.field_150349_c) ||
			blockID == Block.func_149682_b(Blocks.field_150329_H) ||
			blockID == Block.func_149682_b(Blocks.field_150457_bL))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150326_M))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150442_at) ||
			blockID == Block.func_149682_b(Blocks.field_150471_bO) ||
			blockID == Block.func_149682_b(Blocks.field_150430_aB) ||
			blockID == Block.func_149682_b(Blocks.field_150452_aw) ||
			blockID == Block.func_149682_b(Blocks.field_150456_au) ||
			blockID == Block.func_149682_b(Blocks.field_150445_bS) ||
			blockID == Block.func_149682_b(Blocks.field_150443_bT))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150488_af) ||
			blockID == Block.func_149682_b(Blocks.field_150413_aR) ||
			blockID == Block.func_149682_b(Blocks.field_150416_aS) ||
			blockID == Block.func_149682_b(Blocks.field_150441_bU) ||
			blockID == Block.func_149682_b(Blocks.field_150455_bV))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150448_aq) ||
			blockID == Block.func_149682_b(Blocks.field_150318_D) ||
			blockID == Block.func_149682_b(Blocks.field_150408_cc) ||
			blockID == Block.func_149682_b(Blocks.field_150319_E))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150479_bC) ||
			blockID == Block.func_149682_b(Blocks.field_150473_bD))
			return true;
		if (blockID == Block.func_149682_b(Blocks.field_150404_cg) ||
			blockID == Block.func_149682_b(Blocks.field_150433_aE) ||
			blockID == Block.func_149682_b(Blocks.field_150480_ab) ||
			blockID == Block.func_149682_b(Blocks.field_150427_aO) ||
			blockID == Block.func_149682_b(Blocks.field_150384_bq))
			return true;
		return false;
	}
	
    /**
     * Turns a block's world metadata into the chest-relative form stored in a slot. Listed blocks
     * first pass a per-type table that puts their facing into the low two bits in the NORTH to
     * WEST order; the general step then subtracts the chest's facing with getLocalRotation and
     * keeps the other bits. Blocks whose facing does not fit that layout use a dedicated helper
     * and skip the general step, and unlisted blocks keep their metadata. The first matching
     * branch wins.
     */
    private int localizeRotation(int blockID, int metadata, int parentRotation)
    {
    	boolean applyGeneralRotation = false;
		if (blockID == Block.func_149682_b(ModGeoChests.tinyGeochest) ||
			blockID == Block.func_149682_b(ModGeoChests.smallGeochest) ||
			blockID == Block.func_149682_b(ModGeoChests.mediumGeochest) ||
			blockID == Block.func_149682_b(ModGeoChests.largeGeochest) ||
			blockID == Block.func_149682_b(ModGeoChests.hugeGeochest))
		{
			applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150478_aa) ||
			blockID == Block.func_149682_b(Blocks.field_150429_aA) ||
			blockID == Block.func_149682_b(Blocks.field_150437_az))
		{
			metadata = torchToGeoRotation(metadata);
			applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150468_ap) ||
			blockID == Block.func_149682_b(Blocks.field_150444_as) ||
			blockID == Block.func_149682_b(Blocks.field_150460_al) ||
			blockID == Block.func_149682_b(Blocks.field_150470_am) ||
			blockID == Block.func_149682_b(Blocks.field_150486_ae) ||
			blockID == Block.func_149682_b(Blocks.field_150477_bB) ||
			blockID == Block.func_149682_b(Blocks.field_150447_bR))
		{
			metadata = ladderToGeoRotation(metadata);
			applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150367_z) ||
			blockID == Block.func_149682_b(Blocks.field_150409_cd) ||
			blockID == Block.func_149682_b(Blocks.field_150438_bZ))
		{
			metadata = getLocalDispenserRotation(parentRotation, metadata);
			applyGeneralRotation = false;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150472_an))
		{
	    	metadata = signPostToGeoRotation(metadata);
			applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150389_bf) ||
			blockID == Block.func_149682_b(Blocks.field_150446_ar) ||
			blockID == Block.func_149682_b(Blocks.field_150387_bl) ||
			blockID == Block.func_149682_b(Blocks.field_150370_cb) ||
			blockID == Block.func_149682_b(Blocks.field_150372_bz) ||
			blockID == Block.func_149682_b(Blocks.field_150390_bg) ||
			blockID == Block.func_149682_b(Blocks.field_150487_bG) ||
			blockID == Block.func_149682_b(Blocks.field_150481_bH) ||
			blockID == Block.func_149682_b(Blocks.field_150476_ad) ||
			blockID == Block.func_149682_b(Blocks.field_150485_bF) ||
			blockID == Block.func_149682_b(Blocks.field_150400_ck) ||
			blockID == Block.func_149682_b(Blocks.field_150401_cl))
		{
			metadata = stairsToGeoRotation(metadata);
			applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150471_bO) ||
			blockID == Block.func_149682_b(Blocks.field_150430_aB))
		{
	    	metadata = buttonToGeoRotation(metadata);
			applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150364_r) ||
			blockID == Block.func_149682_b(Blocks.field_150363_s) ||
			blockID == Block.func_149682_b(Blocks.field_150407_cf))
		{
        	metadata = getLocalWoodRotation(parentRotation, metadata);
			applyGeneralRotation = false;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150371_ca))
		{
            metadata = getLocalPillarRotation(parentRotation, metadata);
            applyGeneralRotation = false;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150427_aO))
		{
            metadata = getLocalPortalRotation(parentRotation, metadata);
            applyGeneralRotation = false;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150423_aK) ||
			blockID == Block.func_149682_b(Blocks.field_150428_aP) ||
			blockID == Block.func_149682_b(Blocks.field_150396_be) ||
			blockID == Block.func_149682_b(Blocks.field_150378_br) ||
			blockID == Block.func_149682_b(Blocks.field_150479_bC))
		{
			metadata = pumpkinToGeoRotation(metadata);
			applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150324_C) ||
			blockID == Block.func_149682_b(ModGeoChests.geobedBlock)) // geobed
		{
			metadata = pumpkinToGeoRotation(metadata);
			// After the shared table, bit 0x04 is cleared for these two block types, so it is not
			// stored.
			metadata &= ~0x04;
			applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150415_aT))
		{
        	metadata = trapdoorToGeoRotation(metadata);
			applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150466_ao) ||
			blockID == Block.func_149682_b(Blocks.field_150454_av))
		{
	    	metadata = getLocalDoorRotation(parentRotation, metadata);
			applyGeneralRotation = false;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150442_at))
		{
			metadata = getLocalLeverRotation(parentRotation, metadata);
			applyGeneralRotation = false;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150420_aW) ||
			blockID == Block.func_149682_b(Blocks.field_150419_aX))
		{
        	metadata = getLocalHugeMushroomRotation(parentRotation, metadata);
			applyGeneralRotation = false;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150331_J) ||
			blockID == Block.func_149682_b(Blocks.field_150320_F) ||
			blockID == Block.func_149682_b(Blocks.field_150326_M))
		{
        	metadata = getLocalPistonRotation(parentRotation, metadata);
			applyGeneralRotation = false;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150413_aR) ||
			blockID == Block.func_149682_b(Blocks.field_150416_aS) ||
			blockID == Block.func_149682_b(Blocks.field_150441_bU) ||
			blockID == Block.func_149682_b(Blocks.field_150455_bV) ||
			blockID == Block.func_149682_b(Blocks.field_150375_by))
		{
        	metadata = redstoneRepeaterToGeoRotation(metadata);
            applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150467_bQ))
		{
        	metadata = anvilToGeoRotation(metadata);
            applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150448_aq))
		{
        	metadata = railToGeoRotation(metadata);
            applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150318_D) ||
			blockID == Block.func_149682_b(Blocks.field_150408_cc) ||
			blockID == Block.func_149682_b(Blocks.field_150319_E))
		{
        	metadata = poweredRailToGeoRotation(metadata);
            applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150465_bP))
		{
        	metadata = headToGeoRotation(metadata);
            applyGeneralRotation = true;
		}
		else if (blockID == Block.func_149682_b(Blocks.field_150395_bd))
		{
        	metadata = getLocalVineRotation(parentRotation, metadata);
            applyGeneralRotation = false;
		}
		// Example: ladder-group metadata 5 becomes geo 1, and under a chest facing 3 the stored
		// value is 1 - 3 + 4 = 2. A geochest with metadata 5 under facing 2 stores 4 | 3 = 7.
		if (applyGeneralRotation)
		{
            int localRotation = getLocalRotation(parentRotation, metadata & DIRECTION_MASK);
            return (metadata & ~DIRECTION_MASK) | localRotation;
		}
		else
		{
			return metadata;
		}
    }

    /**
     * Reverse of localizeRotation for placing a stored block: the low two bits get the chest's
     * current facing added with getGlobalRotation, then the per-type table maps them back to world
     * metadata. globalRotation is computed for every block but only the general branches use it;
     * dedicated helpers take the raw stored value, and unlisted blocks come back as stored. The
     * ladder value stored as 2 and placed under facing 1 gives 3, which geoToLadderRotation maps
     * to 4.
     */
    private int globalizeRotation(int blockID, int metadata, int parentRotation)
    {
        int globalRotation = getGlobalRotation(parentRotation, metadata & DIRECTION_MASK);
    	if (blockID == Block.func_149682_b(ModGeoChests.tinyGeochest) ||
    			blockID == Block.func_149682_b(ModGeoChests.smallGeochest) ||
    			blockID == Block.func_149682_b(ModGeoChests.mediumGeochest) ||
    			blockID == Block.func_149682_b(ModGeoChests.largeGeochest) ||
    			blockID == Block.func_149682_b(ModGeoChests.hugeGeochest))
    	{
	    	metadata = (metadata & ~DIRECTION_MASK) | globalRotation;
    	}
		else if (blockID == Block.func_149682_b(Blocks.field_150478_aa) ||
			blockID == Block.func_149682_b(Blocks.field_150429_aA) ||
			blockID == Block.func_149682_b(Blocks.field_150437_az))
		{
			metadata = geoToTorchRotation((metadata & ~DIRECTION_MASK) | globalRotation);
		}
        else if (blockID == Block.func_149682_b(Blocks.field_150468_ap) ||
    			blockID == Block.func_149682_b(Blocks.field_150444_as) ||
    			blockID == Block.func_149682_b(Blocks.field_150460_al) ||
    			blockID == Block.func_149682_b(Blocks.field_150470_am) ||
    			blockID == Block.func_149682_b(Blocks.field_150486_ae) ||
    			blockID == Block.func_149682_b(Blocks.field_150477_bB) ||
    			blockID == Block.func_149682_b(Blocks.field_150447_bR))
    	{
        	metadata = geoToLadderRotation((metadata & ~DIRECTION_MASK) | globalRotation);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150367_z) ||
    			blockID == Block.func_149682_b(Blocks.field_150409_cd) ||
    			blockID == Block.func_149682_b(Blocks.field_150438_bZ))
    	{
        	metadata = getGlobalDispenserRotation(parentRotation, metadata);
        }
    	else if (blockID == Block.func_149682_b(Blocks.field_150472_an))
    	{
        	metadata = geoToSignPostRotation((metadata & ~DIRECTION_MASK) | globalRotation);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150389_bf) ||
    			blockID == Block.func_149682_b(Blocks.field_150446_ar) ||
    			blockID == Block.func_149682_b(Blocks.field_150387_bl) ||
    			blockID == Block.func_149682_b(Blocks.field_150370_cb) ||
    			blockID == Block.func_149682_b(Blocks.field_150372_bz) ||
    			blockID == Block.func_149682_b(Blocks.field_150390_bg) ||
    			blockID == Block.func_149682_b(Blocks.field_150487_bG) ||
    			blockID == Block.func_149682_b(Blocks.field_150481_bH) ||
    			blockID == Block.func_149682_b(Blocks.field_150476_ad) ||
    			blockID == Block.func_149682_b(Blocks.field_150485_bF) ||
    			blockID == Block.func_149682_b(Blocks.field_150400_ck) ||
    			blockID == Block.func_149682_b(Blocks.field_150401_cl))
    	{
        	metadata = geoToStairsRotation((metadata & ~DIRECTION_MASK) | globalRotation);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150471_bO) ||
    			blockID == Block.func_149682_b(Blocks.field_150430_aB))
    	{
            metadata = geoToButtonRotation((metadata & ~DIRECTION_MASK) | globalRotation);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150364_r) ||
    			blockID == Block.func_149682_b(Blocks.field_150363_s) ||
    			blockID == Block.func_149682_b(Blocks.field_150407_cf))
    	{
        	metadata = getGlobalWoodRotation(parentRotation, metadata);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150371_ca))
    	{
            metadata = getGlobalPillarRotation(parentRotation, metadata);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150427_aO))
    	{
            metadata = getGlobalPortalRotation(parentRotation, metadata);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150423_aK) ||
    			blockID == Block.func_149682_b(Blocks.field_150428_aP) ||
    			blockID == Block.func_149682_b(Blocks.field_150396_be) ||
    			blockID == Block.func_149682_b(Blocks.field_150378_br) ||
    			blockID == Block.func_149682_b(Blocks.field_150479_bC))
    	{
        	metadata = geoToPumpkinRotation((metadata & ~DIRECTION_MASK) | globalRotation);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150324_C) ||
    			blockID == Block.func_149682_b(ModGeoChests.geobedBlock)) // geobed
    	{
        	metadata = geoToPumpkinRotation((metadata & ~DIRECTION_MASK) | globalRotation);
        }
    	else if (blockID == Block.func_149682_b(Blocks.field_150415_aT))
    	{
        	metadata = geoToTrapdoorRotation((metadata & ~DIRECTION_MASK) | globalRotation);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150466_ao) ||
    			blockID == Block.func_149682_b(Blocks.field_150454_av))
    	{
        	metadata = getGlobalDoorRotation(parentRotation, metadata);
        }
    	else if (blockID == Block.func_149682_b(Blocks.field_150442_at))
    	{
        	metadata = getGlobalLeverRotation(parentRotation, metadata);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150420_aW) ||
    			blockID == Block.func_149682_b(Blocks.field_150419_aX))
    	{
        	metadata = getGlobalHugeMushroomRotation(parentRotation, metadata);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150331_J) ||
    			blockID == Block.func_149682_b(Blocks.field_150320_F) ||
    			blockID == Block.func_149682_b(Blocks.field_150326_M))
    	{
        	metadata = getGlobalPistonRotation(parentRotation, metadata);
        }
    	else if (blockID == Block.func_149682_b(Blocks.field_150413_aR) ||
    			blockID == Block.func_149682_b(Blocks.field_150416_aS) ||
    			blockID == Block.func_149682_b(Blocks.field_150441_bU) ||
    			blockID == Block.func_149682_b(Blocks.field_150455_bV) ||
    			blockID == Block.func_149682_b(Blocks.field_150375_by))
    	{
        	metadata = geoToRedstoneRepeaterRotation((metadata & ~DIRECTION_MASK) | globalRotation);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150467_bQ))
    	{
        	metadata = geoToAnvilRotation((metadata & ~DIRECTION_MASK) | globalRotation);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150448_aq))
    	{
        	metadata = geoToRailRotation((metadata & ~DIRECTION_MASK) | globalRotation);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150318_D) ||
    			blockID == Block.func_149682_b(Blocks.field_150408_cc) ||
    			blockID == Block.func_149682_b(Blocks.field_150319_E))
    	{
        	metadata = geoToPoweredRailRotation((metadata & ~DIRECTION_MASK) | globalRotation);
    	}
    	else if (blockID == Block.func_149682_b(Blocks.field_150465_bP))
    	{
        	metadata = geoToHeadRotation((metadata & ~DIRECTION_MASK) | globalRotation);
        }
    	else if (blockID == Block.func_149682_b(Blocks.field_150395_bd))
    	{
        	metadata = getGlobalVineRotation(parentRotation, metadata);
    	}
	    return metadata;
    }
    
    /**
     * Reports whether the region, or the region of any geochest nested in it, chainable or not,
     * holds a tile entity whose class name lies outside net.minecraft.tileentity. It visits the
     * cells without the facing rotation used elsewhere, which still reaches every cell. Nested
     * chests are searched depth first and the first hit ends the search.
     */
    public boolean ContainsUnknownBlocks()
	{
        m_kMin = 0;
        m_swapDir = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & DIRECTION_MASK;
        switch(m_swapDir)
        {
        case EAST:
                m_iMin = -m_size;
                m_jMin = -(m_size - 1) / 2;
                break;
        case SOUTH:
                m_iMin = -(m_size - 1) / 2;
                m_jMin = -m_size;
                break;
        case WEST:
                m_iMin = 1;
                m_jMin = -(m_size - 1) / 2;
                break;
        default: // NORTH
                m_iMin = -(m_size - 1) / 2;
                m_jMin = 1;
                break;
        }
        for (int i = 0; i < m_size; i++)
        {
                for (int j = 0; j < m_size; j++)
                {
                        for (int k = 0; k < m_size; k++)
                        {
                            int x = field_145851_c + m_iMin + i;
                            int y = field_145848_d + m_kMin + (m_digDown ? k - m_size + 1 : k);
                            int z = field_145849_e + m_jMin + j;
		                    TileEntity tileEntity = field_145850_b.func_147438_o(x, y, z);
		                    if (tileEntity != null)
		                    {
			                    if (tileEntity instanceof GeoChestTileEntity)
			                    {
			                    	GeoChestTileEntity geoChestTileEntity = (GeoChestTileEntity)tileEntity;
			                    	// A chest already being scanned further up is not scanned again.
			                    	m_scanningUnknown = true;
			                    	boolean unknown = !geoChestTileEntity.m_scanningUnknown && geoChestTileEntity.ContainsUnknownBlocks();
			                    	// The flag is dropped right after each nested call, so sibling
			                    	// chests later in the loop are still scanned.
			                    	m_scanningUnknown = false;
			                    	if (unknown)
			                    	{
			                    		return true;
			                    	}
			                    }
			                    else if (tileEntity.getClass().getName().startsWith("net.minecraft.tileentity") == false)
			                    {
		                           	return true;
			                    }
		                    }
                        }
                }
        }
        return false;
	}
    
	/**
	 * Captures the non-player entities in the region into m_entityNBTTemp and m_entityClassTemp
	 * and removes them from the world. Each one is first moved so its position is relative to the
	 * centre of the chest's block, shifted up by m_size - 1 when digging down, so swapEntitiesOut
	 * can place it relative to wherever the chest then stands. Nothing happens where field_72995_K
	 * is set.
	 */
	public void swapEntitiesIn()
	{
		if (field_145850_b.field_72995_K) {
			return;
		}
        m_kMin = 0;
        m_swapDir = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & DIRECTION_MASK;
        switch(m_swapDir)
        {
        case EAST:
                m_iMin = -m_size;
                m_jMin = -(m_size - 1) / 2;
                break;
        case SOUTH:
                m_iMin = -(m_size - 1) / 2;
                m_jMin = -m_size;
                break;
        case WEST:
                m_iMin = 1;
                m_jMin = -(m_size - 1) / 2;
                break;
        default: // NORTH
                m_iMin = -(m_size - 1) / 2;
                m_jMin = 1;
                break;
        }
        
        // The box runs over whole blocks: upward from y to y + m_size, or when digging down from y
        // - (m_size - 1) to y + 1, such as y-2 to y+1 for size 3.
        int yMin, yMax;
        if (m_digDown)
        {
        	yMin = 1 - m_size;
        	yMax = 1;
        }
        else
        {
        	yMin = 0;
        	yMax = m_size;
        }
        int xMin, xMax, zMin, zMax;
        // Each facing lists its x and z ends in a different order, but after the swaps below every
        // case covers m_iMin to m_iMin + m_size and m_jMin to m_jMin + m_size from the chest; for
        // size 5 facing 0 that is x-2 to x+3 and z+1 to z+6.
        switch(m_swapDir)
        {
        case EAST:
        	xMin = m_size;
        	xMax = 0;
        	zMin = m_size;
        	zMax = 0;
        	break;
        case SOUTH:
        	xMin = 0;
        	xMax = m_size;
        	zMin = m_size;
        	zMax = 0;
        	break;
        case WEST:
        	xMin = 0;
        	xMax = m_size;
        	zMin = 0;
        	zMax = m_size;
        	break;
        default: // NORTH
        	xMin = m_size;
        	xMax = 0;
        	zMin = 0;
        	zMax = m_size;
        	break;
        }
        double x = field_145851_c + m_iMin + xMin;
        double y = field_145848_d + m_kMin + yMin;
        double z = field_145849_e + m_jMin + zMin;
        double x2 = field_145851_c + m_iMin + xMax;
        double y2 = field_145848_d + m_kMin + yMax;
        double z2 = field_145849_e + m_jMin + zMax;
        
        if (x2 < x)
        {
        	double temp = x;
        	x = x2;
        	x2 = temp;
        }
        if (y2 < y)
        {
        	double temp = y;
        	y = y2;
        	y2 = temp;
        }
        if (z2 < z)
        {
        	double temp = z;
        	z = z2;
        	z2 = temp;
        }
        AxisAlignedBB tightBounds = AxisAlignedBB.func_72330_a(x, y, z, x2, y2, z2);
        List<Entity> entitiesIn = field_145850_b.func_72872_a(Entity.class, tightBounds);
		for (Entity e : entitiesIn)
		{
			if (e instanceof EntityPlayer)
			{
				continue;
			}
            CustomBlockManager.CustomEntityData customData = ModGeoChests.customBlockManager.GetEntityData(e.getClass().getName());
            // Besides m_uncontainable being false, an entity needs the capture setting of its
            // category. The categories are tested in order and the first match decides: falling
            // blocks and primed TNT, hangings, living entities, items and experience orbs, boats
            // and minecarts, projectiles, then everything else.
            if (customData.m_uncontainable == false &&
            	(e instanceof EntityFallingBlock || e instanceof EntityTNTPrimed ?	ModGeoChests.CAPTURE_BLOCK_ENTITIES :
            	(e instanceof EntityHanging ? ModGeoChests.CAPTURE_WALL_HANGINGS :
            	(e instanceof EntityLiving ? ModGeoChests.CAPTURE_MOBS :
            	(e instanceof EntityItem || e instanceof EntityXPOrb ? ModGeoChests.CAPTURE_DROPPED_ITEMS :
            	(e instanceof EntityBoat || e instanceof EntityMinecart ? ModGeoChests.CAPTURE_TRANSPORT :
            	(e instanceof EntityArrow || e instanceof EntityFireball || e instanceof EntityThrowable ? ModGeoChests.CAPTURE_PROJECTILES : ModGeoChests.CAPTURE_MISCELLANEOUS)))))))
            	{
    	    		// An entity at x 10.5 beside a chest at x 7 is stored at x 3.0.
    	    		double posX = e.field_70165_t - field_145851_c - 0.5;
    	    		double posY = e.field_70163_u - field_145848_d - 0.5;
    	    		if (m_digDown)
    	    		{
    	    			posY += m_size - 1;
    	    		}
    	    		double posZ = e.field_70161_v - field_145849_e - 0.5;
    	    		float yaw = e.field_70177_z;
    	    		float pitch = e.field_70125_A;
    	    		e.func_70080_a(posX, posY, posZ, yaw, pitch);
    	    		// Hangings also carry a bounding box and an integer block position, which get
    	    		// the same shift; the block position is taken relative to the chest without
    	    		// the 0.5.
    	    		if (e instanceof EntityHanging)
    	    		{
    	    			EntityHanging hanging = (EntityHanging)e;
    					AxisAlignedBB bounds = hanging.field_70121_D;
    	    			double minY = bounds.field_72338_b - field_145848_d - 0.5;
    	    			double maxY = bounds.field_72337_e - field_145848_d - 0.5;
    	    			if (m_digDown)
    	    			{
    	        			minY += m_size - 1;
    	        			maxY += m_size - 1;
    	    			}
    	    			hanging.field_70121_D.func_72324_b(bounds.field_72340_a - field_145851_c - 0.5, minY, bounds.field_72339_c - field_145849_e - 0.5, 
    	    				bounds.field_72336_d - field_145851_c - 0.5, maxY, bounds.field_72334_f - field_145849_e - 0.5);
    	    			hanging.field_146063_b -= field_145851_c;
						hanging.field_146064_c -= field_145848_d;
						if (m_digDown)
						{
							hanging.field_146064_c += m_size - 1;
						}
						hanging.field_146062_d -= field_145849_e;
    	    		}
	                // The NBT is written after the move, so it holds the chest-relative position,
	                // and only then is the entity removed from the world.
	                NBTTagCompound nbtTag = new NBTTagCompound();
	                e.func_70109_d(nbtTag);
	                m_entityNBTTemp.add(nbtTag);
	                m_entityClassTemp.add(e.getClass().getName());
	                field_145850_b.func_72900_e(e);
            	}
		}
	}
	
	/**
	 * Releases the entities stored in layer 0 and then puts the ones just captured there in their
	 * place, which is why swapEntitiesIn runs first: released entities land back inside the
	 * capture box. Each stored entity is rebuilt by reflection from its class name through a
	 * constructor taking a World, loaded from its NBT, turned by getRelativeDirection and moved to
	 * world coordinates around the chest.
	 */
	public void swapEntitiesOut()
	{
		if (field_145850_b.field_72995_K)
		{
			return;
		}
		List<Entity> entityList = new ArrayList<Entity>();
		ArrayList<NBTTagCompound> entitiesOut = getInventories().get(0).getEntitiesNBT();
		ArrayList<String> entityClassesOut = getInventories().get(0).getEntitiesClass();
		for (int i = 0; i < entitiesOut.size(); i++)
		{
			String className = entityClassesOut.get(i);
			NBTTagCompound nbtTag = entitiesOut.get(i);
			Entity e = null;
			try
			{
		        Class<?> entityClass = Class.forName(className);
		        Constructor<?> constructor = entityClass.getConstructor(World.class);
		        e = (Entity) constructor.newInstance(field_145850_b);
		        e.func_70020_e(nbtTag);
			}
			catch (Exception ex)
			{
				// A class that cannot be loaded or built, or NBT that fails to load, only prints a
				// stack trace; that entity is left out of the release.
				ex.printStackTrace();
			}
			if (e != null)
			{
	    		double posX, posY, posZ;
	    		float yaw, pitch;
	    		// Reading the facing here makes getRelativeDirection compare the chest's present
	    		// facing with m_prevSwapDir, the facing at capture.
	    		m_swapDir = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & DIRECTION_MASK;
	    		double tempMotion;
	            switch(getRelativeDirection())
	            {
	            // Turn 1: stored (x, z) becomes (z, -x) around the chest, yaw drops by 90 and
	            // horizontal motion turns the same way. Stored x 2, z -1 lands at chest x - 0.5,
	            // chest z - 1.5.
	            case EAST:
		    		posX = field_145851_c + e.field_70161_v + 0.5;
		    		posZ = field_145849_e - e.field_70165_t + 0.5;
		    		yaw = MathHelper.func_76142_g(e.field_70177_z - 90.0f);
		    		tempMotion = e.field_70159_w;
		    		e.field_70159_w = e.field_70179_y;
		    		e.field_70179_y = -tempMotion;
	                break;
	            // Half turn: both horizontal offsets and both motion components change sign, and
	            // yaw gains 180.
	            case SOUTH:
		    		posX = field_145851_c - e.field_70165_t + 0.5;
		    		posZ = field_145849_e - e.field_70161_v + 0.5;
		    		yaw = MathHelper.func_76142_g(e.field_70177_z + 180.0f);
		    		e.field_70159_w = -e.field_70159_w;
		    		e.field_70179_y = -e.field_70179_y;
	                break;
	            // Turn 3: (x, z) becomes (-z, x), the reverse of turn 1, with yaw raised by 90.
	            case WEST:
		    		posX = field_145851_c - e.field_70161_v + 0.5;
		    		posZ = field_145849_e + e.field_70165_t + 0.5;
		    		yaw = MathHelper.func_76142_g(e.field_70177_z + 90.0f);
		    		tempMotion = e.field_70159_w;
		    		e.field_70159_w = -e.field_70179_y;
		    		e.field_70179_y = tempMotion;
	                break;
	            // No turn: the stored offsets are added back as they are and motion stays as
	            // saved.
	            default: // NORTH
		    		posX = field_145851_c + e.field_70165_t + 0.5;
		    		posZ = field_145849_e + e.field_70161_v + 0.5;
		    		yaw = e.field_70177_z;
	                break;
	            }
	    		// The 0.5 added back matches the 0.5 taken off at capture and the dig-down shift
	    		// is undone, so an unturned entity returns to its captured spot.
	    		posY = field_145848_d + e.field_70163_u + 0.5;
	    		if (m_digDown)
	    		{
	    			posY -= m_size - 1;
	    		}
	    		pitch = e.field_70125_A;
	    		e.func_70080_a(posX, posY, posZ, yaw, pitch);
	    		if (e instanceof EntityHanging)
	    		{
	    			EntityHanging hanging = (EntityHanging)e;
					AxisAlignedBB bounds = hanging.field_70121_D;
	        		double minX, maxX, minZ, maxZ;
	        		int hangDir;
	    			int tempPos;
		            // The hanging's own facing steps by the same turn, adding 3, 2, 1 or 0 for
		            // turns 1, 2, 3 or 0 and then reducing below 4: stored facing 2 with turn 1
		            // gives 5, then 1. Its bounding box and block position are turned with the
		            // same mapping as the entity position.
		            switch(getRelativeDirection())
		            {
		            case EAST:
						hangDir = hanging.field_82332_a + 3;
		        		minX = field_145851_c + bounds.field_72339_c + 0.5;
		        		maxX = field_145851_c + bounds.field_72334_f + 0.5;
		        		minZ = field_145849_e - bounds.field_72340_a + 0.5;
		        		maxZ = field_145849_e - bounds.field_72336_d + 0.5;
		        		tempPos = hanging.field_146063_b;
		        		hanging.field_146063_b = field_145851_c + hanging.field_146062_d;
		        		hanging.field_146062_d = field_145849_e - tempPos;
		                break;
		            case SOUTH:
						hangDir = hanging.field_82332_a + 2;
		        		minX = field_145851_c - bounds.field_72340_a + 0.5;
		        		maxX = field_145851_c - bounds.field_72336_d + 0.5;
		        		minZ = field_145849_e - bounds.field_72339_c + 0.5;
		        		maxZ = field_145849_e - bounds.field_72334_f + 0.5;
		        		hanging.field_146063_b = field_145851_c - hanging.field_146063_b;
		        		hanging.field_146062_d = field_145849_e - hanging.field_146062_d;
		                break;
		            case WEST:
						hangDir = hanging.field_82332_a + 1;
		        		minX = field_145851_c - bounds.field_72339_c + 0.5;
		        		maxX = field_145851_c - bounds.field_72334_f + 0.5;
		        		minZ = field_145849_e + bounds.field_72340_a + 0.5;
		        		maxZ = field_145849_e + bounds.field_72336_d + 0.5;
		        		tempPos = hanging.field_146063_b;
		        		hanging.field_146063_b = field_145851_c - hanging.field_146062_d;
		        		hanging.field_146062_d = field_145849_e + tempPos;
		                break;
		            default: // NORTH
						hangDir = hanging.field_82332_a;
		        		minX = field_145851_c + bounds.field_72340_a + 0.5;
		        		maxX = field_145851_c + bounds.field_72336_d + 0.5;
		        		minZ = field_145849_e + bounds.field_72339_c + 0.5;
		        		maxZ = field_145849_e + bounds.field_72334_f + 0.5;
		        		hanging.field_146063_b = field_145851_c + hanging.field_146063_b;
		        		hanging.field_146062_d = field_145849_e + hanging.field_146062_d;
		                break;
		            }
					
	    			if (hangDir > 3)
	    			{
	    				hangDir -= 4;
	    			}
	        		double minY = field_145848_d + bounds.field_72338_b + 0.5;
	        		double maxY = field_145848_d + bounds.field_72337_e + 0.5;
	    			if (m_digDown)
	    			{
	        			minY -= m_size - 1;
	        			maxY -= m_size - 1;
	    			}
	    			hanging.field_146064_c = field_145848_d + hanging.field_146064_c;
					if (m_digDown)
					{
						hanging.field_146064_c -= m_size - 1;
					}
	    			hanging.field_70121_D.func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
		            hanging.func_82328_a(hangDir);
	    		}
	    		entityList.add(e);
			}
		}
		if (entityList.size() > 0)
		{
			// All rebuilt entities are added to the world in one call.
			field_145850_b.func_72868_a(entityList);
		}
		// Layer 0's lists are replaced with those captured by swapEntitiesIn in this swap; only
		// the NBT temp list is cleared afterwards.
		getInventories().get(0).setEntitiesNBT(m_entityClassTemp, m_entityNBTTemp);
		m_entityNBTTemp.clear();
	}
	
	/**
	 * Top-level swap for the chest acted on; it does nothing where field_72995_K is set. The first
	 * calculateBlocksToSwap is scan-only: it measures the whole chain without blanking tile
	 * entities or swapping chained chests, and its m_swapResult decides whether anything happens.
	 * After clearSwapData the plan is built again for real and the phases below run in order, each
	 * working on the state the one before left.
	 */
	public void swap(int swapType, EntityPlayer player)
	{
		if (field_145850_b.field_72995_K)
			return;
        ArrayList<Range3D> exclude = new ArrayList<Range3D>();
        calculateBlocksToSwap(swapType, exclude, true);
        clearSwapData();
        if (m_swapResult != SUCCESS)
        {
        	ChatComponentText msg = null;
        	switch (m_swapResult)
        	{
        	case FAIL_TOO_MANY_CHESTS:
        		msg = new ChatComponentText("Too many chests to swap!  Max = ");
        		msg.func_150258_a(Integer.valueOf(ModGeoChests.MAX_CHESTS_IN_CHAIN).toString());
        		break;
        	case FAIL_TOO_MANY_BLOCKS:
        		msg = new ChatComponentText("Too many blocks to swap!  Max = ");
        		msg.func_150258_a(Integer.valueOf(ModGeoChests.MAX_BLOCKS_IN_CHAIN).toString());
        		break;
        	case FAIL_TOO_WIDE:
        	case FAIL_TOO_HIGH:
        	case FAIL_TOO_DEEP:
        		msg = new ChatComponentText("Too large an area to swap!  Max = ");
        		String sizeString = Integer.valueOf(ModGeoChests.MAX_SIZE_IN_CHAIN).toString();
        		msg.func_150258_a(sizeString + "x" + sizeString + "x" + sizeString);
        		break;
        	case FAIL_NBT_TOO_LARGE:
        		msg = new ChatComponentText("Too complex to swap!  Max = ");
        		String nbtString = Integer.valueOf(ModGeoChests.MAX_NBT_IN_CHAIN).toString();
        		msg.func_150258_a(nbtString + " bytes");
        		break;
        	default:
        		msg = new ChatComponentText("Cannot swap!  Unknown error.");
        		break;
        	}
        	// With a null player a failure is silent.
        	if (player != null)
        		player.func_145747_a(msg);
        	return;
        }
        // A fresh list is passed because calculateBlocksToSwap keeps the list it receives as
        // m_exclude and later phases add to copies of it.
        exclude = new ArrayList<Range3D>();
        calculateBlocksToSwap(swapType, exclude, false);
        // Entities are taken before any block changes, stored attach blocks are placed only after
        // all non-attach blocks, and populateInventory runs last because the placing phases read
        // the old slot contents it overwrites.
        swapEntitiesIn();
        clearBlocksSwappingIn();
        addNonAttachBlocksSwappingOut();
        addAttachBlocksSwappingOut();
        swapEntitiesOut();
        populateInventory();
        // forceUpdateAffectedRegion also resets the plan and records the current facing as the
        // reference for the new contents.
        forceUpdateAffectedRegion(false);
		ModGeoChests.customBlockManager.Save();
	}
	
	/**
	 * Called by a parent during its pass 1 on a chest found in the parent's region. After
	 * planning, this chest adds its own region and position to m_childExclude and returns its
	 * ChainInfo, which the parent merges and whose ranges keep later chests away.
	 */
	private ChainInfo calculateSwapChainIn(int swapType, ArrayList<Range3D> exclude, boolean scanOnly)
	{
		calculateBlocksToSwap(swapType, exclude, scanOnly);
        m_childExclude.add(new Range3D(field_145851_c + m_iMin, 
        								   field_145848_d + m_kMin, 
        								   field_145849_e + m_jMin, 
        								   field_145851_c + m_iMin + m_size - 1, 
        								   field_145848_d + m_kMin + (m_digDown ? 1 - m_size : m_size - 1), 
        								   field_145849_e + m_jMin + m_size - 1));
        // Claiming the chest's own block makes chests chained after this one keep away from it as
        // well as from its region.
        m_childExclude.add(new Range3D(field_145851_c, 
					                       field_145848_d, 
					                       field_145849_e, 
					                       field_145851_c, 
					                       field_145848_d, 
					                       field_145849_e));
        m_chainInfo.m_childExclude = m_childExclude;
		return m_chainInfo;
	}
	
	/**
	 * Runs every phase except the neighbour update, in the same order as swap; the top chest's
	 * forceUpdateAffectedRegion later updates this chest's region through m_geoChestsChainIn.
	 */
	private void swapChainIn()
	{
        swapEntitiesIn();
        clearBlocksSwappingIn();
        addNonAttachBlocksSwappingOut();
        addAttachBlocksSwappingOut();
        swapEntitiesOut();
        populateInventory();
        // The parent saves this chest before its own block updates run, so the current facing
        // becomes the reference here, as forceUpdateAffectedRegion makes it for the top chest.
        m_prevSwapDir = m_swapDir;
	}
	
	/**
	 * For a geochest just placed out of storage: plans its region for real, captures entities,
	 * clears the region and places only its non-attach blocks, then reports its claimed ranges as
	 * calculateSwapChainIn does. The rest waits for swapChainOutAttach, which the parent calls
	 * only after every non-attach block of the chain is placed.
	 */
	private ChainInfo swapChainOutNonAttach(int swapType, ArrayList<Range3D> exclude)
	{
        calculateBlocksToSwap(swapType, exclude, false);
        swapEntitiesIn();
        clearBlocksSwappingIn();
        addNonAttachBlocksSwappingOut();
        m_childExclude.add(new Range3D(field_145851_c + m_iMin, 
        								   field_145848_d + m_kMin, 
        								   field_145849_e + m_jMin, 
        								   field_145851_c + m_iMin + m_size - 1, 
        								   field_145848_d + m_kMin + (m_digDown ? 1 - m_size : m_size - 1), 
        								   field_145849_e + m_jMin + m_size - 1));
        m_childExclude.add(new Range3D(field_145851_c, 
					                       field_145848_d, 
					                       field_145849_e, 
					                       field_145851_c, 
					                       field_145848_d, 
					                       field_145849_e));
        m_chainInfo.m_childExclude = m_childExclude;
		return m_chainInfo;
	}
	
	private void swapChainOutAttach()
	{
        addAttachBlocksSwappingOut();
        swapEntitiesOut();
        populateInventory();
	}
	
	/**
	 * Plans a swap in two passes over the region. Pass 1 finds chainable geochests outside the
	 * exclude ranges and lets each plan, and unless scanOnly perform, its own swap first, so pass
	 * 2 sees the region as those chained swaps left it. Pass 2 decides for each cell not excluded
	 * whether the world block comes in, the stored block goes out, or both, and fills the parallel
	 * plan lists. Totals end in m_chainInfo and the limit check in m_swapResult.
	 */
	private void calculateBlocksToSwap(int swapType, ArrayList<Range3D> exclude, boolean scanOnly)
	{
		if (m_isSwapping)
			return;
		m_isSwapping = true;
		m_swapResult = SUCCESS;
        m_swapType = swapType; // 2 = swap non-air blocks, 3 = swap only those with geodite, 4 = swap only air blocks, otherwise swap all
        m_exclude = exclude;
        m_childExclude = new ArrayList<Range3D>();
        m_chainInfo = null;
        m_entityClassTemp = new ArrayList<String>();
        m_entityNBTTemp = new ArrayList<NBTTagCompound>();
        m_itemStacksTemp = new ArrayList<ItemStack>();
        m_itemNBTTemp = new ArrayList<NBTTagCompound>();
        m_itemBlockID = new ArrayList<Integer>();
        m_itemMetadata = new ArrayList<Integer>();
        m_pointsInTemp = new ArrayList<Point3D>();
        m_pointsOutTemp = new ArrayList<Point3D>();
        m_geoChestsChainIn = new ArrayList<GeoChestTileEntity>();
        m_geoChestsChainOut = new ArrayList<GeoChestTileEntity>();

        m_kMin = 0;
        m_swapDir = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & DIRECTION_MASK;
        switch(m_swapDir)
        {
        case EAST:
                m_iMin = -m_size;
                m_jMin = -(m_size - 1) / 2;
                break;
        case SOUTH:
                m_iMin = -(m_size - 1) / 2;
                m_jMin = -m_size;
                break;
        case WEST:
                m_iMin = 1;
                m_jMin = -(m_size - 1) / 2;
                break;
        default: // NORTH
                m_iMin = -(m_size - 1) / 2;
                m_jMin = 1;
                break;
        }
        
        // pass 1, identify and swap in chest  
        for (int i = 0; i < m_size; i++)
        {
                for (int j = 0; j < m_size; j++)
                {
                        for (int k = 0; k < m_size; k++)
                        {
                            int yOff;
                            if (m_digDown)
                            	yOff = k - m_size + 1;
                            else
                                yOff = k;
                            int xOff, zOff;
                            switch(m_swapDir)
                            {
                            case EAST:
                                xOff = m_size-j-1;
                                zOff = m_size-i-1;
                                break;
                            case SOUTH:
                                xOff = i;
                                zOff = m_size-j-1;
                                break;
                            case WEST:
                                xOff = j;
                                zOff = i;
                                break;
                            default: // NORTH
                                xOff = m_size-i-1;
                                zOff = j;
                                break;
                            }
                            
                            int x = field_145851_c + m_iMin + xOff;
                            int y = field_145848_d + m_kMin + yOff;
                            int z = field_145849_e + m_jMin + zOff;
                            
                            TileEntity uncastTileEntity = field_145850_b.func_147438_o(x, y, z);
                            GeoChestTileEntity tileEntity = null;
                            if (uncastTileEntity instanceof GeoChestTileEntity)
                            {
	                            // Only the ranges passed in are checked here, not m_childExclude.
	                            boolean excluded = false;
	                            for (int e = 0; e < exclude.size(); e++)
	                            {
	                            	if (exclude.get(e).inRange(x, y, z))
	                            	{
	                            		excluded = true;
	                            		break;
	                            	}
	                            }
	                            if (excluded == false)
	                            {
		                            tileEntity = (GeoChestTileEntity)uncastTileEntity;
		                            // A non-chainable chest is not chained; pass 2 treats its cell
		                            // like any other.
		                            if (!tileEntity.getChainable())
		                            {
		                            	continue;
		                            }
		                            // The chained chest must keep away from what is already
		                            // claimed: this chest's exclusions, the ranges of chests
		                            // chained earlier in this loop, this chest's region and this
		                            // chest's block. Its pass 1 therefore leaves chests in this
		                            // region to this loop, and its pass 2 leaves overlapping cells
		                            // to this chest.
		                            ArrayList<Range3D> subexclude = new ArrayList<Range3D>();
		                            subexclude.addAll(exclude);
		                            subexclude.addAll(m_childExclude);
		                            subexclude.add(new Range3D(field_145851_c + m_iMin, 
		                            								   field_145848_d + m_kMin, 
		                            								   field_145849_e + m_jMin, 
		                            								   field_145851_c + m_iMin + m_size - 1, 
		                            								   field_145848_d + m_kMin + (m_digDown ? 1 - m_size : m_size - 1), 
		                            								   field_145849_e + m_jMin + m_size - 1));
		                            subexclude.add(new Range3D(field_145851_c, 
						                                           field_145848_d, 
						                                           field_145849_e, 
						                                           field_145851_c, 
						                                           field_145848_d, 
						                                           field_145849_e));
		                            ChainInfo subChainInfo = tileEntity.calculateSwapChainIn(swapType, subexclude, scanOnly);
		                            if (scanOnly == false)
		                            {
		                            	tileEntity.swapChainIn();
		                            }
		                            m_childExclude.addAll(subChainInfo.m_childExclude);
		                            // The first chained chest's ChainInfo object becomes this
		                            // chest's own and later merges change it in place;
		                            // m_swapResult holds the result of the latest merge.
		                            if (m_chainInfo == null)
		                            {
		                            	m_chainInfo = subChainInfo;
		                            }
		                            else
		                            {
		                            	m_swapResult = m_chainInfo.addChain(subChainInfo);
		                            }
		                            m_geoChestsChainIn.add(tileEntity);
	                            }
                            }
                        }
                }
        }
        // pass 2, collect the blocks to swap
        int nbtSize = 0;
        for (int i = 0; i < m_size; i++)
        {
                for (int j = 0; j < m_size; j++)
                {
                        for (int k = 0; k < m_size; k++)
                        {
                            int yOff;
                            if (m_digDown)
                            	yOff = k - m_size + 1;
                            else
                                yOff = k;
                            int xOff, zOff;
                            switch(m_swapDir)
                            {
                            case EAST:
                                xOff = m_size-j-1;
                                zOff = m_size-i-1;
                                break;
                            case SOUTH:
                                xOff = i;
                                zOff = m_size-j-1;
                                break;
                            case WEST:
                                xOff = j;
                                zOff = i;
                                break;
                            default: // NORTH
                                xOff = m_size-i-1;
                                zOff = j;
                                break;
                            }
                            
                            int x = field_145851_c + m_iMin + xOff;
                            int y = field_145848_d + m_kMin + yOff;
                            int z = field_145849_e + m_jMin + zOff;
	                        
	                        boolean excluded = false;
                            for (int e = 0; e < exclude.size(); e++)
                            {
                            	if (exclude.get(e).inRange(x, y, z))
                            	{
                            		excluded = true;
                            		break;
                            	}
                            }
                            if (excluded == false)
                            {
		                        // Stored rows run opposite to j: the cell next to the chest (j 0)
		                        // uses row m_size - 1 of the slot grid.
		                        ItemStack oldStack = getFromInventory(i, m_size - j - 1, k);
		                        
		                        Block blockObj = field_145850_b.func_147439_a(x, y, z);
		                        int blockID = Block.func_149682_b(blockObj);
		                        CustomBlockManager.CustomBlockData customData = ModGeoChests.customBlockManager.GetBlockData(blockObj.getClass().getName());
		    	                // The metadata is localized with the current facing before any
		    	                // decision, so what gets stored is in the chest's frame.
		    	                int itemMetadata = localizeRotation(blockID, field_145850_b.func_72805_g(x, y, z), m_swapDir);
	                            
		                        boolean in = false;
		                        boolean out = false;
		                        // One fixed block type and any block marked uncontainable are
		                        // neither taken in nor given a stored block.
		                        if (blockID != Block.func_149682_b(Blocks.field_150357_h) && customData.m_uncontainable == false)
		                        {
			                        switch (swapType)
			                        {
			                        // Type 2 swaps only where both sides hold something: a
			                        // non-zero world block and a stored stack whose item ID is
			                        // above 0.
			                        case 2:
			                        	if (blockID > 0 && oldStack != null && Item.func_150891_b(oldStack.func_77973_b()) > 0)
			                        	{
			                        		in = true;
			                        		out = true;
			                        	}
			                        	break;
			                        // Type 3 only takes in, and only into slots whose stack has
			                        // item ID 0 or is ModGeoChests.geoditeBlock; nothing goes out.
			                        case 3:
			                        	if (oldStack == null ||
			                        		Item.func_150891_b(oldStack.func_77973_b()) == 0 ||
			                        		Item.func_150891_b(oldStack.func_77973_b()) == Block.func_149682_b(ModGeoChests.geoditeBlock))
			                        	{
			                        		in = true;
			                        	}
			                        	break;
			                        // Type 4 only places, and only where the world cell has ID 0
			                        // or holds ModGeoChests.geoditeBlock.
			                        case 4:
			                            if (blockID == 0 || blockID == Block.func_149682_b(ModGeoChests.geoditeBlock))
			                            {
			                            	out = true;
			                            }
			                            break;
			                        // Any other type, 0 and 1 included, swaps each cell both ways.
			                        default:
				                        in = true;
				                        out = true;
				                        break;
			                        }
		                        }
		                        if (in)
		                        {
		                            // On the lowest layer, a block of type field_150398_cm with
		                            // bit 0x08 set is stored as block field_150350_a with metadata
		                            // 0, the same block the clearing phase writes.
		                            if (blockID == Block.func_149682_b(Blocks.field_150398_cm) && (itemMetadata & 0x08) == 0x08 && k == 0)
		                            {
		                            	blockID = Block.func_149682_b(Blocks.field_150350_a);
		                            	itemMetadata = 0;
		                            }
		                            
			                        ItemStack itemStack = null;
		                            
		                            try
		                            {
			                            // ID 0 keeps a null stack. When the stack built from the
			                            // block has no item, the item from func_149650_a for the
			                            // cell's metadata is tried, and an ID of 0 there keeps the
			                            // first stack.
			                            if (blockID > 0)
			                            {
				    	                    itemStack = new ItemStack(Block.func_149729_e(blockID), 1, itemMetadata);
					                        if (itemStack.func_77973_b() == null)
					                        {
					                        	Block block = Block.func_149729_e(blockID);
						                        if (block != null)
							                        {
							                        	int itemID = Item.func_150891_b(block.func_149650_a(field_145850_b.func_72805_g(x, y, z), field_145850_b.field_73012_v, 0));
					    	                    		if (itemID > 0)
					    	                    			itemStack = new ItemStack(Item.func_150899_d(itemID), 1, itemMetadata);
							                        }
					                        }
			                            }
		                            }
		                            catch (Exception error)
		                            {
		                            	continue;
		                            }
		                            
		                            // m_itemBlockID, m_itemMetadata, m_itemStacksTemp,
		                            // m_itemNBTTemp and m_pointsInTemp are parallel lists. The
		                            // entry at one index in each describes the same cell, and
		                            // populateInventory reads all five by that index. A cell whose
		                            // stack cannot be built is skipped before any of them grows.
		                            m_itemBlockID.add(blockID);
		                            m_itemMetadata.add(itemMetadata);
		                            m_itemStacksTemp.add(itemStack);
	
		                            NBTTagCompound nbtTag = null;
		                            try
		                            {
			                            // The tile entity is saved before its cell is cleared; on
			                            // the real pass it is then loaded from an empty compound,
			                            // a step the scan pass skips. Exceptions are swallowed and
			                            // the cell is still recorded with whatever nbtTag holds.
			                            TileEntity tileEntity = field_145850_b.func_147438_o(x, y, z);
			                            if (tileEntity != null)
			                            {
			                            	nbtTag = new NBTTagCompound();
			                            	tileEntity.func_145841_b(nbtTag);
			                            	if (nbtTag.func_82582_d() == false && scanOnly == false)
			                            	{
				                            	NBTTagCompound nbtTagBlank = new NBTTagCompound();
				                            	tileEntity.func_145839_a(nbtTagBlank);
			                            	}
			                            }
		                            }
		                            catch (Exception error) { }
		                            // The NBT limit adds up the character length of each
		                            // compound's text form.
		                            if (nbtTag != null)
		                            {
		                            	String nbtAsString = nbtTag.toString();
		                            	nbtSize += nbtAsString.length();
		                            }
		                            
		                            m_itemNBTTemp.add(nbtTag);
	                                m_pointsInTemp.add(new Point3D(i, k, j, in, out));
		                        }
		                        
		                        // may not necessarily swap block out
		                        if (out && oldStack != null)
		                        {
		                        	// Out-only cells still get a padded entry in all five plan
		                        	// lists, with block ID 0 and null stack and NBT, so
		                        	// populateInventory empties that slot once its block has gone
		                        	// out. A cell both in and out already has its entry from
		                        	// above.
		                        	m_pointsOutTemp.add(new Point3D(i, k, j, in, out));
		                        	if (in == false)
		                        	{
							            m_itemStacksTemp.add(null);
							            m_itemNBTTemp.add(null);
							            m_itemBlockID.add(0);
							            m_itemMetadata.add(0);
			                            m_pointsInTemp.add(new Point3D(i, k, j, in, out));
		                        	}
	
		                        }
                            }
                        }
                }
        }
        // This chest's own region and counts join the chain last; the block count is the plan list
        // length, so it includes out-only cells.
        Range3D range = new Range3D(field_145851_c + m_iMin, 
				                                        	field_145848_d + m_kMin, 
				                                        	field_145849_e + m_jMin, 
				                                        	field_145851_c + m_iMin + m_size - 1, 
				                                        	field_145848_d + m_kMin + (m_digDown ? 1 - m_size : m_size - 1), 
				                                        	field_145849_e + m_jMin + m_size - 1);
        ChainInfo chainInfo = new ChainInfo(range, m_itemStacksTemp.size(), nbtSize);
        if (m_chainInfo == null)
        {
        	m_chainInfo = chainInfo;
        }
        else
        {
        	m_swapResult = m_chainInfo.addChain(chainInfo);
        }

		m_isSwapping = false;
	}
	
	/**
	 * Clears each cell marked in over two passes, attach blocks in the first and the rest in the
	 * second; cells with ID 0 are skipped. The clear uses flag 2 and falls back to flag 7 if that
	 * call throws.
	 */
	private void clearBlocksSwappingIn()
	{
		if (m_isSwapping)
			return;
		m_isSwapping = true;
        for (int pass = 0; pass < 2; pass++)
        {
	        for (int index = 0; index < m_pointsInTemp.size(); index++)
	        {
	        	Point3D point = m_pointsInTemp.get(index);
	            int i = point.m_x;
	            int j = point.m_z;
	            int k = point.m_y;
	            int yOff;
	            if (m_digDown)
	                yOff = k - m_size + 1;
	            else
	            	yOff = k;
	            
	            int xOff, zOff;
	            switch(m_swapDir)
	            {
	            case EAST:
	                    xOff = m_size-j-1;
	                    zOff = m_size-i-1;
	                    break;
	            case SOUTH:
	                    xOff = i;
	                    zOff = m_size-j-1;
	                    break;
	            case WEST:
	                    xOff = j;
	                    zOff = i;
	                    break;
	            default: // NORTH
	                    xOff = m_size-i-1;
	                    zOff = j;
	                    break;
	            }
	            
	            int x = field_145851_c + m_iMin + xOff;
	            int y = field_145848_d + m_kMin + yOff;
	            int z = field_145849_e + m_jMin + zOff;
	            
		        if (point.m_in)
		        {
		            Block block = field_145850_b.func_147439_a(x, y, z);
		            int blockID = Block.func_149682_b(block);
		            if (blockID > 0)
		            {
			            CustomBlockManager.CustomBlockData customData = ModGeoChests.customBlockManager.GetBlockData(block.getClass().getName());
		            	// Read as: pass 0 requires isAttach, pass 1 requires not isAttach.
		            	if ((pass != 0 || isAttach(blockID, customData)) && (pass != 1 || !isAttach(blockID, customData)))
		            	{
					        try
					        {
					        	field_145850_b.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 2);
					        }
					        catch (Exception error)
					        {
						        field_145850_b.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 7);
					        }
		            	}
		            }
		        }
	        }
        }
		m_isSwapping = false;
	}
	
	/**
	 * Places the stored non-attach block of each out cell, restores its tile entity from the slot
	 * NBT and queues placed geochests for chaining. Then each queued chest runs
	 * swapChainOutNonAttach with the same kind of exclusions as pass 1, and its totals join
	 * m_chainInfo, which calculateBlocksToSwap must already have set in this swap.
	 */
	private void addNonAttachBlocksSwappingOut()
	{
		if (m_isSwapping)
			return;
		m_isSwapping = true;

	    int index;
        for (index = 0; index < m_pointsOutTemp.size(); index++)
        {
        	Point3D point = m_pointsOutTemp.get(index);
            int i = point.m_x;
            int j = point.m_z;
            int k = point.m_y;

            int yOff;
            if (m_digDown)
                yOff = k - m_size + 1;
            else
            	yOff = k;
            
            int xOff, zOff;
            switch(m_swapDir)
            {
            case EAST:
                    xOff = m_size-j-1;
                    zOff = m_size-i-1;
                    break;
            case SOUTH:
                    xOff = i;
                    zOff = m_size-j-1;
                    break;
            case WEST:
                    xOff = j;
                    zOff = i;
                    break;
            default: // NORTH
                    xOff = m_size-i-1;
                    zOff = j;
                    break;
            }
            
            int x = field_145851_c + m_iMin + xOff;
            int y = field_145848_d + m_kMin + yOff;
            int z = field_145849_e + m_jMin + zOff;
            
            // For type 4, a cell that now holds ModGeoChests.geoditeBlock is left alone although
            // it was marked out.
            if (m_swapType == 4)
            {
                int oldBlockID = Block.func_149682_b(field_145850_b.func_147439_a(x, y, z));
                if (oldBlockID == Block.func_149682_b(ModGeoChests.geoditeBlock))
                {
                    continue;
                }
            }
	        
	        // Reads the slot from before this swap; populateInventory has not yet overwritten it.
	        NBTTagCompound oldNBT = getNBTFromInventory(i, m_size - j - 1, k); 
	        int oldBlockID = getBlockIDFromInventory(i, m_size - j - 1, k);
	        int oldMetadata = getMetadataFromInventory(i, m_size - j - 1, k);
	        if (point.m_out && oldBlockID > 0)
	        {
	        	Block blockObj = Block.func_149729_e(oldBlockID);
	            CustomBlockManager.CustomBlockData customData = ModGeoChests.customBlockManager.GetBlockData(blockObj.getClass().getName());
	        	if (!isAttach(oldBlockID, customData))
	        	{
	                int itemMetadata = globalizeRotation(oldBlockID, oldMetadata, m_swapDir);
	                
	                field_145850_b.func_147465_d(x, y, z, blockObj, itemMetadata, 2);
	                TileEntity tileEntity = field_145850_b.func_147438_o(x, y, z);
	                // A placed geochest chains unless its stored NBT has "c" set to false, the key
	                // func_145841_b writes for m_chainable.
	                if (tileEntity instanceof GeoChestTileEntity)
	                {
	                	boolean isChainable = true;
	                	if (oldNBT.func_74764_b("c")) // c = chainable
	                	{
	                		isChainable = oldNBT.func_74767_n("c");
	                	}
	                	if (isChainable)
	                	{
	                		m_geoChestsChainOut.add((GeoChestTileEntity)tileEntity);
	                	}
	                }
	                // The stored compound still names the position it was taken from, so x, y and
	                // z are set to the target cell before the new tile entity reads it.
	                if (oldNBT != null && oldNBT.func_82582_d() == false)
	                {
		                oldNBT.func_74768_a("x", x);
		                oldNBT.func_74768_a("y", y);
		                oldNBT.func_74768_a("z", z);
	                    if (tileEntity != null)
	                    {
		                    tileEntity.func_145839_a(oldNBT);
	                    }
	                }
	                // Metadata is written once more, with flag 7, after the tile entity has
	                // loaded.
	                field_145850_b.func_72921_c(x, y, z, itemMetadata, 7);
	        	}
	        }
        }
        // Each chained chest gets a fresh copy of the exclusions, grown by the ranges of the
        // chests handled before it.
        for (index = 0; index < m_geoChestsChainOut.size(); index++)
        {
            ArrayList<Range3D> subexclude = new ArrayList<Range3D>();
            subexclude.addAll(m_exclude);
            subexclude.addAll(m_childExclude);
            subexclude.add(new Range3D(field_145851_c + m_iMin, 
			                                        	field_145848_d + m_kMin, 
			                                        	field_145849_e + m_jMin, 
			                                        	field_145851_c + m_iMin + m_size - 1, 
			                                        	field_145848_d + m_kMin + (m_digDown ? 1 - m_size : m_size - 1), 
			                                        	field_145849_e + m_jMin + m_size - 1));
            subexclude.add(new Range3D(field_145851_c, 
					                       field_145848_d, 
					                       field_145849_e, 
					                       field_145851_c, 
					                       field_145848_d, 
					                       field_145849_e));
	        GeoChestTileEntity tileEntity = m_geoChestsChainOut.get(index);
        	ChainInfo subChainInfo = tileEntity.swapChainOutNonAttach(m_swapType, subexclude);
        	m_childExclude.addAll(subChainInfo.m_childExclude);
            m_chainInfo.addChain(subChainInfo);
	    }
		m_isSwapping = false;
	}

	/**
	 * Same placing steps for attach blocks, but a placed geochest is queued whatever its "c"
	 * value. Afterwards every queued chest, those from the non-attach phase included, finishes
	 * with swapChainOutAttach.
	 */
	private void addAttachBlocksSwappingOut()
	{
		if (m_isSwapping)
			return;
		m_isSwapping = true;

	    int index;
        for (index = 0; index < m_pointsOutTemp.size(); index++)
        {
        	Point3D point = m_pointsOutTemp.get(index);
            int i = point.m_x;
            int j = point.m_z;
            int k = point.m_y;

            int yOff;
            if (m_digDown)
                yOff = k - m_size + 1;
            else
            	yOff = k;
            
            int xOff, zOff;
            switch(m_swapDir)
            {
            case EAST:
                    xOff = m_size-j-1;
                    zOff = m_size-i-1;
                    break;
            case SOUTH:
                    xOff = i;
                    zOff = m_size-j-1;
                    break;
            case WEST:
                    xOff = j;
                    zOff = i;
                    break;
            default: // NORTH
                    xOff = m_size-i-1;
                    zOff = j;
                    break;
            }
            
            int x = field_145851_c + m_iMin + xOff;
            int y = field_145848_d + m_kMin + yOff;
            int z = field_145849_e + m_jMin + zOff;
            
            if (m_swapType == 4)
            {
                int oldBlockID = Block.func_149682_b(field_145850_b.func_147439_a(x, y, z));
                if (oldBlockID == Block.func_149682_b(ModGeoChests.geoditeBlock))
                {
                    continue;
                }
            }
	        
	        NBTTagCompound oldNBT = getNBTFromInventory(i, m_size - j - 1, k); 
	       	int oldBlockID = getBlockIDFromInventory(i, m_size - j - 1, k);
	        int oldMetadata = getMetadataFromInventory(i, m_size - j - 1, k);
	        if (point.m_out && oldBlockID > 0)
	        {
	        	Block blockObj = Block.func_149729_e(oldBlockID);
	            CustomBlockManager.CustomBlockData customData = ModGeoChests.customBlockManager.GetBlockData(blockObj.getClass().getName());
	        	if (isAttach(oldBlockID, customData))
	        	{
	                int itemMetadata = globalizeRotation(oldBlockID, oldMetadata, m_swapDir);
	                
	                field_145850_b.func_147465_d(x, y, z, blockObj, itemMetadata, 2);
	                TileEntity tileEntity = field_145850_b.func_147438_o(x, y, z);
	                if (tileEntity instanceof GeoChestTileEntity)
	                {
	                	m_geoChestsChainOut.add((GeoChestTileEntity)tileEntity);
	                }
	                if (oldNBT != null && oldNBT.func_82582_d() == false)
	                {
		                oldNBT.func_74768_a("x", x);
		                oldNBT.func_74768_a("y", y);
		                oldNBT.func_74768_a("z", z);
	                    if (tileEntity != null)
	                    {
		                    tileEntity.func_145839_a(oldNBT);
	                    }
	                }
	                field_145850_b.func_72921_c(x, y, z, itemMetadata, 7);
	        	}
	        }
	    }
        for (index = 0; index < m_geoChestsChainOut.size(); index++)
        {
	        GeoChestTileEntity tileEntity = m_geoChestsChainOut.get(index);
        	tileEntity.swapChainOutAttach();
	    }
		m_isSwapping = false;
	}

	/**
	 * Writes the plan into the slots: each entry of m_pointsInTemp with the stack, tile NBT, block
	 * ID and metadata at its index. Then the chest is saved into a compound and read back, so the
	 * inventories end in the form the save format keeps, before func_147471_g and func_70296_d are
	 * called.
	 */
	private void populateInventory()
	{
		if (m_isSwapping)
			return;
		m_isSwapping = true;
        for (int index = 0; index < m_pointsInTemp.size(); index++)
        {
        	Point3D point = m_pointsInTemp.get(index);
            int i = point.m_x;
            int j = point.m_z;
            int k = point.m_y;
            ItemStack oldStack;
            // Type 3 leaves a slot alone while it still holds ModGeoChests.geoditeBlock.
            if (m_swapType == 3 && (oldStack = getFromInventory(i, m_size - j - 1, k)) != null && Item.func_150891_b(oldStack.func_77973_b()) == Block.func_149682_b(ModGeoChests.geoditeBlock))
            {   
                continue;
            }
            ItemStack itemStack = m_itemStacksTemp.get(index);
            NBTTagCompound nbtTag = m_itemNBTTemp.get(index);
            int blockID = m_itemBlockID.get(index);
            int metadata = m_itemMetadata.get(index);
            putInInventory(i, m_size - j - 1, k, blockID, metadata, itemStack, nbtTag);
        }
	    NBTTagCompound temp = new NBTTagCompound();
		func_145841_b(temp);
		func_145839_a(temp);
        field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		func_70296_d();
		m_isSwapping = false;
	}
	
	/**
	 * Calls func_147444_c and func_147459_d with the block found at each cell of the region plus a
	 * one-block border, then does the same for every chest chained in or out. It walks the box
	 * without the facing rotation, which covers the same cells; for size 3, i, j and k each run
	 * from -1 to 3, 125 cells. It ends by clearing the plan.
	 */
	private void forceUpdateAffectedRegion(boolean isChained) 
	{
		if (m_isSwapping)
			return;
		m_isSwapping = true;
        for (int i = -1; i <= m_size; i++)
        {
                for (int j = -1; j <= m_size; j++)
                {
                        for (int k = -1; k <= m_size; k++)
                        {
                            int x = field_145851_c + m_iMin + i;
                            int y = field_145848_d + m_kMin + (m_digDown ? k - m_size + 1 : k);
                            int z = field_145849_e + m_jMin + j;
                            field_145850_b.func_147444_c(x, y, z, field_145850_b.func_147439_a(x, y, z));
                            field_145850_b.func_147459_d(x, y, z, field_145850_b.func_147439_a(x, y, z));
                        }
                }
        }
        int index;
        for (index = 0; index < m_geoChestsChainIn.size(); index++)
        {
        	m_geoChestsChainIn.get(index).forceUpdateAffectedRegion(true);
        }
        for (index = 0; index < m_geoChestsChainOut.size(); index++)
        {
        	m_geoChestsChainOut.get(index).forceUpdateAffectedRegion(true);
        }
        clearSwapData();
        // From here getRelativeDirection gives 0 until the chest is turned.
        m_prevSwapDir = m_swapDir;
	}
	
	/**
	 * Empties the block plan and chain lists, drops m_chainInfo and lifts m_isSwapping; entity
	 * lists, exclusion ranges and m_swapResult stay as they are.
	 */
	public void clearSwapData()
	{
        m_itemStacksTemp.clear();
        m_itemNBTTemp.clear();
        m_itemBlockID.clear();
        m_itemMetadata.clear();
        m_pointsInTemp.clear();
        m_pointsOutTemp.clear();
        m_geoChestsChainIn.clear();
        m_geoChestsChainOut.clear();
        m_chainInfo = null;
		m_isSwapping = false;
	}
	
	/**
	 * Maps metadata 1, 2, 3, 4 to geo 1, 3, 2, 0, and 5 (standing) or 0 to 4, which sets
	 * POWERED_MASK. Whatever the general rotation does to the low bits, geoToTorchRotation turns
	 * any value with that bit back to 5.
	 */
	private int torchToGeoRotation(int metadata)
	{
		if (metadata == 0 || metadata == 5)
			return 4;
		else
		{
			switch(metadata)
			{
			case 1:
				return 1;
			case 2:
				return 3;
			case 3:
				return 2;
			case 4:
				return 0;
			default:
				return metadata;
			}
		}
	}
	
	/**
	 * Reverse of the four wall cases of torchToGeoRotation: geo 0, 1, 2, 3 become 4, 1, 3, 2.
	 */
	private int geoToTorchRotation(int metadata)
	{
		if ((metadata & POWERED_MASK) != 0)
			return 5;
		else
		{
			switch(metadata)
			{
			case 0:
				return 4;
			case 1:
				return 1;
			case 2:
				return 3;
			case 3:
				return 2;
			default:
				return metadata;
			}
		}
	}
	
	/**
	 * Facings 2 to 5 map to geo 0, 2, 3, 1; any other value passes through unchanged.
	 */
	private int ladderToGeoRotation(int metadata)
	{
		switch(metadata)
		{
		case 2:
			return 0;
		case 3:
			return 2;
		case 4:
			return 3;
		case 5:
			return 1;
		default:
			return metadata;
		}
	}
	
	/**
	 * Reverse table: geo 0, 1, 2, 3 become 2, 5, 3, 4.
	 */
	private int geoToLadderRotation(int metadata)
	{
		switch(metadata)
		{
		case 0:
			return 2;
		case 1:
			return 5;
		case 2:
			return 3;
		case 3:
			return 4;
		default:
			return metadata;
		}
	}
	
	/**
	 * Splits the 16 sign values into a quarter (metadata / 4) and a step inside it (metadata % 4).
	 * The quarter becomes the geo direction and the step goes into bits 2 and 3, so the general
	 * rotation turns the sign by whole quarters and keeps the step: 6 is quarter 1, step 2, giving
	 * 3 | 8 = 11.
	 */
	private int signPostToGeoRotation(int metadata)
	{
		int dir = 0;
		switch(metadata / 4)
		{
		case 0:
			dir = 2;
			break;
		case 1:
			dir = 3;
			break;
		case 2:
			dir = 0;
			break;
		case 3:
			dir = 1;
			break;
		}
		int offset = (metadata % 4) << 2;
		return dir | offset;
	}
	
	/**
	 * Reverse of the above: 11 has direction 3 and step 2, giving (1 << 2) + 2 = 6.
	 */
	private int geoToSignPostRotation(int metadata)
	{
		int dir = metadata & DIRECTION_MASK;
		int offset = (metadata & ~DIRECTION_MASK) >> 2;
		switch(dir)
		{
		case NORTH:
			return (2 << 2) + offset;
		case EAST:
			return (3 << 2) + offset;
		case SOUTH:
			return (0 << 2) + offset;
		case WEST:
			return (1 << 2) + offset;
		default:
			return metadata;
		}
	}
	
	/**
	 * Stair facings 0, 1, 2, 3 become geo 1, 3, 2, 0 with the upper bits kept; geoToStairsRotation
	 * maps them back.
	 */
	private int stairsToGeoRotation(int metadata)
	{
		int dir = metadata & DIRECTION_MASK;
		int extra = metadata & ~DIRECTION_MASK;
		switch(dir)
		{
		case 0:
			return 1 | extra;
		case 1:
			return 3 | extra;
		case 2:
			return 2 | extra;
		case 3:
			return 0 | extra;
		default:
			return metadata;
		}
	}
	
	private int geoToStairsRotation(int metadata)
	{
		int dir = metadata & DIRECTION_MASK;
		int extra = metadata & ~DIRECTION_MASK;
		switch(dir)
		{
		case 0:
			return 3 | extra;
		case 1:
			return 0 | extra;
		case 2:
			return 2 | extra;
		case 3:
			return 1 | extra;
		default:
			return metadata;
		}
	}
	
	/**
	 * Values 1 to 4 in the low three bits map to geo 1, 3, 2, 0 with bit 0x08 kept; 0 is returned
	 * whole and 5 to 7 keep their value.
	 */
	private int buttonToGeoRotation(int metadata)
	{
		int dir = metadata & 0x07;
		int extra = metadata & 0x08;
		switch(dir)
		{
		case 0:
			return metadata;
		case 1:
			dir = 1;
			break;
		case 2:
			dir = 3;
			break;
		case 3:
			dir = 2;
			break;
		case 4:
			dir = 0;
			break;
		}
		return dir | extra;
	}
	
	/**
	 * Geo 0, 1, 2, 3 become 4, 1, 3, 2; values with bit 0x04 set pass through.
	 */
	private int geoToButtonRotation(int metadata)
	{
		int dir = metadata & 0x07;
		int extra = metadata & 0x08;
		switch(dir)
		{
		case 0:
			dir = 4;
			break;
		case 1:
			dir = 1;
			break;
		case 2:
			dir = 3;
			break;
		case 3:
			dir = 2;
			break;
		default:
			return metadata;
		}
		return dir | extra;
	}
	
	/**
	 * Adds two to the facing, mod 4; doing that twice returns the start value, which is why
	 * geoToPumpkinRotation has the same table.
	 */
	private int pumpkinToGeoRotation(int metadata)
	{
		int dir = metadata & DIRECTION_MASK;
		int extra = metadata & ~DIRECTION_MASK;
		switch(dir)
		{
		case 0:
			return 2 | extra;
		case 1:
			return 3 | extra;
		case 2:
			return 0 | extra;
		case 3:
			return 1 | extra;
		default:
			return metadata;
		}
	}
	
	private int geoToPumpkinRotation(int metadata)
	{
		int dir = metadata & DIRECTION_MASK;
		int extra = metadata & ~DIRECTION_MASK;
		switch(dir)
		{
		case 0:
			return 2 | extra;
		case 1:
			return 3 | extra;
		case 2:
			return 0 | extra;
		case 3:
			return 1 | extra;
		default:
			return metadata;
		}
	}
	
	/**
	 * Facings 0, 1, 2, 3 become geo 2, 0, 1, 3; geoToTrapdoorRotation maps them back.
	 */
	private int trapdoorToGeoRotation(int metadata)
	{
		int dir = metadata & DIRECTION_MASK;
		int extra = metadata & ~DIRECTION_MASK;
		switch(dir)
		{
		case 0:
			return 2 | extra;
		case 1:
			return 0 | extra;
		case 2:
			return 1 | extra;
		case 3:
			return 3 | extra;
		default:
			return metadata;
		}
	}
	
	private int geoToTrapdoorRotation(int metadata)
	{
		int dir = metadata & DIRECTION_MASK;
		int extra = metadata & ~DIRECTION_MASK;
		switch(dir)
		{
		case 0:
			return 1 | extra;
		case 1:
			return 2 | extra;
		case 2:
			return 0 | extra;
		case 3:
			return 3 | extra;
		default:
			return metadata;
		}
	}
	
	/**
	 * These values already use the geo order in their low bits, so both conversions return them as
	 * they are.
	 */
	private int redstoneRepeaterToGeoRotation(int metadata)
	{
		return metadata;
	}
	
	private int geoToRedstoneRepeaterRotation(int metadata)
	{
		return metadata;
	}
	
	/**
	 * Only 0 and 1 are named; 2 and 3 pass through. On the way back 0 and 2 both give 0 and 1 and
	 * 3 both give 1, so only the axis survives: a stored 1 placed with a quarter turn becomes geo
	 * 2 and comes out as 0.
	 */
	private int anvilToGeoRotation(int metadata)
	{
		int dir = metadata & DIRECTION_MASK;
		int extra = metadata & ~DIRECTION_MASK;
		switch(dir)
		{
		case 0:
			return 0 | extra;
		case 1:
			return 1 | extra;
		default:
			return metadata;
		}
	}
	
	private int geoToAnvilRotation(int metadata)
	{
		int dir = metadata & DIRECTION_MASK;
		int extra = metadata & ~DIRECTION_MASK;
		switch(dir)
		{
		case 0:
			return 0 | extra;
		case 1:
			return 1 | extra;
		case 2:
			return 0 | extra;
		case 3:
			return 1 | extra;
		default:
			return metadata;
		}
	}
	
	/**
	 * Straight rails keep 0 and 1, slopes 2 to 5 get geo 5, 7, 4, 6 and curves 6 to 9 get 8 to 11,
	 * so in every group the low two bits are a direction and the higher bits name the group.
	 */
	private int railToGeoRotation(int metadata)
	{
		switch(metadata)
		{
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 5;
		case 3:
			return 7;
		case 4:
			return 4;
		case 5:
			return 6;
		case 6:
			return 8;
		case 7:
			return 9;
		case 8:
			return 10;
		case 9:
			return 11;
		default:
			return metadata;
		}
	}
	
	/**
	 * Straight rails fold back onto their axis: geo 2 gives 0 and geo 3 gives 1, so rail 0 given a
	 * half turn stays 0.
	 */
	private int geoToRailRotation(int metadata)
	{
		switch(metadata)
		{
		case 0:
		case 2:
			return 0;
		case 1:
		case 3:
			return 1;
		case 4:
			return 4;
		case 5:
			return 2;
		case 6:
			return 5;
		case 7:
			return 3;
		case 8:
			return 6;
		case 9:
			return 7;
		case 10:
			return 8;
		case 11:
			return 9;
		default:
			return metadata;
		}
	}
	
	/**
	 * Same scheme as plain rails for values 0 to 5 in the low three bits, keeping bit 0x08; 6 and
	 * 7 pass through.
	 */
	private int poweredRailToGeoRotation(int metadata)
	{
		int dir = metadata & 0x07;
		int extra = metadata & 0x08;
		switch(dir)
		{
		case 0:
			return 0 | extra;
		case 1:
			return 1 | extra;
		case 2:
			return 5 | extra;
		case 3:
			return 7 | extra;
		case 4:
			return 4 | extra;
		case 5:
			return 6 | extra;
		default:
			return metadata;
		}
	}
	
	/**
	 * Reverse of the above, folding straight values 2 and 3 back to 0 and 1 as for plain rails.
	 */
	private int geoToPoweredRailRotation(int metadata)
	{
		int dir = metadata & 0x07;
		int extra = metadata & 0x08;
		switch(dir)
		{
		case 0:
		case 2:
			return 0 | extra;
		case 1:
		case 3:
			return 1 | extra;
		case 4:
			return 4 | extra;
		case 5:
			return 2 | extra;
		case 6:
			return 5 | extra;
		case 7:
			return 3 | extra;
		default:
			return metadata;
		}
	}
	
	/**
	 * Value 1 becomes geo 4, which sets POWERED_MASK, and values 2 to 5 map like the ladder group
	 * to geo 0, 2, 3, 1, with bit 0x08 kept; geoToHeadRotation turns anything with POWERED_MASK
	 * back into 1.
	 */
	private int headToGeoRotation(int metadata)
	{
		int dir = metadata & 0x07;
		int extra = metadata & 0x08;
		if (dir == 1)
			return 4 | extra;
		switch(dir)
		{
		case 2:
			return 0 | extra;
		case 3:
			return 2 | extra;
		case 4:
			return 3 | extra;
		case 5:
			return 1 | extra;
		default:
			return metadata;
		}
	}
	
	private int geoToHeadRotation(int metadata)
	{
		int dir = metadata & 0x07;
		int extra = metadata & 0x08;
		if ((dir & POWERED_MASK) != 0)
			return 1 | extra;
		switch(dir)
		{
		case 0:
			return 2 | extra;
		case 1:
			return 5 | extra;
		case 2:
			return 3 | extra;
		case 3:
			return 4 | extra;
		default:
			return metadata;
		}
	}
	
	/**
	 * (child - parent) mod 4 for inputs 0 to 3: parent 3 with child 1 gives 2.
	 */
	private int getLocalRotation(int parentRotation, int childRotation)
	{
		int localRotation = childRotation - parentRotation;
		if (localRotation < 0)
		{
			localRotation += 4;
		}
		return localRotation;
	}
	
	/**
	 * (child + parent) mod 4, the inverse of getLocalRotation: parent 3 with child 2 gives 1.
	 */
	private int getGlobalRotation(int parentRotation, int childRotation)
	{
		int globalRotation = childRotation + parentRotation;
		if (globalRotation >= 4)
		{
			globalRotation -= 4;
		}
		return globalRotation;
	}
	
	/**
	 * On facings 1 and 3 only, a value with exactly one of bits 0x04 and 0x08 set has them
	 * exchanged: the expression complements both bits, which swaps them in that case, so 5 becomes
	 * 9. Values with both or neither bit are kept.
	 */
	private int getLocalWoodRotation(int parentRotation, int metadata)
	{
    	if (parentRotation == EAST || parentRotation == WEST)
    	{
    		if (((metadata & 0x04) != 0) != ((metadata & 0x08) != 0))
    		{
    			return (metadata & ~0x0C) | (0x0C & ~(metadata & 0x0C));
    		}
    	}
    	return metadata;
	}
	
	/**
	 * Identical to the local form because the exchange undoes itself. It depends on the chest's
	 * facing, not on the turn: stored at facing 1 and placed at facing 1 the bits flip twice and
	 * end unchanged, stored at 0 and placed at 1 they flip once.
	 */
	private int getGlobalWoodRotation(int parentRotation, int metadata)
	{
    	if (parentRotation == EAST || parentRotation == WEST)
    	{
    		if (((metadata & 0x04) != 0) != ((metadata & 0x08) != 0))
    		{
    			return (metadata & ~0x0C) | (0x0C & ~(metadata & 0x0C));
    		}
    	}
    	return metadata;
	}
	
	/**
	 * Same scheme as the wood helpers for values 3 and 4 on facings 1 and 3.
	 */
	private int getLocalPillarRotation(int parentRotation, int metadata)
	{
    	if (parentRotation == EAST || parentRotation == WEST) // if rotated parent is aligned with x axis
    	{
    		if (metadata == 3)
    		{
    			return 4;
    		}
    		else if (metadata == 4)
    		{
    			return 3;
    		}
    	}
    	return metadata;
	}
	
	private int getGlobalPillarRotation(int parentRotation, int metadata)
	{
    	if (parentRotation == EAST || parentRotation == WEST) // if rotated parent is aligned with x axis
    	{
    		if (metadata == 3)
    		{
    			return 4;
    		}
    		else if (metadata == 4)
    		{
    			return 3;
    		}
    	}
    	return metadata;
	}
	
	/**
	 * Same scheme for values 1 and 2 on facings 1 and 3.
	 */
	private int getLocalPortalRotation(int parentRotation, int metadata)
	{
		if (parentRotation == EAST || parentRotation == WEST)
		{
			if (metadata == 1)
			{
				return 2;
			}
			else if (metadata == 2)
			{
				return 1;
			}
		}
		return metadata;
	}
	
	private int getGlobalPortalRotation(int parentRotation, int metadata)
	{
		if (parentRotation == EAST || parentRotation == WEST)
		{
			if (metadata == 1)
			{
				return 2;
			}
			else if (metadata == 2)
			{
				return 1;
			}
		}
		return metadata;
	}
	
	/**
	 * Low-bit values 0 and 1 become 4 and 5 and are not turned; side values 2, 3, 4, 5 become geo
	 * 0, 2, 3, 1 and then lose the chest's facing, with bit 0x08 kept. A 3 under facing 1 becomes
	 * geo 2 and is stored as 1.
	 */
	private int getLocalPistonRotation(int parentRotation, int metadata)
	{
    	int dir = metadata & 0x07;
    	int extra = metadata & 0x08;
		switch (dir)
		{
		case 0:
			return 0x04 | extra;
		case 1:
			return 0x05 | extra;
		case 2:
			dir = 0;
			break;
		case 3:
			dir = 2;
			break;
		case 4:
			dir = 3;
			break;
		case 5:
			dir = 1;
			break;
		default:
			return metadata;
		}
		dir = getLocalRotation(parentRotation, dir);
		return dir | extra;
	}
	
	/**
	 * Stored values 0 to 3 get the facing added and map to 2, 5, 3, 4; stored 4 and 5 return to 0
	 * and 1. Continuing the example, 1 placed under facing 2 gives 3 and comes out as 4.
	 */
	private int getGlobalPistonRotation(int parentRotation, int metadata)
	{
		int dir = metadata & 0x07;
		int extra = metadata & 0x08;
    	if (dir < 0x04)
    	{
    		dir = getGlobalRotation(parentRotation, dir);
    		switch (dir)
    		{
    		case 0:
    			dir = 2;
    			break;
    		case 1:
    			dir = 5;
    			break;
    		case 2:
    			dir = 3;
    			break;
    		case 3:
    			dir = 4;
    			break;
    		default:
    			return metadata;
    		}
    	}
    	else
    	{
    		switch (dir)
    		{
    		case 0x04:
    			dir = 0;
    			break;
    		case 0x05:
    			dir = 1;
    			break;
    		default:
    			return metadata;
    		}
    	}
		return dir | extra;
	}
	
	/**
	 * Same tables as the piston helpers.
	 */
	private int getLocalDispenserRotation(int parentRotation, int metadata)
	{
    	int dir = metadata & 0x07;
    	int extra = metadata & 0x08;
		switch (dir)
		{
		case 0:
			return 0x04 | extra;
		case 1:
			return 0x05 | extra;
		case 2:
			dir = 0;
			break;
		case 3:
			dir = 2;
			break;
		case 4:
			dir = 3;
			break;
		case 5:
			dir = 1;
			break;
		default:
			return metadata;
		}
		dir = getLocalRotation(parentRotation, dir);
		return dir | extra;
	}
	
	private int getGlobalDispenserRotation(int parentRotation, int metadata)
	{
		int dir = metadata & 0x07;
		int extra = metadata & 0x08;
    	if (dir < 0x04)
    	{
    		dir = getGlobalRotation(parentRotation, dir);
    		switch (dir)
    		{
    		case 0:
    			dir = 2;
    			break;
    		case 1:
    			dir = 5;
    			break;
    		case 2:
    			dir = 3;
    			break;
    		case 3:
    			dir = 4;
    			break;
    		default:
    			return metadata;
    		}
    	}
    	else
    	{
    		switch (dir)
    		{
    		case 0x04:
    			dir = 0;
    			break;
    		case 0x05:
    			dir = 1;
    			break;
    		default:
    			return metadata;
    		}
    	}
		return dir | extra;
	}
	
	/**
	 * Each set side bit moves to bit n for its geo direction n after the facing is subtracted:
	 * under facing 0 the bits 4, 8, 1, 2 land on 1, 2, 4, 8. Metadata 0 stays 0.
	 */
	private int getLocalVineRotation(int parentRotation, int metadata)
	{
		// VINE_BIT_SOUTH = 1; VINE_BIT_WEST = 2; VINE_BIT_NORTH = 4; VINE_BIT_EAST = 8;
		int south = metadata & 0x01;
		int west = metadata & 0x02;
		int north = metadata & 0x04;
		int east = metadata & 0x08;
		if (south > 0)
		{
			south = 1 << getLocalRotation(parentRotation, 2);
		}
		if (west > 0)
		{
			west = 1 << getLocalRotation(parentRotation, 3);
		}
		if (north > 0)
		{
			north = 1 << getLocalRotation(parentRotation, 0);
		}
		if (east > 0)
		{
			east = 1 << getLocalRotation(parentRotation, 1);
		}
		return south | west | north | east;
	}
	
	/**
	 * Reads bit n as geo direction n, adds the facing and maps back to vine bits, geo bits 1, 2,
	 * 4, 8 becoming 4, 8, 1, 2. A stored 1 placed under facing 1 becomes geo bit 2 and then vine
	 * bit 8.
	 */
	private int getGlobalVineRotation(int parentRotation, int metadata)
	{
		// VINE_BIT_SOUTH = 1; VINE_BIT_WEST = 2; VINE_BIT_NORTH = 4; VINE_BIT_EAST = 8;
		int north = metadata & 0x01;
		int east = metadata & 0x02;
		int south = metadata & 0x04;
		int west = metadata & 0x08;
		if (north > 0)
		{
			north = 1 << getGlobalRotation(parentRotation, 0);
		}
		if (east > 0)
		{
			east = 1 << getGlobalRotation(parentRotation, 1);
		}
		if (south > 0)
		{
			south = 1 << getGlobalRotation(parentRotation, 2);
		}
		if (west > 0)
		{
			west = 1 << getGlobalRotation(parentRotation, 3);
		}
        int combined = south | west | north | east;
		north = combined & 0x01;
		east = combined & 0x02;
		south = combined & 0x04;
		west = combined & 0x08;
		if (north > 0)
		{
			north = 4;
		}
		if (east > 0)
		{
			east = 8;
		}
		if (south > 0)
		{
			south = 1;
		}
		if (west > 0)
		{
			west = 2;
		}
		return south | west | north | east;
	}
	
	/**
	 * Only values without bit 0x08 are turned; values with it pass through whole. A door facing d
	 * is taken as geo (d + 3) mod 4 before the chest facing is subtracted, and bit 0x04 is kept.
	 */
	private int getLocalDoorRotation(int parentRotation, int metadata)
	{
		if ((metadata & 0x08) == 0)
		{
			int dir = metadata & DIRECTION_MASK;
			int extra = metadata & ~DIRECTION_MASK;
			switch(dir)
			{
			case NORTH:
				dir = getLocalRotation(parentRotation, WEST);
				break;
			case EAST:
				dir = getLocalRotation(parentRotation, NORTH);
				break;
			case SOUTH:
				dir = getLocalRotation(parentRotation, EAST);
				break;
			case WEST:
				dir = getLocalRotation(parentRotation, SOUTH);
				break;
			default:
				return metadata;
			}
			return dir | extra;
		}
		else
		{
			return metadata;
		}
	}
	
	/**
	 * Adds the facing and then steps one forward, undoing the local step: stored geo 0 under
	 * facing 1 gives 1 and then door value 2.
	 */
	private int getGlobalDoorRotation(int parentRotation, int metadata)
	{
		if ((metadata & 0x08) == 0)
		{
			int dir = getGlobalRotation(parentRotation, metadata & DIRECTION_MASK);
			int extra = metadata & ~DIRECTION_MASK;
			switch(dir)
			{
			case NORTH:
				dir = EAST;
				break;
			case EAST:
				dir = SOUTH;
				break;
			case SOUTH:
				dir = WEST;
				break;
			case WEST:
				dir = NORTH;
				break;
			default:
				return metadata;
			}
			return dir | extra;
		}
		else
		{
			return metadata;
		}
	}
	
	/**
	 * Wall values 1 to 4 map to the geo directions EAST, WEST, SOUTH and NORTH and then lose the
	 * facing. Value 0 is treated as 4, and in that path 4 to 7 are kept on facings 0 and 2 while
	 * on facings 1 and 3 their low two bits flip, exchanging 5 with 6 and 4 with 7.
	 */
	private int getLocalLeverRotation(int parentRotation, int metadata)
	{
		int dir = metadata & 0x07;
		int extra = metadata & 0x08;
		switch (dir)
		{
		case 0:
			dir = 4;
			break;
		case 1:
			return getLocalRotation(parentRotation, EAST) | extra;
		case 2:
			return getLocalRotation(parentRotation, WEST) | extra;
		case 3:
			return getLocalRotation(parentRotation, SOUTH) | extra;
		case 4:
			return getLocalRotation(parentRotation, NORTH) | extra;
		case 5:
		case 6:
		case 7:
			break;
		default:
			return metadata;
		}
		if (parentRotation == NORTH || parentRotation == SOUTH)
			return dir | extra;
		else
			return (dir ^ 0x03) | extra;  // because it is facing up or down, swap NORTH-SOUTH and EAST-WEST
	}
	
	/**
	 * Stored 0 to 3 get the facing added and map to wall values 4, 1, 3, 2; stored 4 to 7 get the
	 * same low-bit flip on facings 1 and 3, after which 4 becomes 0 and 5 to 7 stay.
	 */
	private int getGlobalLeverRotation(int parentRotation, int metadata)
	{
		int dir = metadata & 0x07;
		int extra = metadata & 0x08;
		if (dir < 0x04)
		{
			dir = getGlobalRotation(parentRotation, dir);
		}
		else if (parentRotation == EAST || parentRotation == WEST)
		{
			dir = dir ^ 0x03;  // because it is facing up or down, swap NORTH-SOUTH and EAST-WEST, then swap with global rotation
		}
		switch (dir)
		{
		case 0:
			dir = 4;
			break;
		case 1:
			return 1 | extra;
		case 2:
			return 3 | extra;
		case 3:
			return 2 | extra;
		case 4:
			return 0 | extra;
		case 5:
		case 6:
		case 7:
			return dir | extra;
		default:
			return metadata;
		}
		return dir | extra;
	}
	
	/**
	 * Values 0, 5 and 10 to 15 are kept. The rest become a direction plus a corner flag, so after
	 * the facing is subtracted sides give geo 1 to 4 and corners 6 to 9: value 2 under facing 0
	 * gives 1.
	 */
	private int getLocalHugeMushroomRotation(int parentRotation, int metadata)
	{
		if (metadata == 0 || metadata == 5 || metadata >= 10 && metadata <= 15)
			return metadata;
		
        int dir = 0;
        int corner = 0;
        switch (metadata)
        {
        case 1:
        	corner = 5;
            dir = WEST;
            break;
        case 2:
        	corner = 0;
            dir = NORTH;
            break;
        case 3:
        	corner = 5;
            dir = NORTH;
            break;
        case 4:
        	corner = 0;
            dir = WEST;
            break;
        case 6:
        	corner = 0;
            dir = EAST;
            break;
        case 7:
        	corner = 5;
            dir = SOUTH;
            break;
        case 8:
        	corner = 0;
            dir = SOUTH;
            break;
        case 9:
        	corner = 5;
            dir = EAST;
            break;
        }
        return getLocalRotation(parentRotation, dir) + corner + 1;
	}
	
	/**
	 * A stored value above 5 is a corner; the direction is the value less the offset, turned by
	 * the facing, and the table maps the sum back. Continuing the example, 1 placed under facing 1
	 * gives direction 1, sum 2 and value 6.
	 */
	private int getGlobalHugeMushroomRotation(int parentRotation, int metadata)
	{
		if (metadata == 0 || metadata == 5 || metadata >= 10 && metadata <= 15)
			return metadata;
		
		int corner = 0;
		if (metadata > 5)
			corner = 5;
    	int dir = getGlobalRotation(parentRotation, metadata - corner - 1);
        switch (dir + corner + 1)
        {
        case 1:
        	return 2;
        case 2:
        	return 6;
        case 3:
        	return 8;
        case 4:
        	return 4;
        case 6:
        	return 3;
        case 7:
        	return 9;
        case 8:
        	return 7;
        case 9:
        	return 1;
        }
        return metadata;
	}
	
	public int getSize()
	{
		return m_size;
	}
	
	public void setName(String name)
	{
		m_name = name;
        field_145850_b.func_147476_b(field_145851_c, field_145848_d, field_145849_e, this);
	}
	
	public String getName()
	{
		return m_name;
	}
	
    /**
     * While highlighted, returns a box holding both the chest and its region. It writes the same
     * m_iMin, m_jMin, m_kMin and m_swapDir the swap code uses, and with digDown leaves m_kMin at 1
     * - m_size, whereas each scan method sets m_kMin to 0 before use.
     */
    @SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox()
    {
		if (m_visualization)
		{
	        if (m_digDown)
	        	m_kMin = 1 - m_size;
	        else
	        	m_kMin = 0;
	
	        m_swapDir = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e) & DIRECTION_MASK;
	        switch(m_swapDir)
	        {
	        case EAST:
	                m_iMin = -m_size;
	                m_jMin = -(m_size - 1) / 2;
	                break;
	        case SOUTH:
	                m_iMin = -(m_size - 1) / 2;
	                m_jMin = -m_size;
	                break;
	        case WEST:
	                m_iMin = 1;
	                m_jMin = -(m_size - 1) / 2;
	                break;
	        default: // NORTH
	                m_iMin = -(m_size - 1) / 2;
	                m_jMin = 1;
	                break;
	        }
	        // For size 5 facing 0 without digging down this gives x-2 to x+3, y to y+5 and z to
	        // z+6, the chest's own block included.
	        int minX = Math.min(field_145851_c + m_iMin, field_145851_c);
	        int maxX = Math.max(field_145851_c + m_iMin + m_size, field_145851_c + 1);
	        int minY = Math.min(field_145848_d + m_kMin, field_145848_d);
	        int maxY = Math.max(field_145848_d + m_kMin + m_size, field_145848_d + 1);
	        int minZ = Math.min(field_145849_e + m_jMin, field_145849_e);
	        int maxZ = Math.max(field_145849_e + m_jMin + m_size, field_145849_e + 1);
	        return AxisAlignedBB.func_72330_a(minX, minY, minZ, maxX, maxY, maxZ);
		}
		else
		{
			return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c+1, field_145848_d+1, field_145849_e+1);
		}
    }
    
    @SideOnly(Side.CLIENT)
    public double func_145833_n()
    {
    	if (m_visualization)
    	{
    		return 1024.0 * 1024.0;
    	}
		else
		{
			return 64.0 * 64.0;
		}
    }
    
    /**
     * Copies only the name and the reference facing; inventories, entities and flags stay as they
     * are.
     */
    public void copyDetails(GeoChestTileEntity src)
    {
    	m_name = src.m_name;
    	m_prevSwapDir = src.m_prevSwapDir;
    }
    
	public boolean getDigDown()
	{
		return m_digDown;
	}
	
	/**
	 * The highlight is switched off before the flag changes because turning it off walks the
	 * region the flag describes; changing first would walk the new region and leave chained chests
	 * in the old one still flagged.
	 */
	public void setDigDown(boolean digDown)
	{
		GeoChestTileEntity currentVisualization = GeoChestTileEntity.getCurrentVisualization();
		GeoChestTileEntity.setCurrentVisualization(null);
		m_digDown = digDown;
		GeoChestTileEntity.setCurrentVisualization(currentVisualization);
	}
	
	public boolean getRedstoneTriggerable()
	{
		return m_redstoneTriggerable;
	}
	
	public void setRedstoneTriggerable(boolean redstoneTriggerable)
	{
		m_redstoneTriggerable = redstoneTriggerable;
	}
	
	public boolean getOrientationLocked()
	{
		return m_orientationLocked;
	}
	
	public void setOrientationLocked(boolean orientationLocked)
	{
		m_orientationLocked = orientationLocked;
	}
	
	public boolean getChainable()
	{
		return m_chainable;
	}
	
	/**
	 * Same order as setDigDown: while this chest is still chainable, turning the old highlight off
	 * reaches it and clears its flag, and the highlight is then rebuilt under the new setting.
	 */
	public void setChainable(boolean chainable)
	{
		GeoChestTileEntity currentVisualization = GeoChestTileEntity.getCurrentVisualization();
		GeoChestTileEntity.setCurrentVisualization(null);
		m_chainable = chainable;
		GeoChestTileEntity.setCurrentVisualization(currentVisualization);
	}
}
