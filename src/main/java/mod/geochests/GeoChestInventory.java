/*
 * Holds a chest's 121 item slots and, for each slot, a metadata value, a block id and an optional
 * description tag, plus a list of entity class names paired with entity tags. saveInventoryToNBT
 * writes two tags per occupied slot: the item with s, m and b keys, then the description tag
 * stamped with the same slot. loadInventoryFromNBT empties every item slot and reads those pairs
 * back. Use, open and close are checked against or forwarded to the associated tile entity when
 * one is set.
 */
package mod.geochests;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class GeoChestInventory extends InventoryBasic
{

	private GeoChestTileEntity associatedChest;

	/**
	 * These arrays are indexed by slot and sized to the 121 slots given to the superclass. A slot
	 * outside 0 to 120 passed to their setters or getters throws an array index exception.
	 */
	private NBTTagCompound[] inventoryNBT = new NBTTagCompound[121];
	private int[] inventoryMetadata = new int[121];
	private int[] inventoryBlockID = new int[121];

	// inventory atributes
	private ArrayList<String> entitiesClass = new ArrayList<String>();
	/**
	 * Matched with entitiesClass by index. The getters return these lists themselves, so changes
	 * made by callers show here.
	 */
	private ArrayList<NBTTagCompound> entitiesNBT = new ArrayList<NBTTagCompound>();

    public GeoChestInventory()
    {
        super("container.geochest", false, 121);
    }

    public void setAssociatedChest(GeoChestTileEntity tileEntity)
    {
    	associatedChest = tileEntity;
    }

    public GeoChestTileEntity getAssociatedChest()
    {
    	return associatedChest;
    }

    public void setInventorySlotNBT(int slot,NBTTagCompound nbt)
	{

		this.inventoryNBT[slot] = nbt;

	}

	public NBTTagCompound getNBTInSlot(int slot)
	{

		return this.inventoryNBT[slot];

	}

	public void setInventoryMetadata(int slot, int metadata)
	{

		this.inventoryMetadata[slot] = metadata;

	}

	public int getMetadataInSlot(int slot)
	{

		return this.inventoryMetadata[slot];

	}

	public void setInventoryBlockID(int slot, int blockID)
	{

		this.inventoryBlockID[slot] = blockID;

	}

	public int getBlockIDInSlot(int slot)
	{

		return this.inventoryBlockID[slot];

	}

	/**
	 * Clears and refills both lists, so later changes to the caller's lists do not show here.
	 */
	public void setEntitiesNBT(ArrayList<String> entityClasses, ArrayList<NBTTagCompound> entityNBTs)
	{

		this.entitiesClass.clear();
		this.entitiesClass.addAll(entityClasses);

		this.entitiesNBT.clear();
		this.entitiesNBT.addAll(entityNBTs);

	}

	public ArrayList<NBTTagCompound> getEntitiesNBT()
	{

		return this.entitiesNBT;

	}

	public ArrayList<String> getEntitiesClass()
	{

		return this.entitiesClass;

	}

    public void loadInventoryFromNBT(NBTTagList par1NBTTagList)
    {

        int i;

        // Every item slot is emptied first, so slots missing from the list stay empty.
        for (i = 0; i < this.func_70302_i_(); ++i)
        {
            this.func_70299_a(i, null);
        }

        // entries are stored in pairs: item tag, then block description tag
        for (i = 0; i < par1NBTTagList.func_74745_c() / 2; ++i)
        {

            // slot number, metadata, blockID : the rest
        	NBTTagCompound nbttagcompound = par1NBTTagList.func_150305_b(i * 2);
            // Integer division above drops an unpaired last tag. & 255 turns the stored byte back
            // into 0 to 255: metadata 200 is saved as byte -56 and read back as 200, and values
            // above 255 lose their high bits on save.
            int slot = nbttagcompound.func_74771_c("s") & 255;
            int metadata = nbttagcompound.func_74771_c("m") & 255;
            int blockID = nbttagcompound.func_74762_e("b");

            if (slot >= 0 && slot < this.func_70302_i_())
            {
                this.func_70299_a(slot, ItemStack.func_77949_a(nbttagcompound));
                this.inventoryMetadata[slot] = metadata;
                this.inventoryBlockID[slot] = blockID;
            }

			// description handling
           	nbttagcompound = par1NBTTagList.func_150305_b(i * 2 + 1);

        	// The odd-indexed tag is the description saved right after its item. It is placed by
        	// its own s key.
        	if(nbttagcompound != null)
        	{
        		slot = nbttagcompound.func_74771_c("s") & 255;
        		if(slot >= 0 && slot < this.func_70302_i_())
        		{
        			setInventorySlotNBT(slot, nbttagcompound);
        		}
        	}

        }

    }

    public NBTTagList saveInventoryToNBT()
    {

        NBTTagList nbttaglist = new NBTTagList();

        for (int i = 0; i < this.func_70302_i_(); ++i)
        {

            ItemStack itemstack = this.func_70301_a(i);

            if (itemstack != null)
            {

                NBTTagCompound nbttagcompound = new NBTTagCompound();
                // With at most 121 slots, the index fits a byte as 0 to 120.
                nbttagcompound.func_74774_a("s", (byte)i); // slot
                nbttagcompound.func_74774_a("m", (byte)(this.inventoryMetadata[i]));   // original metadata
                nbttagcompound.func_74768_a("b", (this.inventoryBlockID[i])); // original blockID
                itemstack.func_77955_b(nbttagcompound);
                nbttaglist.func_74742_a(nbttagcompound);

                // post Block description if present
                NBTTagCompound descriptionTag = this.inventoryNBT[i];
                // A blank tag is written when no description is set, so every item tag has exactly
                // one partner, which the pairwise read in loadInventoryFromNBT relies on.
                if(descriptionTag == null)
                {
                	descriptionTag = new NBTTagCompound();
                }
                descriptionTag.func_74774_a("s", (byte)i); // slot
                nbttaglist.func_74742_a(descriptionTag);

            }

        }

        return nbttaglist;

    }

    @Override
    public boolean func_70300_a(EntityPlayer par1EntityPlayer)
    {

        // A set chest can refuse the player. With no chest set, or when the chest allows the
        // player, the superclass decides.
        return associatedChest != null && !associatedChest.isUseableByPlayer(par1EntityPlayer) ? false : super.func_70300_a(par1EntityPlayer);

    }

    @Override
    public void func_70295_k_()
    {

    	if(associatedChest != null)
    	{
    		associatedChest.openChest();
    	}

    	super.func_70295_k_();

    }

    @Override
    public void func_70305_f()
    {

    	if(associatedChest != null)
    	{
    		associatedChest.closeChest();
    	}

    	super.func_70305_f();

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack)
    {
        // Accepts any stack in any slot.
        return true;
    }

}
