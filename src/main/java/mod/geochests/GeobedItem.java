/*
 * Places a two-block geobed when used on the top face of a block, server side only. The bed runs
 * in the direction the player faces, and the stack shrinks by one only when placement goes ahead.
 */
package mod.geochests;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBed;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Item object for the player bed ("Geobed")
 */
public class GeobedItem extends ItemBed
{
    public GeobedItem()
    {
        this.func_77655_b("Geobed");
        this.func_111206_d("geochests:geobed");
        this.func_77625_d(1);
    }

    /**
     * Callback for item usage. If the item does something special on right clicking, he will have one of those.
     * Return True if something happen and false if it don't. This is for ITEMS, not BLOCKS
     */
    public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int xPos, int yPos, int zPos, int side, float hitX, float hitY, float hitZ)
    {
        if (world.field_72995_K)
        {
            // The client only reports success and places nothing; the server-side call does the
            // placement.
            return true;
        }
        else if (side != 1)
        {
            return false;
        }
        else
        {
            // Side 1 is the top face, so the foot goes in the cell above the clicked block.
            yPos++;
            GeobedBlock blockbed = ModGeoChests.geobedBlock;
            // Yaw is turned into quarter turns and rounded. For yaw 90, 1.5 floors to 1, so dir is
            // 1 and the head goes at x-1. For yaw -90, -0.5 floors to -1, and -1 & 3 gives 3.
            int dir = MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
            byte xOff = 0;
            byte zOff = 0;

            if (dir == 0)
            {
                zOff = 1;
            }

            if (dir == 1)
            {
                xOff = -1;
            }

            if (dir == 2)
            {
                zOff = -1;
            }

            if (dir == 3)
            {
                xOff = 1;
            }

            // Both the foot cell and the head cell must pass all three nested checks. The first
            // failure returns false and leaves the world and the stack unchanged.
            if (player.func_82247_a(xPos, yPos, zPos, side, itemStack) && player.func_82247_a(xPos + xOff, yPos, zPos + zOff, side, itemStack))
            {
                if (world.func_147437_c(xPos, yPos, zPos) && world.func_147437_c(xPos + xOff, yPos, zPos + zOff))
                {
                    if (World.func_147466_a(world, xPos, (yPos - 1), zPos) && World.func_147466_a(world, xPos + xOff, (yPos - 1), zPos + zOff))
                    {
                        // The foot gets metadata dir and the head gets dir+8. The head is placed
                        // only if the foot placement actually produced the geobed block.
                        world.func_147465_d(xPos, yPos, zPos, blockbed, dir, 3);

                        if (world.func_147439_a(xPos, yPos, zPos) == blockbed)
                        {
                            world.func_147465_d(xPos + xOff, yPos, zPos + zOff, blockbed, dir + 8, 3);
                        }

                        --itemStack.field_77994_a;
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
    }
}
