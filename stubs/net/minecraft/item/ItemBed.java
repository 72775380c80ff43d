// Stand-in of the game's class net.minecraft.item.ItemBed: the bed item.
package net.minecraft.item;

public class ItemBed extends Item
{
	public ItemBed()
	{
	}
}
