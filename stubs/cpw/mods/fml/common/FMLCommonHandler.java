// Stand-in of FML's cpw.mods.fml.common.FMLCommonHandler: holds the FML event bus.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus eventBus = new EventBus();

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	public EventBus bus()
	{
		return eventBus;
	}

	/** The game calls this when a player takes the result of a craft. */
	public void firePlayerCraftingEvent(EntityPlayer player, ItemStack crafted, IInventory craftMatrix)
	{
		eventBus.post(new PlayerEvent.ItemCraftedEvent(player, crafted, craftMatrix));
	}

	public void firePlayerRespawnEvent(EntityPlayer player)
	{
		eventBus.post(new PlayerEvent.PlayerRespawnEvent(player));
	}
}
