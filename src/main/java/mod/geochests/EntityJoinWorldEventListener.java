/*
 * When a player entity joins a world, this looks up that world's geochest data and fetches the
 * player's entry from it. The returned value is discarded, so the call is made only for its
 * loading side effect.
 */
package mod.geochests;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class EntityJoinWorldEventListener
{
    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event)
    {
    	if (event.entity instanceof EntityPlayer)
    	{
    		EntityPlayer player = (EntityPlayer)event.entity;
    		
    		World world = player.field_70170_p;
    		
    		// Load player data for this world
    		GeochestsWorldData.GetDataForWorld(world).GetPlayerData(player);
    	}
    }
}
