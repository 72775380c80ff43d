// Stand-in of the game's class net.minecraft.creativetab.CreativeTabs: a tab of the creative inventory.
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs
{
	private final String field_78034_o;

	public CreativeTabs(String label)
	{
		this.field_78034_o = label;
	}

	public String func_78013_b()
	{
		return field_78034_o;
	}

	public String func_78024_c()
	{
		return "itemGroup." + field_78034_o;
	}

	public abstract Item func_78016_d();
}
