// Stand-in of the game's class net.minecraft.client.renderer.entity.RenderItem: keeps each stack it is asked to draw on a screen.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem
{
	/** Each stack drawn, in order. */
	public final List<ItemStack> drawn = new ArrayList<ItemStack>();

	public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
	{
		drawn.add(stack);
	}

	public void func_77021_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
	{
	}
}
