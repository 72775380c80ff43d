// Stand-in of the game's class net.minecraft.world.WorldProvider: what kind of dimension a world is.
package net.minecraft.world;

public class WorldProvider
{
	public int field_76574_g;

	public WorldProvider(int dimension)
	{
		this.field_76574_g = dimension;
	}
}
