// Stand-in of the game's class net.minecraft.block.material.Material: what a block is made of.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(false);	// air
	public static final Material field_151577_b = new Material(true);	// grass
	public static final Material field_151575_d = new Material(true);	// wood
	public static final Material field_151576_e = new Material(true);	// rock
	public static final Material field_151586_h = new Material(false);	// water
	public static final Material field_151587_i = new Material(false);	// lava
	public static final Material field_151585_k = new Material(false);	// plants
	public static final Material field_151594_q = new Material(false);	// circuits
	public static final Material field_151580_n = new Material(true);	// cloth

	private final boolean solid;

	public Material(boolean solid)
	{
		this.solid = solid;
	}

	public boolean func_76220_a()
	{
		return solid;
	}
}
