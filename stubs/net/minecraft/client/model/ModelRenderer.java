// Stand-in of the game's class net.minecraft.client.model.ModelRenderer: a model part; keeps what it was asked to render.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelRenderer
{
	/** Each part rendered: the part, its scale, its x rotation and the GL colour at that moment (r, g, b, a). */
	public static final List<Object[]> rendered = new ArrayList<Object[]>();

	public float field_78795_f;
	private int boxes;

	public ModelRenderer(ModelBase model, int textureX, int textureY)
	{
	}

	public ModelRenderer func_78787_b(int width, int height)
	{
		return this;
	}

	public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth)
	{
		boxes++;
		return this;
	}

	public void func_78785_a(float scale)
	{
		if (boxes > 0)
		{
			rendered.add(new Object[] {this, scale, field_78795_f, GL11.color.clone()});
		}
	}
}
