package mod.geochests;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Event listener for when a player is about to die
 */
public class LivingDeathEventListener
{
    /**
     * Handles the entity death event, listens for Player death, then fetches or creates player data and
     * soulbinds any Geochest items in the player's inventory, removing them from their slots.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    public void onEvent(LivingDeathEvent event)
    {
        // If the entity is a player, get their game data and store their Geochests as bound items
        if (event.entity instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer)event.entity;
            World world = player.field_70170_p;

            // Soulbinding only happens on the server side.
            if (!world.field_72995_K)            
            {
                GeochestsWorldData worldData = GeochestsWorldData.GetDataForWorld(world);
                GeochestsPlayerData data = worldData.GetPlayerData(player);

                // For each item in the player's inventory, check to see if it is a GeoChestItem. If it
                // is, soulbind it.
                for (int i = 0; i < player.field_71071_by.field_70462_a.length; i++)
                {
                    ItemStack itemStack = player.field_71071_by.field_70462_a[i];
                    if ((itemStack != null) && (itemStack.func_77973_b() instanceof GeoChestItem))
                    {
                        // The index in the main inventory array is stored with the stack.
                        data.soulbindItem(i, itemStack);
                        // Finally, empty the player's slot
                        player.field_71071_by.func_70299_a(i, null);
                    }
                }
            }
        }
    }
}
