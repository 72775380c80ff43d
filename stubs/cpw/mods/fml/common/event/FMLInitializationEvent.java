// Stand-in of FML's cpw.mods.fml.common.event.FMLInitializationEvent: a loading stage handed to the mod.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
