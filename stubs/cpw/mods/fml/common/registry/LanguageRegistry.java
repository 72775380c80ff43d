// Stand-in of FML's cpw.mods.fml.common.registry.LanguageRegistry: the names shown for blocks and items.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry
{
	public static final Map<Object, String> names = new HashMap<Object, String>();

	public static void addName(Object objectToName, String name)
	{
		names.put(objectToName, name);
	}
}
