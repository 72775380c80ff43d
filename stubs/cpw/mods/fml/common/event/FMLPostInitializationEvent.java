// Stand-in of FML's cpw.mods.fml.common.event.FMLPostInitializationEvent: a loading stage handed to the mod.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent
{
}
