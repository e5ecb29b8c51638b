/*
 * The framework's object container: one shared instance per requested type. get(type) returns the
 * instance made from the class bound to that type (see bind; IniFrame binds IDialog to
 * DialogImpl) or, for an unbound concrete class such as EventBus, from the class itself, through
 * its no-argument constructor. It also holds the application context given by IniFrame.
 */
package com.pelvevik.frame.ioc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class IocContainer {

    private static final IocContainer SHARE = new IocContainer();

    private final Map<Class<?>, Class<?>> bindings = new HashMap<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private Context applicationContext;

    public static IocContainer getShare() {
        return SHARE;
    }

    public void initApplication(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public synchronized <T> void bind(Class<T> type, Class<? extends T> implementation) {
        bindings.put(type, implementation);
        instances.remove(type);
    }

    public synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            Class<?> implementation = bindings.containsKey(type) ? bindings.get(type) : type;
            try {
                instance = implementation.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("IocContainer cannot create " + implementation.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
