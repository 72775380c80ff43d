// Stand-in of FML's cpw.mods.fml.common.gameevent.PlayerEvent: events of a player, posted on the FML bus.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Only crafting and respawn events exist here; FML also posts pickup, smelting, login, logout and
 * dimension-change events.
 */
public class PlayerEvent extends Event
{
	public final EntityPlayer player;

	private PlayerEvent(EntityPlayer player)
	{
		this.player = player;
	}

	public static class ItemCraftedEvent extends PlayerEvent
	{
		public final ItemStack crafting;
		public final IInventory craftMatrix;

		public ItemCraftedEvent(EntityPlayer player, ItemStack crafted, IInventory craftMatrix)
		{
			super(player);
			this.crafting = crafted;
			this.craftMatrix = craftMatrix;
		}
	}

	public static class PlayerRespawnEvent extends PlayerEvent
	{
		public PlayerRespawnEvent(EntityPlayer player)
		{
			super(player);
		}
	}
}
