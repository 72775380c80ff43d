// Stand-in of the game's class net.minecraft.item.Item: an item type, with the item id registry.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item
{
	private static final Map<Integer, Item> byId = new HashMap<Integer, Item>();
	private static final Map<Item, Integer> toId = new HashMap<Item, Integer>();
	private static final Map<Block, Item> byBlock = new HashMap<Block, Item>();

	protected int field_77777_bU = 64;
	protected String field_111218_cA;
	private String field_77774_bZ;
	private CreativeTabs field_77701_a;

	/** Puts an item in the registry under the given id; an ItemBlock also becomes its block's item. */
	public static Item registerItem(int id, Item item)
	{
		byId.put(id, item);
		toId.put(item, id);
		if (item instanceof ItemBlock)
		{
			byBlock.put(((ItemBlock)item).field_150939_a, item);
		}
		return item;
	}

	public static Item func_150899_d(int id)
	{
		return byId.get(id);
	}

	public static int func_150891_b(Item item)
	{
		Integer id = item == null ? null : toId.get(item);
		return id == null ? 0 : id;
	}

	/**
	 * This stub finds a block's item only when an ItemBlock for that block was registered through
	 * registerItem, unlike the game, which looks the item up under the block's own id.
	 */
	public static Item func_150898_a(Block block)
	{
		return byBlock.get(block);
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		field_77701_a = tab;
		return this;
	}

	public Item func_77655_b(String name)
	{
		field_77774_bZ = name;
		return this;
	}

	public Item func_111206_d(String textureName)
	{
		field_111218_cA = textureName;
		return this;
	}

	public Item func_77625_d(int maxStackSize)
	{
		field_77777_bU = maxStackSize;
		return this;
	}

	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}
}
