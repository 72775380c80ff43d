// Stand-in of the game's class net.minecraft.client.gui.Gui: drawing of flat and textured rectangles (not shown by the stand-in).
package net.minecraft.client.gui;

public class Gui
{
	public static void func_73734_a(int left, int top, int right, int bottom, int colour)
	{
	}

	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
	{
	}
}
