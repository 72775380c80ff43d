package mod.geochests;

import java.util.Random;

import net.minecraft.block.BlockBed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

/**
 * Block object for the player bed ("Geobed"); the player who uses it respawns beside it
 */
public class GeobedBlock extends BlockBed
{
    public GeobedBlock()
    {
        this.func_149663_c("geobedBlock");
        this.func_149658_d("geochests:geobed");
    }

    /**
     * Only the foot part (bit 0x8 clear) drops the geobed item, so a broken bed gives back one.
     */
    @Override
    public Item func_149650_a(int metadata, Random random, int fortune)
    {
        return (metadata & 8) != 0 ? null : ModGeoChests.geobed;
    }

    /**
     * On the server the bed is recorded as the player's last bed, then used as a bed.
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        if (!world.field_72995_K)
        {
            GeochestsWorldData.GetDataForWorld(world).GetPlayerData(player).sleepInBed(this, x, y, z);
        }
        return super.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
    }
}
