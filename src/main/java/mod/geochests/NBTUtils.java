/*
 * Static helpers for NBT compounds; NBTTagCompoundToString returns the compound's own toString
 * text.
 */
package mod.geochests;

import cpw.mods.fml.common.Loader;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class NBTUtils
{
	public static String NBTTagCompoundToString(NBTTagCompound nbtTagCompound)
	{
		return nbtTagCompound.toString();
	}
	
	public static NBTTagCompound StringToNBTTagCompound(String string)
	{
		NBTTagCompound nbtTagCompound = new NBTTagCompound();
		return nbtTagCompound;
	}
	
	public static void TEST(EntityPlayer player)
	{
		String path = Loader.instance().getConfigDir().getPath() + "Geochests/";
		File soulboundFile = new File(path,"carried.dat");

	}
	
}
