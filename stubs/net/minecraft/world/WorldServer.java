// Stand-in of the game's class net.minecraft.world.WorldServer: the server's world of one dimension.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class WorldServer extends World
{
	public WorldServer(int dimension, Map<String, NBTTagCompound> save)
	{
		super(false, dimension, save);
	}

	public WorldServer()
	{
		this(0, new HashMap<String, NBTTagCompound>());
	}
}
