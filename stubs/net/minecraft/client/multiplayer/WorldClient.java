// Stand-in of the game's class net.minecraft.client.multiplayer.WorldClient: the client's copy of the world.
package net.minecraft.client.multiplayer;

import java.util.HashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class WorldClient extends World
{
	public WorldClient()
	{
		super(true, 0, new HashMap<String, NBTTagCompound>());
	}
}
