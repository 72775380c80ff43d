// Stand-in of FML's cpw.mods.fml.client.registry.ClientRegistry: which renderer draws which tile entity class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry
{
	private static final Map<Class, TileEntitySpecialRenderer> renderers = new HashMap<Class, TileEntitySpecialRenderer>();

	public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileEntityClass, TileEntitySpecialRenderer specialRenderer)
	{
		renderers.put(tileEntityClass, specialRenderer);
	}

	/** The renderer the game's dispatcher would find for this class or its nearest registered parent. */
	public static TileEntitySpecialRenderer getRenderer(Class tileEntityClass)
	{
		for (Class type = tileEntityClass; type != null; type = type.getSuperclass())
		{
			if (renderers.containsKey(type))
			{
				return renderers.get(type);
			}
		}
		return null;
	}
}
