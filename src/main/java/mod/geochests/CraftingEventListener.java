/*
 * Upgrades a geochest's contents when a geochest item is crafted with another geochest in the
 * centre of the grid. The source chest's tag is loaded into a scratch tile entity. Each of its
 * layers is then copied slot by slot into the matching layer of a new tile entity of the crafted
 * size, set inside the bigger grid. The result is written back as the crafted stack's tag, and a
 * stored name is carried over, recoloured for the new size.
 */
package mod.geochests;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class CraftingEventListener
{
	@SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public void onEvent(PlayerEvent.ItemCraftedEvent event)
	{
        ItemStack item =  event.crafting;
        IInventory craftMatrix = event.craftMatrix;

        if (item.func_77973_b() instanceof GeoChestItem)
        {
        	// Slot 4 is the centre of the 3x3 crafting grid; geochests crafted without one there
        	// keep whatever tag the recipe gave them.
        	if (craftMatrix.func_70301_a(4).func_77973_b() instanceof GeoChestItem)
        	{
        		GeoChestTileEntity srcTileEntity = new GeoChestTileEntity();
        		srcTileEntity.func_145839_a(craftMatrix.func_70301_a(4).field_77990_d);
        		
        		int srcSize = srcTileEntity.getSize();
        		// The new size is the crafted chest's own, so a source chest with no data (size 0)
        		// still gives it: 3 → 5, 5 → 7, 9 → 11.
        		int dstSize = ((GeoChest)((GeoChestItem)item.func_77973_b()).field_150939_a).getSize();

        		GeoChestTileEntity dstTileEntity = new GeoChestTileEntity(dstSize);
        			
        		// Only the first srcSize layers are copied, so any extra layers of the bigger
        		// chest stay empty, as do the slots around the copied block.
        		for (int i = 0; i < srcSize; i++)
        		{
        			GeoChestInventory srcInventory = srcTileEntity.getInventories().get(i);
        			
        			GeoChestInventory dstInventory = dstTileEntity.getInventories().get(i);
        			
        			for (int j = 0; j < srcSize; j++)
	        		{
	 	            	for (int k = 0; k < srcSize; k++)
	 	            	{           	
	 	            		int srcSlot = j + (k * srcSize);
	 	            		// Slots are column + row × size, and here the column shifts by 1 and
	 	            		// the row by 2. For 3 → 5, source slot 0 goes to 1 + 2×5 = 11, and
	 	            		// source slot 8 (column 2, row 2) goes to 3 + 4×5 = 23.
	 	            		int dstSlot = (j + 1) + ((k + 2) * dstSize);
	 	            		
		            		dstInventory.setInventoryBlockID(dstSlot, srcInventory.getBlockIDInSlot(srcSlot));
		            		dstInventory.setInventoryMetadata(dstSlot, srcInventory.getMetadataInSlot(srcSlot));
		                    dstInventory.func_70299_a(dstSlot, srcInventory.func_70301_a(srcSlot));
		                    dstInventory.setInventorySlotNBT(dstSlot, srcInventory.getNBTInSlot(srcSlot));
	                    }
	        		}
        			
        			if (i == 0)
        			{
		    			// Transfer entities
		    		    dstInventory.setEntitiesNBT(srcInventory.getEntitiesClass(), srcInventory.getEntitiesNBT());
        			}
        		}
        		
        		dstTileEntity.copyDetails(srcTileEntity);
        		        		
        		// A fresh compound replaces any tag the crafted stack already had before the new
        		// chest's data is written into it.
        		item.field_77990_d = new NBTTagCompound();
        		
        		dstTileEntity.func_145841_b(item.field_77990_d); 
        		
    			String newTextColourTag = GeoChest.sizeToStringColourTag(dstSize);
    			
        		// Rename the item so do not accidentally loose the any name data
    			String name = dstTileEntity.getName();
    			// An unnamed chest leaves the stack with its default display name.
    			if (name.length() > 0)
    			{
    				item.field_77990_d.func_74778_a("ItemName", newTextColourTag + name);
            		item.func_151001_c(GeoChest.sizeToName(dstSize) + newTextColourTag + " (" + name + ")");
    			}
        	}
        }
    }
}
