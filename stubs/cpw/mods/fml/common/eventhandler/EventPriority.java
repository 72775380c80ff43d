// Stand-in of FML's cpw.mods.fml.common.eventhandler.EventPriority: listeners run from HIGHEST to LOWEST.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority
{
	HIGHEST, HIGH, NORMAL, LOW, LOWEST;
}
