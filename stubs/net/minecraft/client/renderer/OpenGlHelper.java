// Stand-in of the game's class net.minecraft.client.renderer.OpenGlHelper: the light map coordinates.
package net.minecraft.client.renderer;

public class OpenGlHelper
{
	public static int field_77476_b = 0x84C1;
	public static float lastBrightnessX;
	public static float lastBrightnessY;

	public static void func_77475_a(int textureUnit, float x, float y)
	{
		lastBrightnessX = x;
		lastBrightnessY = y;
	}
}
