// Stand-in of the game's class net.minecraft.client.gui.inventory.GuiContainer: a screen that shows a container's slots.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public abstract class GuiContainer extends GuiScreen
{
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;

	public GuiContainer(Container container)
	{
		this.field_147002_h = container;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// The game's screen also makes this container the player's open container here.
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	/** The background, the buttons, each slot's stack, then the foreground. */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		for (Object slot : field_147002_h.field_75151_b)
		{
			ItemStack stack = ((Slot)slot).func_75211_c();
			if (stack != null)
			{
				field_146296_j.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), stack, ((Slot)slot).field_75223_e, ((Slot)slot).field_75221_f);
			}
		}
		func_146979_b(mouseX, mouseY);
	}

	protected void func_146979_b(int mouseX, int mouseY)
	{
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	@Override
	public void func_146281_b()
	{
		// The game passes the client player here, not null.
		field_147002_h.func_75134_a(null);
	}
}
