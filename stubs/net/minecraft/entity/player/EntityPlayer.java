// Stand-in of the game's class net.minecraft.entity.player.EntityPlayer: a player, with inventory, open container and chat.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender
{
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71070_bA;
	private final String name;
	private boolean sneaking;

	/** Chat messages this player has been sent, in order. */
	public final List<IChatComponent> receivedChat = new ArrayList<IChatComponent>();

	public EntityPlayer(World world, String name)
	{
		super(world);
		this.name = name;
	}

	@Override
	public String func_70005_c_()
	{
		return name;
	}

	@Override
	public void func_145747_a(IChatComponent message)
	{
		receivedChat.add(message);
	}

	public ItemStack func_71045_bC()
	{
		return field_71071_by.func_70448_g();
	}

	@Override
	public boolean func_70093_af()
	{
		return sneaking;
	}

	public void func_70095_a(boolean sneaking)
	{
		this.sneaking = sneaking;
	}

	public boolean func_82247_a(int x, int y, int z, int side, ItemStack itemStack)
	{
		// Always true here; the game's player can be refused, as when it lacks edit rights.
		return true;
	}

	/** FML: the mod's GUI handler gives the screen on a client world, the container on the server. */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (world.field_72995_K)
		{
			Object screen = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
			if (screen != null)
			{
				Minecraft.func_71410_x().func_147108_a((GuiScreen)screen);
			}
		}
		else
		{
			Object container = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
			if (container != null)
			{
				// The game also gives the container a window id, sends the client an open packet
				// and adds the player as its listener.
				field_71070_bA = (Container)container;
			}
		}
	}
}
