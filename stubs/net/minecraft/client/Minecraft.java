// Stand-in of the game's class net.minecraft.client.Minecraft: the client, with its world, screen, fonts and textures.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.NetHandlerPlayServer;

public class Minecraft
{
	private static final Minecraft theMinecraft = new Minecraft();

	/** Milliseconds added to the clock, so a run can let time pass. */
	public static long clockAdvance;

	public WorldClient field_71441_e;
	public FontRenderer field_71466_p = new FontRenderer();
	public TextureManager field_71446_o = new TextureManager();
	public GuiScreen field_71462_r;
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	/** The server's end of the local player's connection: where the client's packets to the server arrive. */
	public NetHandlerPlayServer serverConnection;

	public static Minecraft func_71410_x()
	{
		return theMinecraft;
	}

	public static long func_71386_F()
	{
		return System.nanoTime() / 1000000L + clockAdvance;
	}

	public TextureManager func_110434_K()
	{
		return field_71446_o;
	}

	/** Closes the open screen, then opens the new one at half the window's size. */
	public void func_147108_a(GuiScreen screen)
	{
		if (field_71462_r != null)
		{
			field_71462_r.func_146281_b();
		}
		field_71462_r = screen;
		if (screen != null)
		{
			screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
		}
	}
}
