/*
 * Registers every @OnEvent method of an object (and of its own superclasses) with the shared
 * EventBus, and unInject removes all of that object's registrations. Screens inject in onResume
 * and unInject in onPause, so they hear events only while in the foreground; injecting twice
 * registers a method once.
 */
package com.pelvevik.frame.eventbus;

import com.pelvevik.frame.eventbus.ann.OnEvent;
import com.pelvevik.frame.ioc.InjectUtil;
import com.pelvevik.frame.ioc.IocContainer;

import java.lang.reflect.Method;

public class EventInjectUtil {

    public static void inject(Object target) {
        EventBus bus = IocContainer.getShare().get(EventBus.class);
        for (Class<?> c = target.getClass(); c != null && !InjectUtil.isPlatform(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                OnEvent onEvent = method.getAnnotation(OnEvent.class);
                if (onEvent != null) {
                    bus.register(onEvent.name(), target, method);
                }
            }
        }
    }

    public static void unInject(Object target) {
        IocContainer.getShare().get(EventBus.class).unregister(target);
    }
}
