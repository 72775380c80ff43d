// Stand-in of FML's cpw.mods.fml.common.Loader: loads one mod as the game client would, and holds the config folder.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

public class Loader
{
	private static final Loader INSTANCE = new Loader();
	private File configDir = new File("config");
	private String activeModId = "minecraft";

	public static Loader instance()
	{
		return INSTANCE;
	}

	public File getConfigDir()
	{
		return configDir;
	}

	public String activeModId()
	{
		return activeModId;
	}

	/**
	 * FML's part: the game's blocks and items first, then the mod read from its @Mod, its
	 * @Mod.Instance field and its @SidedProxy field (the client proxy) filled, then its
	 * @Mod.EventHandler methods called with preInit, init and postInit. Returns the mod's instance.
	 */
	public static Object loadMod(String className, File configDir) throws Exception
	{
		Class.forName("net.minecraft.init.Blocks");
		Class.forName("net.minecraft.init.Items");
		Class<?> modClass = Class.forName(className);
		Mod mod = modClass.getAnnotation(Mod.class);
		INSTANCE.configDir = configDir;
		INSTANCE.activeModId = mod.modid();
		Object instance = modClass.newInstance();
		for (Field field : modClass.getDeclaredFields())
		{
			if (field.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(field.getModifiers()))
			{
				field.set(null, instance);
			}
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null)
			{
				field.set(null, Class.forName(proxy.clientSide()).newInstance());
			}
		}
		Object[] stages = {new FMLPreInitializationEvent(new File(configDir, mod.modid() + ".cfg")), new FMLInitializationEvent(), new FMLPostInitializationEvent()};
		for (Object stage : stages)
		{
			for (Method method : modClass.getMethods())
			{
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == stage.getClass())
				{
					method.invoke(instance, stage);
				}
			}
		}
		System.out.println("Loaded " + mod.modid() + " (" + mod.name() + " " + mod.version() + "): " + GameRegistry.describe() + ", " + NetworkRegistry.INSTANCE.getChannels().size() + " channels");
		return instance;
	}

	public static void main(String[] args) throws Exception
	{
		loadMod(args[0], new File("config"));
	}
}
