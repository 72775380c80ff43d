/*
 * Defines the geochest block, whose type code picks its textures, icon, grid size, GUI size,
 * colour code and display name. When the block is broken or exploded on the server, it drops one
 * item carrying the tile entity's full tag instead of a normal drop. Placing such an item reads
 * that tag back into the new tile entity. A right click toggles the client-side visualization,
 * swaps when sneaking, or opens the GUI, and redstone changes below the block trigger the same
 * swap. The visualization held statically by GeoChestTileEntity is cleared, restored or refreshed
 * around each removal and placement.
 */
package mod.geochests;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class GeoChest extends BlockContainer {

	/**
	 * Type codes passed to the constructor; any other value falls to the tiny defaults in every
	 * switch below.
	 */
	public static final int TINY_GEOCHEST = 0;
	public static final int SMALL_GEOCHEST = 1;
	public static final int MEDIUM_GEOCHEST = 2;
	public static final int LARGE_GEOCHEST = 3;
	public static final int HUGE_GEOCHEST = 4;
	public static final int TEST_GEOCHEST = 5;

	private int type = 0;
	private ResourceLocation texture = null;
	private ResourceLocation alignedTexture = null;
	private ResourceLocation particleTexture = null;
	private ResourceLocation guiTexture = null;
	private ResourceLocation guiButtonPanelTexture = null;
	private ResourceLocation guiOptionStatesTexture = null;	

	public GeoChest(int type, String name)
	{
		super(Material.field_151575_d);

		this.type = type;

		switch (this.type)
		{
		case GeoChest.SMALL_GEOCHEST:
			this.texture = new ResourceLocation("geochests", "textures/entity/chest/smallgeochest.png");
			this.alignedTexture = new ResourceLocation("geochests", "textures/entity/chest/smallgeochest_a.png");
			this.particleTexture = new ResourceLocation("geochests", "textures/particles/smallgeochest.png");
			this.guiTexture = new ResourceLocation("geochests", "textures/gui/smallgeochest.png");
			break;
		case GeoChest.MEDIUM_GEOCHEST:
			this.texture = new ResourceLocation("geochests", "textures/entity/chest/mediumgeochest.png");
			this.alignedTexture = new ResourceLocation("geochests", "textures/entity/chest/mediumgeochest_a.png");
			this.particleTexture = new ResourceLocation("geochests", "textures/particles/mediumgeochest.png");
			this.guiTexture = new ResourceLocation("geochests", "textures/gui/mediumgeochest.png");
			break;
		case GeoChest.LARGE_GEOCHEST:
			this.texture = new ResourceLocation("geochests", "textures/entity/chest/largegeochest.png");
			this.alignedTexture = new ResourceLocation("geochests", "textures/entity/chest/largegeochest_a.png");			
			this.particleTexture = new ResourceLocation("geochests", "textures/particles/largegeochest.png");
			this.guiTexture = new ResourceLocation("geochests", "textures/gui/largegeochest.png");
			break;
		case GeoChest.HUGE_GEOCHEST:
			this.texture = new ResourceLocation("geochests", "textures/entity/chest/hugegeochest.png");
			this.alignedTexture = new ResourceLocation("geochests", "textures/entity/chest/hugegeochest_a.png");			
			this.particleTexture = new ResourceLocation("geochests", "textures/particles/hugegeochest.png");
			this.guiTexture = new ResourceLocation("geochests", "textures/gui/hugegeochest.png");
			break;
		case GeoChest.TEST_GEOCHEST:
			// The test type reuses the tiny chest's textures.
			this.texture = new ResourceLocation("geochests", "textures/entity/chest/tinygeochest.png");
			this.alignedTexture = new ResourceLocation("geochests", "textures/entity/chest/tinygeochest_a.png");			
			this.particleTexture = new ResourceLocation("geochests", "textures/particles/tinygeochest.png");
			this.guiTexture = new ResourceLocation("geochests", "textures/gui/tinygeochest.png");
			break;
		case GeoChest.TINY_GEOCHEST:
		default:
			this.texture = new ResourceLocation("geochests", "textures/entity/chest/tinygeochest.png");
			this.alignedTexture = new ResourceLocation("geochests", "textures/entity/chest/tinygeochest_a.png");			
			this.particleTexture = new ResourceLocation("geochests", "textures/particles/tinygeochest.png");
			this.guiTexture = new ResourceLocation("geochests", "textures/gui/tinygeochest.png");
			break;
		}
		
		this.guiButtonPanelTexture = new ResourceLocation("geochests", "textures/gui/buttonpanel.png");		
		this.guiOptionStatesTexture = new ResourceLocation("geochests", "textures/gui/optionstates.png");		

		this.func_149711_c(1.0F);
		this.func_149672_a(field_149766_f);
		this.func_149663_c(name);
		// The bounds are inset 1/16 on each horizontal side and are 7/8 of a block tall.
		this.func_149676_a(1.0F / 16.0F, 0.0F, 1.0F / 16.0F, 15.0F / 16.0F, 7 / 8.0F, 15.0F / 16.0F);
	}

	public boolean func_149662_c()
	{
		return false;
	}

	public boolean func_149686_d()
	{
		return false;
	}

	public int func_149645_b()
	{
		return 22;
	}

	@Override
	public Item func_149650_a(int par1, Random par2Random, int par3)
	{
		// The block maps back to its own item, although quantity 0 below means the normal drop
		// path yields nothing.
		return Item.func_150899_d(Block.func_149682_b(this));

	}

	public int func_149745_a(Random par1Random)
	{
		// No items come from the normal drop path, so the item made by dropChestAsItemWithNBT,
		// with its data, is the only drop.
		return 0;
	}

	protected boolean func_149700_E()
	{
		// Silk touch is refused, which leaves dropChestAsItemWithNBT as the only source of the
		// chest item.
		return false;
	}

	/**
	 * Drops the chest as an item carrying the tile entity's NBT data
	 */
	protected void dropChestAsItemWithNBT(World world, int x, int y, int z)
	{
		ItemStack itemStack = new ItemStack(this);

		// The tile entity has to be read before the block is cleared, and both callers run this
		// ahead of func_147468_f; the cast expects a GeoChestTileEntity at the position.
		GeoChestTileEntity tileEntity = (GeoChestTileEntity)world.func_147438_o(x, y, z);

		if (itemStack.field_77990_d == null)
		{
			itemStack.field_77990_d = new NBTTagCompound();
		}

		// The whole tile entity, contents included, goes into the stack tag that func_149689_a
		// reads back on placement.
		tileEntity.func_145841_b(itemStack.field_77990_d);

		String name = tileEntity.getName();
		if (name.length() > 0)
		{
			// The name is stored with this type's colour code in front and also becomes the
			// display name. For example, a small chest named Store becomes "Small Geochest§e
			// (Store)".
			itemStack.field_77990_d.func_74778_a("ItemName",this.getStringColourTag() + tileEntity.getName());
			itemStack.func_151001_c(this.getItemName() + this.getStringColourTag() + " (" + tileEntity.getName() + ")");
		}

		this.func_149642_a(world, x, y, z, itemStack);
	}

	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z)
	{
		// Stays null on the branch that drops the item and when this chest is the highlighted one,
		// so the restore below only acts where a value was saved.
		GeoChestTileEntity currentVisualization = null;

		// field_72995_K is true on the client: the server drops the item, while the client only
		// adjusts the visualization.
		if (!world.field_72995_K)
		{
			this.dropChestAsItemWithNBT(world, x, y, z);
		}
		else	
		{	
			// Save current visualization, unless it is this chest, which is going
			if (!GeoChestTileEntity.isCurrentVisualization((GeoChestTileEntity)world.func_147438_o(x, y, z)))
			{
				currentVisualization = GeoChestTileEntity.getCurrentVisualization();
			}

			// De-visualize visualization because chest being destroyed
			GeoChestTileEntity.setCurrentVisualization(null);
		}

		// Because the visualization is cleared before this removal and restored after it, a
		// different highlighted chest stays highlighted while this one goes.
		boolean result = world.func_147468_f(x, y, z);

		if (world.field_72995_K)
		{
			// RESTORE visualization
			GeoChestTileEntity.setCurrentVisualization(currentVisualization);
		}

		return result;
	}

	public void onBlockExploded(World world, int x, int y, int z, Explosion explosion)
	{
		// This follows the same server/client split as removedByPlayer, but here the visualization
		// is switched off only when it belongs to this chest, and nothing is restored.
		if (!world.field_72995_K)
		{
			this.dropChestAsItemWithNBT(world, x, y, z);
		}
		else	
		{	
			GeoChestTileEntity tileEntity = (GeoChestTileEntity)world.func_147438_o(x, y, z);

			if (GeoChestTileEntity.isCurrentVisualization(tileEntity))
			{
				// De-visualize visualization because chest being destroyed
				GeoChestTileEntity.toggleCurrentVisualization(tileEntity);
			}
		}

		world.func_147468_f(x, y, z);
		// The explosion-destroyed hook runs after the block is cleared; the refresh that follows
		// runs on both sides.
		this.func_149723_a(world, x, y, z, explosion);

		GeoChestTileEntity.refreshCurrentVisualization();
	}

	@Override
	public void func_149725_f(World world, int x, int y, int z, int metadata)
	{
		super.func_149725_f(world, x, y, z, metadata);
	}

	/**
	 * Called when the block is placed in the world.
	 */
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase livingBase, ItemStack itemStack)
	{
		byte newRotation = 0;

		// Turns the placer's yaw into quarter turns. Yaw 90 gives 90×4/360 + 0.5 = 1.5, floored to
		// 1; yaw −90 gives −0.5, floored to −1, which & 3 turns into 3. The chain below copies dir
		// into newRotation unchanged.
		int dir = MathHelper.func_76128_c(livingBase.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;

		if (dir == 0)
		{
			newRotation = 0;
		}
		else if (dir == 1)
		{
			newRotation = 1;
		}
		else if (dir == 2)
		{
			newRotation = 2;
		}
		else if (dir == 3)
		{
			newRotation = 3;
		}

		boolean orientationLocked = false;

		NBTTagCompound nbt = itemStack.func_77978_p();

		// An item whose tag has "o" set true keeps its stored "p" facing instead of the placer's.
		// Both keys must be present for either to be read.
		if (nbt != null && nbt.func_74764_b("o") && nbt.func_74764_b("p"))
		{			
			orientationLocked = nbt.func_74767_n("o");
			if (orientationLocked)
			{
				newRotation = nbt.func_74771_c("p");
			}
		}

		// The chosen rotation becomes the block's metadata before the tile entity is fetched.
		world.func_72921_c(x, y, z, newRotation, 2);

		GeoChestTileEntity tileEntity = (GeoChestTileEntity)world.func_147438_o(x, y, z);

		// Only a tag with chest data, in the compact or the older format, is read. A tag that holds
		// nothing but a name, as an anvil gives it, places a new chest.
		if (itemStack.field_77990_d != null && (itemStack.field_77990_d.func_74764_b("v") || itemStack.field_77990_d.func_74764_b("GeoChestSize")))
		{
			tileEntity.func_145839_a(itemStack.field_77990_d);	
			// The read data carries the coordinates of the chest it came from, so the position is
			// reset to where this one now stands.
			tileEntity.field_145851_c = x;
			tileEntity.field_145848_d = y;
			tileEntity.field_145849_e = z;
			tileEntity.setCurrentDirection(newRotation);
		}
		else
		{
			// Without chest data only the original direction is set; with it, only the current
			// direction is.
			tileEntity.setOriginalDirection(newRotation);
		}

		GeoChestTileEntity.refreshCurrentVisualization();
	}

	/**
	 * Called upon block activation (right click on the block.)
	 */
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int par6, float par7, float par8, float par9)
	{
		boolean sneaking = player.func_70093_af();

		// Holding a Geovisualizer takes priority over every other action. The client toggles the
		// visualization, and both sides return true without a swap or GUI.
		if (!sneaking)
		{
			ItemStack heldItemStack = player.func_71045_bC();

			if (heldItemStack != null)
			{
				if (heldItemStack.func_77973_b() != null)
				{
					Item item = heldItemStack.func_77973_b();

					if (item instanceof GeovisualizerItem)
					{
						if (world.field_72995_K)
						{
							GeoChestTileEntity tileEntity = (GeoChestTileEntity)world.func_147438_o(x, y, z);

							if (tileEntity != null)
							{
								GeoChestTileEntity.toggleCurrentVisualization(tileEntity);
							}
						}

						return true;
					}
				}
			}
		}

		// When this check on the block above passes, the click is consumed with no swap and no
		// GUI.
		if (world.func_147445_c(x, y + 1, z, false))
		{
			return true;
		}

		// Sneaking swaps on whichever side runs this and passes the player, whereas the redstone
		// path passes null.
		if (sneaking)
		{
			GeoChestTileEntity tileEntity = (GeoChestTileEntity)world.func_147438_o(x, y, z);

			if (tileEntity != null)
			{
				tileEntity.swap(1, player);
			}

			return true;
		}

		// Only the client calls openChest on the tile entity; both sides then open this mod's GUI
		// id 0 at the same coordinates.
		if (world.field_72995_K)
		{
			GeoChestTileEntity tileEntity = (GeoChestTileEntity)world.func_147438_o(x, y, z);

			if (tileEntity != null)
			{
				tileEntity.openChest();
			}

			player.openGui(ModGeoChests.instance, 0, world, x, y, z);

			return true;
		}
		else {

			player.openGui(ModGeoChests.instance, 0, world, x, y, z);

			return true;
		}
	}

	/**
	 * Called when the block next to it is changed.
	 */
	public void func_149695_a(World world, int x, int y, int z, Block neighbourBlock)
	{
		// Power is read from the block below, and the last state seen is kept in the metadata's
		// POWERED_MASK bit, so only a change in power acts.
		boolean isPowered = world.func_72864_z(x, y - 1, z);
		int metaData = world.func_72805_g(x, y, z);
		boolean wasPowered = ((metaData & GeoChestTileEntity.POWERED_MASK) != 0);

		GeoChestTileEntity tileEntity = (GeoChestTileEntity)world.func_147438_o(x, y, z);

		// Both the rising and the falling edge swap once when the tile entity is redstone
		// triggerable, so a pulse of power on then off swaps twice. The bit is updated whether or
		// not the chest is triggerable.
		if (isPowered && !wasPowered)
		{
			world.func_72921_c(x, y, z, metaData | GeoChestTileEntity.POWERED_MASK, 2);

			if (tileEntity.getRedstoneTriggerable())
			{
				tileEntity.swap(1, null);
			}
		}
		else if (!isPowered && wasPowered)
		{
			world.func_72921_c(x, y, z, metaData & ~GeoChestTileEntity.POWERED_MASK, 2);

			if (tileEntity.getRedstoneTriggerable())
			{
				tileEntity.swap(1, null);
			}			
		}
	}

	/**
	 * Returns a new instance of a block's tile entity class. Called on placing the block.
	 */
	public TileEntity func_149915_a(World par1World, int metadata)
	{
		// The tile entity gets this type's grid size (7 for a medium chest, for instance) and is
		// given this block and the metadata directly.
		GeoChestTileEntity tileEntity = new GeoChestTileEntity(this.getSize());
		tileEntity.field_145854_h = this;
		tileEntity.field_145847_g = metadata;
		return tileEntity;
	}	

	@SideOnly(Side.CLIENT)

	/**
	 * A randomly called display update to be able to add particles or other items for display
	 */
	public void func_149734_b(World par1World, int par2, int par3, int par4, Random par5Random)
	{    	
		// Three particles per call. Each starts 0.25 off centre on x and z in a random direction
		// (dirX and dirZ are ±1), at a random height. Each moves outward at up to 1 on those axes and
		// within ±0.0625 vertically.
		for (int l = 0; l < 3; ++l)
		{
			double churn_rand = par2 + par5Random.nextFloat();
			double y = par3 + par5Random.nextFloat();
			churn_rand = par4 + par5Random.nextFloat();
			double velX = 0.0D;
			double vely = 0.0D;
			double velz = 0.0D;
			int dirX = par5Random.nextInt(2) * 2 - 1;
			int dirZ = par5Random.nextInt(2) * 2 - 1;
			velX = (par5Random.nextFloat() - 0.5D) * 0.125D;
			vely = (par5Random.nextFloat() - 0.5D) * 0.125D;
			velz = (par5Random.nextFloat() - 0.5D) * 0.125D;
			double z = par4 + 0.5D + 0.25D * dirZ;
			velz = par5Random.nextFloat() * 1.0F * dirZ;
			double x = par2 + 0.5D + 0.25D * dirX;
			velX = par5Random.nextFloat() * 1.0F * dirX;
			par1World.func_72869_a("portal", x, y, z, velX, vely, velz);
		}
	}

	@SideOnly(Side.CLIENT)
	/**
	 * Registers the block icon for this chest type
	 */
	public void func_149651_a(IIconRegister par1IconRegister)
	{
		// The block icon is a coloured wool texture per type, except the test type, which uses
		// "cloth_0".
		switch (this.type)
		{
		case GeoChest.SMALL_GEOCHEST:
			this.field_149761_L = par1IconRegister.func_94245_a("wool_colored_yellow");
			break;
		case GeoChest.MEDIUM_GEOCHEST:
			this.field_149761_L = par1IconRegister.func_94245_a("wool_colored_blue");
			break;
		case GeoChest.LARGE_GEOCHEST:
			this.field_149761_L = par1IconRegister.func_94245_a("wool_colored_red");
			break;
		case GeoChest.HUGE_GEOCHEST:
			this.field_149761_L = par1IconRegister.func_94245_a("wool_colored_black");
			break;
		case GeoChest.TEST_GEOCHEST:
			this.field_149761_L = par1IconRegister.func_94245_a("cloth_0");
			break;
		case GeoChest.TINY_GEOCHEST:
		default:
			this.field_149761_L = par1IconRegister.func_94245_a("wool_colored_white");
			break;
		}		
	}

	public ResourceLocation getTexture(){
		return this.texture;
	}

	public ResourceLocation getAlignedTexture(){
		return this.alignedTexture;
	}
	
	public ResourceLocation getParticleTexture(){
		return this.particleTexture;
	}	

	public ResourceLocation getGuiTexture(){
		return this.guiTexture;
	}
	
	public ResourceLocation getButtonPanelTexture(){
		return this.guiButtonPanelTexture;
	}
	
	public ResourceLocation getOptionStateTexture(){
		return this.guiOptionStatesTexture;
	}

	/**
	 * Maps a grid size to the colour code that getStringColourTag gives the type of that size.
	 * Size 3 and any unlisted size fall to grey; the § prefix is Minecraft's text formatting code.
	 */
	public static String sizeToStringColourTag(int size)
	{
		switch (size)
		{
		case 1:		
			return "§f";	// White
		case 5:
			return "§e";	// Yellow
		case 7:
			return "§b";	// Cyan
		case 9:
			return "§c";	// Red
		case 11:
			return "§8";	// Dark Grey
		default:
			return "§7";	// Grey				
		}
	}

	/**
	 * This colour code goes in front of stored chest names and display names.
	 */
	public String getStringColourTag()
	{
		switch (this.type)
		{
		case GeoChest.SMALL_GEOCHEST:
			return "§e";	// Yellow
		case GeoChest.MEDIUM_GEOCHEST:
			return "§b";	// Cyan
		case GeoChest.LARGE_GEOCHEST:
			return "§c";	// Red
		case GeoChest.HUGE_GEOCHEST:
			return "§8";	// Dark Grey
		case GeoChest.TEST_GEOCHEST:
			return "§f";	// White
		case GeoChest.TINY_GEOCHEST:
		default:
			return "§7";	// Grey
		}
	}

	/**
	 * Size-based counterpart of getItemName, in which size 3 and any unlisted size are named Tiny.
	 */
	public static String sizeToName(int size)
	{
		switch (size)
		{
		case 1:		
			return "Test Geochest";
		case 5:
			return "Small Geochest";
		case 7:
			return "Medium Geochest";
		case 9:
			return "Large Geochest";
		case 11:
			return "Huge Geochest";
		default:
			return "Tiny Geochest";		
		}
	}

	public String getItemName()
	{
		switch (this.type)
		{
		case GeoChest.SMALL_GEOCHEST:
			return "Small Geochest";
		case GeoChest.MEDIUM_GEOCHEST:
			return "Medium Geochest";
		case GeoChest.LARGE_GEOCHEST:
			return "Large Geochest";
		case GeoChest.HUGE_GEOCHEST:
			return "Huge Geochest";
		case GeoChest.TEST_GEOCHEST:
			return "Test Geochest";
		case GeoChest.TINY_GEOCHEST:
		default:
			return "Tiny Geochest";		
		}
	}

	/**
	 * Each grid side is odd and grows by 2 per type, from 3 to 11, while the test type is 1; the
	 * crafting upgrade reads this for the new chest's size.
	 */
	public int getSize()
	{
		switch (this.type)
		{
		case GeoChest.SMALL_GEOCHEST:
			return 5;
		case GeoChest.MEDIUM_GEOCHEST:
			return 7;
		case GeoChest.LARGE_GEOCHEST:
			return 9;
		case GeoChest.HUGE_GEOCHEST:
			return 11;
		case GeoChest.TEST_GEOCHEST:
			return 1;
		case GeoChest.TINY_GEOCHEST:
		default:
			return 3;
		}
	}

	/**
	 * Width is 18 × size + 46 for sizes 3 to 11, for example 18×7 + 46 = 172 for medium. The test
	 * type takes the tiny width of 100 rather than 18 + 46.
	 */
	public int getGuiWidth()
	{
		switch (this.type)
		{
		case GeoChest.SMALL_GEOCHEST:
			return 136;
		case GeoChest.MEDIUM_GEOCHEST:
			return 172;
		case GeoChest.LARGE_GEOCHEST:
			return 208;
		case GeoChest.HUGE_GEOCHEST:
			return 244;
		case GeoChest.TEST_GEOCHEST:
			return 100;
		case GeoChest.TINY_GEOCHEST:
		default:
			return 100;
		}
	}

	/**
	 * Height is 18 × size + 36, for example 18×9 + 36 = 198 for large, and the test type again
	 * takes the tiny value of 90.
	 */
	public int getGuiHeight()
	{
		switch (this.type)
		{
		case GeoChest.SMALL_GEOCHEST:
			return 126;
		case GeoChest.MEDIUM_GEOCHEST:
			return 162;
		case GeoChest.LARGE_GEOCHEST:
			return 198;
		case GeoChest.HUGE_GEOCHEST:
			return 234;
		case GeoChest.TEST_GEOCHEST:
			return 90;
		case GeoChest.TINY_GEOCHEST:
		default:
			return 90;
		}
	}	
}
