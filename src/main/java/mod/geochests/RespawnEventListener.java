/*
 * Handles a player respawning: it puts soulbound items saved in the per-world player data back
 * into their saved inventory slots and clears that list. If the player's last bed was a geobed, it
 * tries the saved coordinates and then the same x and z at the world's height value, and either
 * moves the player there or sends a red chat warning. verifyRespawnCoordinates loads the nearby
 * chunks and then asks the bed block for a usable spot.
 */
package mod.geochests;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.block.BlockBed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

public class RespawnEventListener
{
	/**
	 * HIGHEST priority with receiveCanceled set means this runs early and even when another
	 * listener has canceled the event.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
	public void onEvent(PlayerEvent.PlayerRespawnEvent event)
	{
		EntityPlayer player = event.player;
		World world = player.field_70170_p;
		if (!world.field_72995_K)
		{
    		GeochestsWorldData worldData = GeochestsWorldData.GetDataForWorld(world);
    		GeochestsPlayerData playerData = worldData.GetPlayerData(player);
    		for (int i=0; i<playerData.getNumSoulboundItems(); i++) {
    			// Each saved item goes back into its recorded slot index, overwriting whatever is
    			// in that slot.
    			player.field_71071_by.func_70299_a(playerData.getSoulboundSlot(i), playerData.getSoulboundItem(i));
    		}
    		// Clearing right after restoring stops the same items from being handed out again on a
    		// later respawn.
    		playerData.clearSoulboundItems();
    		
			if (playerData.wasLastBedGeo()) {
				int spawnX = playerData.getX();
				int spawnY = playerData.getY();
				int spawnZ = playerData.getZ();
				ChunkCoordinates chunkCoords = new ChunkCoordinates(spawnX, spawnY, spawnZ);
	    		ChunkCoordinates verifiedCoords = verifyRespawnCoordinates(world, chunkCoords);
	    		// A null result or a non-null result from the block at the found spot both count
	    		// as obstructed, matching the existing comment below.
	    		if (verifiedCoords == null || world.func_147439_a(verifiedCoords.field_71574_a, verifiedCoords.field_71572_b, verifiedCoords.field_71573_c).func_149668_a(world, verifiedCoords.field_71574_a, verifiedCoords.field_71572_b, verifiedCoords.field_71573_c) != null) {
					// the spawn coords were obstructed, find highest spawn coords in the vicinity
	    			chunkCoords.field_71572_b = world.func_72976_f(spawnX, spawnZ);
					verifiedCoords = verifyRespawnCoordinates(world, chunkCoords);
		    		if (verifiedCoords == null || world.func_147439_a(verifiedCoords.field_71574_a, verifiedCoords.field_71572_b, verifiedCoords.field_71573_c).func_149668_a(world, verifiedCoords.field_71574_a, verifiedCoords.field_71572_b, verifiedCoords.field_71573_c) != null) {
		    			// still obstructed, give up
		    			ChatComponentText msg = new ChatComponentText("\u00A7cGeobed spawn area is no longer safe.  Not even a little!");
		    			player.func_145747_a(msg);
		    			return;
		    		}
	    		}
                // Adding 0.5 to x and z puts the player in the middle of the block column, not on
                // its corner.
                player.func_70107_b(verifiedCoords.field_71574_a + 0.5D, verifiedCoords.field_71572_b, verifiedCoords.field_71573_c + 0.5D);
                EntityPlayerMP playerMP = (EntityPlayerMP)player;
                // Passes the new position and the two angle fields to the player's network
                // handler; the cast above assumes the player object is an EntityPlayerMP.
                playerMP.field_71135_a.func_147364_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
			}
		}
	}
	
    /**
     * Loads the chunks under the four corners of a 7 by 7 block area before searching, so the
     * search finds the terrain loaded.
     */
    public static ChunkCoordinates verifyRespawnCoordinates(World world, ChunkCoordinates chunkCoords) {
        IChunkProvider ichunkprovider = world.func_72863_F();
        // Subtraction binds tighter than the shift, so this is (x - 3) >> 4; for x = 30 and z = -5
        // the four calls load chunks (1, -1), (2, -1), (1, 0) and (2, 0), since -8 >> 4 is -1 and
        // -2 >> 4 is -1.
        ichunkprovider.func_73158_c(chunkCoords.field_71574_a - 3 >> 4, chunkCoords.field_71573_c - 3 >> 4);
        ichunkprovider.func_73158_c(chunkCoords.field_71574_a + 3 >> 4, chunkCoords.field_71573_c - 3 >> 4);
        ichunkprovider.func_73158_c(chunkCoords.field_71574_a - 3 >> 4, chunkCoords.field_71573_c + 3 >> 4);
        ichunkprovider.func_73158_c(chunkCoords.field_71574_a + 3 >> 4, chunkCoords.field_71573_c + 3 >> 4);
        // The result is whatever the bed block's static search returns for this position with a
        // final argument of 0, which the caller treats as failure when it is null.
        return BlockBed.func_149977_a(world, chunkCoords.field_71574_a, chunkCoords.field_71572_b, chunkCoords.field_71573_c, 0);
	}
	
}
