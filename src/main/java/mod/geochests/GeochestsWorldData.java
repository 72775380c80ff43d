package mod.geochests;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;
import net.minecraft.world.storage.MapStorage;

/**
 * State data for Geochests which needs to be persisted with the world
 * by virtue of extending WorldSavedData
 */
public class GeochestsWorldData
    extends WorldSavedData
{
        static final String KEY = "GeochestsWorldData";
        private Map<String, GeochestsPlayerData> playerData = new HashMap<String,GeochestsPlayerData>();

    /**
     * Loads the world data associated with the world, creating it if it doesn't exist yet
     */
    public static GeochestsWorldData GetDataForWorld(World world) 
    {
        MapStorage storage = world.perWorldStorage;
        GeochestsWorldData data = (GeochestsWorldData)storage.func_75742_a(GeochestsWorldData.class, KEY);
 
        if (data==null) 
        {
            data = new GeochestsWorldData();
            // Registering the new instance means later calls for this world return the same
            // object, and that object is the one saved.
            storage.func_75745_a(KEY, data);
        }

        return data;
    }

    // Publicly exposed default constructor
    public GeochestsWorldData()
    {
        super(KEY);
    }

    // Constructor taking a key; the key passed is ignored
    public GeochestsWorldData(String key) 
    {
        // Every instance is stored under KEY.
        super(KEY);
    }

    /**
     * Retrieves or creates player data for the player passed
     */    
    public GeochestsPlayerData GetPlayerData(EntityPlayer player)
    {
        GeochestsPlayerData result = null;
        String playerID = player.func_70005_c_();

        if (this.playerData.containsKey(playerID))
        {
            result = this.playerData.get(playerID);
        }

        // The null check also creates an entry when the ID maps to null.
        if (result == null)
        {
            result = new GeochestsPlayerData(player, this);
            this.playerData.put(playerID,  result);
        }
    
        return result;        
    }

    /**
     * Retrieves or creates player data based on the Player's unique ID
     */
    public GeochestsPlayerData GetPlayerData(String playerID)
    {
        GeochestsPlayerData result = null;

        if (this.playerData.containsKey(playerID))
        {
            result = this.playerData.get(playerID);
        }

        // Shares the map with the EntityPlayer overload, so both overloads return the same entry
        // for the same ID.
        if (result == null)
        {
            result = new GeochestsPlayerData(playerID, this);
            this.playerData.put(playerID,  result);
        }
    
        return result;
    }
    
    /**
     * Loads the player data associated with this world
     */    
    @Override
    public void func_76184_a(NBTTagCompound compound)
    {
        NBTTagCompound properties = (NBTTagCompound)compound.func_74781_a(KEY);
        if (properties.func_74764_b("NumPlayers"))
        {
            int numPlayers = properties.func_74762_e("NumPlayers");
            for (int i = 0; i < numPlayers; i++)
            {
                // pN holds the player ID and dN holds that player's data. An index with either key
                // missing is skipped.
                String idKey = "p" + String.valueOf(i);
                String dataKey = "d" + String.valueOf(i);
                 
                if (properties.func_74764_b(idKey) && properties.func_74764_b(dataKey))
                {
                    String playerID = properties.func_74779_i(idKey);
                    NBTTagCompound data = (NBTTagCompound)properties.func_74781_a(dataKey); 
                    GeochestsPlayerData playerData = GetPlayerData(playerID);
                    playerData.loadNBTData(data);
                }
            }
        }
    }

    /**
     * Saves the player data associated with this world
     */    
    @Override
    public void func_76187_b(NBTTagCompound compound)
    {
        NBTTagCompound properties = new NBTTagCompound();
        int i = 0;
        // HashMap order is not fixed, so a player's index can change between saves. Indices run
        // from 0 with no gaps.
        for (Iterator<String> it = playerData.keySet().iterator(); it.hasNext();)
        {
            String tag = "p" + String.valueOf(i);
            String key = it.next();
            properties.func_74778_a(tag, key);
            tag = "d" + String.valueOf(i);
            NBTTagCompound data = new NBTTagCompound();
            // saveNBTData nests the data under the player ID inside dN, which is where loadNBTData
            // looks for it.
            playerData.get(key).saveNBTData(data);
            properties.func_74782_a(tag, data);
            i++;
        }
        
        properties.func_74768_a("NumPlayers",  i);
        compound.func_74782_a(KEY,  properties);
    }
}
