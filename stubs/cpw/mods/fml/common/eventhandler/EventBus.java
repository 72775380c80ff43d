// Stand-in of FML's cpw.mods.fml.common.eventhandler.EventBus: calls the listeners whose event type fits, highest priority first.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	/** Finds the object's @SubscribeEvent methods, each taking one event. */
	public void register(Object target)
	{
		// Unlike FML's bus, which ignores an object that is already registered, registering one
		// twice here adds its listeners again, so each runs twice per post.
		for (Method method : target.getClass().getMethods())
		{
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe != null && method.getParameterTypes().length == 1)
			{
				int at = 0;
				while (at < listeners.size() && ((SubscribeEvent)listeners.get(at)[2]).priority().compareTo(subscribe.priority()) <= 0)
				{
					at++;
				}
				listeners.add(at, new Object[] {target, method, subscribe});
			}
		}
	}

	public List<Object> getListeners()
	{
		List<Object> targets = new ArrayList<Object>();
		for (Object[] listener : listeners)
		{
			targets.add(listener[0]);
		}
		return targets;
	}

	/** True when the event ends cancelled. */
	public boolean post(Event event)
	{
		for (Object[] listener : listeners)
		{
			Method method = (Method)listener[1];
			if (method.getParameterTypes()[0].isInstance(event) && (!event.isCanceled() || ((SubscribeEvent)listener[2]).receiveCanceled()))
			{
				try
				{
					method.invoke(listener[0], event);
				}
				catch (Exception ex)
				{
					throw new RuntimeException(ex.getCause() != null ? ex.getCause() : ex);
				}
			}
		}
		return event.isCanceled();
	}
}
