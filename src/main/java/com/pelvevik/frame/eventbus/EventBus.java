/*
 * Named events between screens. Listeners are methods registered by EventInjectUtil (the shared
 * bus is IocContainer.getShare().get(EventBus.class)). fireEvent calls every method registered
 * under the name, in registration order, on the main thread (at once when fired there, else
 * posted to it), with the arguments (viewId, taskId, value) cut to the method's parameter count;
 * a listener returning true ends the delivery.
 */
package com.pelvevik.frame.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus {

    private static class Listener {
        final Object target;
        final Method method;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    private final Map<String, List<Listener>> listeners = new HashMap<>();

    synchronized void register(String name, Object target, Method method) {
        List<Listener> list = listeners.get(name);
        if (list == null) {
            listeners.put(name, list = new ArrayList<>());
        }
        for (Listener l : list) {
            if (l.target == target && l.method.equals(method)) {
                return;
            }
        }
        method.setAccessible(true);
        list.add(new Listener(target, method));
    }

    synchronized void unregister(Object target) {
        for (List<Listener> list : listeners.values()) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).target == target) {
                    list.remove(i);
                }
            }
        }
    }

    public void fireEvent(final String name, final int viewId, final int taskId, final Object value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> fireEvent(name, viewId, taskId, value));
            return;
        }
        List<Listener> list;
        synchronized (this) {
            list = listeners.containsKey(name) ? new ArrayList<>(listeners.get(name)) : new ArrayList<Listener>();
        }
        Object[] all = {viewId, taskId, value};
        for (Listener l : list) {
            Object[] args = Arrays.copyOf(all, Math.min(all.length, l.method.getParameterTypes().length));
            Object result;
            try {
                result = l.method.invoke(l.target, args);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (Boolean.TRUE.equals(result)) {
                break;
            }
        }
    }
}
