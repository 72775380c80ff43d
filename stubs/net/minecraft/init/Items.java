// Stand-in of the game's class net.minecraft.init.Items: the vanilla items the mod names, under their vanilla ids.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBed;

public class Items
{
	public static final Item field_151055_y = Item.registerItem(280, new Item());	// stick
	public static final Item field_151100_aR = Item.registerItem(351, new Item());	// dye
	public static final Item field_151104_aV = Item.registerItem(355, new ItemBed());	// bed
	public static final Item field_151166_bC = Item.registerItem(388, new Item());	// emerald
}
