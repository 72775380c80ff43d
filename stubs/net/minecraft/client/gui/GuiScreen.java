// Stand-in of the game's class net.minecraft.client.gui.GuiScreen: a screen with buttons that takes clicks and keys.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

public class GuiScreen extends Gui
{
	protected static RenderItem field_146296_j = new RenderItem();
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List field_146292_n = new ArrayList();
	protected FontRenderer field_146289_q;

	public void func_146280_a(Minecraft mc, int width, int height)
	{
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (Object button : field_146292_n)
		{
			((GuiButton)button).func_146112_a(field_146297_k, mouseX, mouseY);
		}
	}

	/** Escape (key 1) closes the screen. */
	protected void func_73869_a(char typed, int keyCode)
	{
		if (keyCode == 1)
		{
			// The game also returns input focus to the world here.
			field_146297_k.func_147108_a(null);
		}
	}

	/** A left click inside a button runs its action. */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		if (mouseButton == 0)
		{
			for (Object button : new ArrayList(field_146292_n))
			{
				if (((GuiButton)button).func_146116_c(field_146297_k, mouseX, mouseY))
				{
					// The game also plays a click sound and records the selected button before
					// this.
					func_146284_a((GuiButton)button);
				}
			}
		}
	}

	protected void func_146284_a(GuiButton button)
	{
	}

	public void func_146281_b()
	{
	}
}
