// Stand-in of the game's class net.minecraft.client.gui.Gui: drawing of flat and textured rectangles (not shown by the stand-in; textured ones are kept).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui
{
	/** Each textured rectangle drawn: x, y, textureX, textureY, width, height. */
	public final List<int[]> rectangles = new ArrayList<int[]>();

	public static void func_73734_a(int left, int top, int right, int bottom, int colour)
	{
	}

	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
	{
		rectangles.add(new int[] {x, y, textureX, textureY, width, height});
	}
}
