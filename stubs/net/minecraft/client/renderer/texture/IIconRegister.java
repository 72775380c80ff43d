// Stand-in of the game's interface net.minecraft.client.renderer.texture.IIconRegister: registers block and item icons.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister
{
	IIcon func_94245_a(String name);
}
