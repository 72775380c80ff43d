/*
 * A block set up in its constructor like the storage block but with lower numbers, and with its
 * own drop.
 */
package mod.geochests;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

/**
 * Ore placed by GeoditeOreGenerator; mining it gives geodite.
 */
public class GeoditeOreBlock extends Block
{
	public GeoditeOreBlock()
	{
		super(Material.field_151576_e);
		this.func_149711_c(3.0F);
		this.func_149752_b(5.0F);
		this.func_149672_a(field_149769_e);
		this.func_149663_c("geoditeOre");
		this.func_149658_d("geochests:geodite_ore");
	}

	/**
	 * Metadata, random and fortune are all ignored, so every break yields the geodite item.
	 */
	@Override
	public Item func_149650_a(int metadata, Random random, int fortune)
	{
		return ModGeoChests.geodite;
	}
}
