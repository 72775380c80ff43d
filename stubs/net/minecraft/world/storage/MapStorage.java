// Stand-in of the game's class net.minecraft.world.storage.MapStorage: a world's saved data, kept by key.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

public class MapStorage
{
	private final Map<String, NBTTagCompound> save;
	private final Map<String, WorldSavedData> loadedDataMap = new HashMap<String, WorldSavedData>();

	/** save stands for the save folder's data/ files: one root compound per key. */
	public MapStorage(Map<String, NBTTagCompound> save)
	{
		this.save = save;
	}

	/** The instance already set for the key, else one rebuilt from the saved data, else null. */
	public WorldSavedData func_75742_a(Class dataClass, String key)
	{
		WorldSavedData data = loadedDataMap.get(key);
		if (data == null && save.containsKey(key))
		{
			try
			{
				data = (WorldSavedData)dataClass.getConstructor(String.class).newInstance(key);
			}
			catch (Exception ex)
			{
				throw new RuntimeException("Failed to instantiate " + dataClass, ex);
			}
			data.func_76184_a(save.get(key).func_74775_l("data"));
			loadedDataMap.put(key, data);
		}
		return data;
	}

	public void func_75745_a(String key, WorldSavedData data)
	{
		loadedDataMap.put(key, data);
	}

	/** Writes every instance marked dirty into the save. */
	public void func_75744_a()
	{
		for (Map.Entry<String, WorldSavedData> entry : loadedDataMap.entrySet())
		{
			if (entry.getValue().func_76188_b())
			{
				NBTTagCompound data = new NBTTagCompound();
				entry.getValue().func_76187_b(data);
				NBTTagCompound root = new NBTTagCompound();
				root.func_74782_a("data", data);
				save.put(entry.getKey(), root);
				entry.getValue().func_76186_a(false);
			}
		}
	}
}
