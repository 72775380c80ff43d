// Stand-in of the game's class net.minecraft.client.renderer.texture.TextureManager: keeps each texture bound.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	/** Each texture bound, in order. */
	public final List<ResourceLocation> bound = new ArrayList<ResourceLocation>();

	public void func_110577_a(ResourceLocation texture)
	{
		bound.add(texture);
	}
}
