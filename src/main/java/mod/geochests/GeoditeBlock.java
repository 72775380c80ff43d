/*
 * A plain block: its constructor passes a material to Block and sets two numbers, a sound and two
 * strings, and it overrides nothing.
 */
package mod.geochests;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Storage block of eight geodite.
 */
public class GeoditeBlock extends Block
{
	public GeoditeBlock()
	{
		super(Material.field_151576_e);
		this.func_149711_c(5.0F);
		this.func_149752_b(10.0F);
		this.func_149672_a(field_149769_e);
		this.func_149663_c("geoditeBlock");
		this.func_149658_d("geochests:geodite_block");
	}
}
