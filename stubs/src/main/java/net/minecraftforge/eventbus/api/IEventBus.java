// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {
	private record Listener(SubscribeEvent info, Class<?> type, Type generic, Object target, Method method) {
	}
	List<Listener> listeners = new ArrayList<>();
	public void register(Object target) {
		boolean statics = target instanceof Class;
		var owner = statics ? (Class<?>) target : target.getClass();
		for (Method method : owner.getDeclaredMethods()) {
			var info = method.getAnnotation(SubscribeEvent.class);
			if (info == null || Modifier.isStatic(method.getModifiers()) != statics) continue;
			method.setAccessible(true);
			var parameter = method.getGenericParameterTypes()[0];
			var generic = parameter instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
			listeners.add(new Listener(info, method.getParameterTypes()[0], generic, statics ? null : target, method));
		}
		listeners.sort(Comparator.comparing(l -> l.info.priority()));
	}
	/**
	 * Gives no cancel result, unlike Forge's post.
	 */
	public void post(Event event) {
		for (Listener listener : List.copyOf(listeners)) {
			if (!listener.type.isInstance(event)) continue;
			// Only AttachCapabilitiesEvent is filtered by its generic type here, while Forge
			// filters every generic event this way.
			if (listener.generic != null && event instanceof net.minecraftforge.event.AttachCapabilitiesEvent<?> g && !listener.generic.equals(g.getGenericType())) continue;
			try {
				listener.method.invoke(listener.target, event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
