// Stand-in of the game's class net.minecraft.world.WorldSavedData: data saved with a world under a key.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData
{
	private boolean field_76189_a;

	public WorldSavedData(String key)
	{
	}

	public abstract void func_76184_a(NBTTagCompound nbt);

	public abstract void func_76187_b(NBTTagCompound nbt);

	public void func_76185_a()
	{
		field_76189_a = true;
	}

	public void func_76186_a(boolean dirty)
	{
		field_76189_a = dirty;
	}

	public boolean func_76188_b()
	{
		return field_76189_a;
	}
}
