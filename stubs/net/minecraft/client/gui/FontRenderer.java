// Stand-in of the game's class net.minecraft.client.gui.FontRenderer: keeps each string it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
	/** Each string drawn, with its position: "text@x,y". */
	public final List<String> drawn = new ArrayList<String>();

	public int func_78276_b(String text, int x, int y, int colour)
	{
		drawn.add(text + "@" + x + "," + y);
		return x + text.length() * 6;
	}
}
