// Stand-in of the game's class net.minecraft.client.model.ModelChest: the chest model, whose lid turns.
package net.minecraft.client.model;

public class ModelChest extends ModelBase
{
	public ModelRenderer field_78234_a = new ModelRenderer(this, 0, 0).func_78787_b(64, 64);
	public ModelRenderer field_78233_c = new ModelRenderer(this, 0, 19).func_78787_b(64, 64);

	public ModelChest()
	{
		field_78234_a.func_78789_a(0.0F, -5.0F, -14.0F, 14, 5, 14);
		field_78233_c.func_78789_a(0.0F, 0.0F, 0.0F, 14, 10, 14);
	}

	public void func_78231_a()
	{
		field_78234_a.func_78785_a(0.0625F);
		field_78233_c.func_78785_a(0.0625F);
	}
}
