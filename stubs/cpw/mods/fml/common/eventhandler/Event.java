// Stand-in of FML's cpw.mods.fml.common.eventhandler.Event: an event posted on a bus, which a listener may cancel.
package cpw.mods.fml.common.eventhandler;

public class Event
{
	private boolean isCanceled;

	public boolean isCanceled()
	{
		return isCanceled;
	}

	public void setCanceled(boolean cancel)
	{
		isCanceled = cancel;
	}
}
