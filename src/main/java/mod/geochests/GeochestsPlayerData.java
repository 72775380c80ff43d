/*
 * Per-player record kept by GeochestsWorldData, holding the last bed position, whether that bed
 * was a geobed, and the items soulbound at death together with their slots. The whole record is
 * written to, and read from, one compound stored under the player's ID key. Every mutator marks
 * the owning world data dirty through func_76185_a so the change reaches the next save. Loading
 * replaces the soulbound lists but keeps any scalar field whose key is absent.
 */
package mod.geochests;

import java.util.ArrayList;

import net.minecraft.block.BlockBed;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * State data for an individual player
 */
public class GeochestsPlayerData
{
    private String playerID; // Player's unique ID
    private GeochestsWorldData worldData; // World this player lives in
    private boolean m_lastBedWasGeo; // True if the Geobed was the last bed the player was sleeping in
    private int m_geobedX; // Geobed X position
    private int m_geobedY; // Geobed Y position
    private int m_geobedZ; // Geobed Z position
    /**
     * Runs parallel to m_soulboundItems: entry j is the inventory slot that item j came from.
     * soulbindItem appends to both lists, so their sizes stay equal.
     */
    private ArrayList<Integer> m_soulboundSlots;
    private ArrayList<ItemStack> m_soulboundItems;

    /**
     * Creates empty data for the player passed
     */
    public GeochestsPlayerData(EntityPlayer player, GeochestsWorldData worldData)
    {
        // The key comes from func_70005_c_, the same call GeochestsWorldData uses for lookups, so
        // saved data lines up with later lookups.
        this.playerID = player.func_70005_c_();
        this.worldData = worldData;
        this.m_lastBedWasGeo = false;
        this.m_geobedX = 0;
        this.m_geobedY = 0;
        this.m_geobedZ = 0;
        this.m_soulboundSlots = new ArrayList<Integer>();
        this.m_soulboundItems = new ArrayList<ItemStack>();
    }

    /**
     * Creates empty data for the player ID passed
     */
    public GeochestsPlayerData(String playerID, GeochestsWorldData worldData)
    {
        this.playerID = playerID;
        this.worldData = worldData;
        this.m_lastBedWasGeo = false;
        this.m_geobedX = 0;
        this.m_geobedY = 0;
        this.m_geobedZ = 0;
        this.m_soulboundSlots = new ArrayList<Integer>();
        this.m_soulboundItems = new ArrayList<ItemStack>();
    }

    // Used to save the individual player's data during the saving event
    public void saveNBTData(NBTTagCompound compound)
    {
        // The layout holds the fixed keys, NumSlots, and for each index j an int "i"+j and an item
        // compound "d"+j. Two soulbound items produce NumSlots=2 with i0, d0, i1 and d1.
        NBTTagCompound properties = new NBTTagCompound();
        properties.func_74757_a("LastBedWasGeo", this.m_lastBedWasGeo);
        properties.func_74768_a("GeobedX",  this.m_geobedX);
        properties.func_74768_a("GeobedY",  this.m_geobedY);
        properties.func_74768_a("GeobedZ",  this.m_geobedZ);

        int numSlots = getNumSoulboundItems();
        properties.func_74768_a("NumSlots",  numSlots);

        // Iterating over the slot list is the same as iterating over the item list, because both
        // grow together.
        for (int j = 0; j < m_soulboundSlots.size(); j++)
        {
            String key = "i" + String.valueOf(j);
            properties.func_74768_a(key,  m_soulboundSlots.get(j));

            key = "d" + String.valueOf(j);
            NBTTagCompound geochestData = new NBTTagCompound();
            m_soulboundItems.get(j).func_77955_b(geochestData);
            properties.func_74782_a(key, geochestData);
        }

        compound.func_74782_a(this.playerID, properties);
    }

    // Used to load the individual player's data during the loading event
    public void loadNBTData(NBTTagCompound compound)
    {
        // If nothing is stored under this ID, every field keeps its current value.
        NBTTagCompound properties = (NBTTagCompound)compound.func_74781_a(this.playerID);

        if (properties != null)
        {
            if (properties.func_74764_b("LastBedWasGeo"))
            {
                this.m_lastBedWasGeo = properties.func_74767_n("LastBedWasGeo");
            }

            if (properties.func_74764_b("GeobedX"))
            {
                this.m_geobedX = properties.func_74762_e("GeobedX");
            }

            if (properties.func_74764_b("GeobedY"))
            {
                this.m_geobedY = properties.func_74762_e("GeobedY");
            }

            if (properties.func_74764_b("GeobedZ"))
            {
                this.m_geobedZ = properties.func_74762_e("GeobedZ");
            }

            // Clearing first makes the loaded entries replace the existing lists rather than add
            // to them. Each soulbindItem call below also marks the world data dirty.
            clearSoulboundItems();

            if (properties.func_74764_b("NumSlots"))
            {
                int numSlots = properties.func_74762_e("NumSlots");

                for (int i = 0; i < numSlots; i++)
                {
                    String slotKey = "i" + String.valueOf(i);
                    String dataKey = "d" + String.valueOf(i);

                    // An index missing either its slot key or its data key is skipped, so fewer
                    // items than NumSlots may be loaded.
                    if (properties.func_74764_b(slotKey) && properties.func_74764_b(dataKey))
                    {
                        int slot = properties.func_74762_e(slotKey);
                        NBTTagCompound data = (NBTTagCompound)properties.func_74781_a(dataKey);
                        ItemStack itemstack = ItemStack.func_77949_a(data);
                        soulbindItem(slot, itemstack);
                    }
                }
            }
        }
    }

    public void sleepInBed(BlockBed bed, int x, int y, int z)
    {
        this.m_geobedX = x;
        this.m_geobedY = y;
        this.m_geobedZ = z;
        // The position is recorded for any bed, but the flag is true only for a GeobedBlock; a
        // null bed gives false.
        this.m_lastBedWasGeo = (bed != null) && (bed instanceof GeobedBlock);

        // Mark the world data dirty so the Geobed data gets saved
        worldData.func_76185_a();
    }

    public void soulbindItem(int slot, ItemStack itemStack)
    {
        this.m_soulboundSlots.add(new Integer(slot));
        this.m_soulboundItems.add(itemStack);

        // Mark the world data dirty so the soulbound items get saved
        this.worldData.func_76185_a();
    }

    public void clearSoulboundItems()
    {
        this.m_soulboundSlots = new ArrayList<Integer>();
        this.m_soulboundItems = new ArrayList<ItemStack>();

        // Mark the world data dirty so the cleared list gets saved
        this.worldData.func_76185_a();
    }

    public int getX()
    {
        return this.m_geobedX;
    }

    public int getY()
    {
        return this.m_geobedY;
    }

    public int getZ()
    {
        return this.m_geobedZ;
    }

    public boolean wasLastBedGeo()
    {
        return this.m_lastBedWasGeo;
    }

    /**
     * Counted from the item list; this equals the slot count while both lists are only changed
     * through soulbindItem and clearSoulboundItems.
     */
    public int getNumSoulboundItems()
    {
        return m_soulboundItems.size();
    }

    /**
     * The index must be below getNumSoulboundItems(), or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public int getSoulboundSlot(int i)
    {
        return m_soulboundSlots.get(i);
    }

    public ItemStack getSoulboundItem(int i)
    {
        return m_soulboundItems.get(i);
    }

    public GeochestsWorldData GetWorldData()
    {
        return this.worldData;
    }
}
