/* Stand-in for AndroidEventBus (not served): a small working replacement written from this app's call sites. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Delivers an event to every registered @Subscriber method whose tag equals the posted tag and
 * whose parameter type accepts the event. Delivery runs on the main thread.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final List<Object[]> stickyEvents = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getAnnotation(Subscriber.class) != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        synchronized (subscribers) {
            subscribers.put(subscriber, methods);
        }
    }

    /**
     * Registers, then hands the subscriber the sticky events posted so far.
     */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        List<Object[]> sticky;
        synchronized (stickyEvents) {
            sticky = new ArrayList<>(stickyEvents);
        }
        for (Object[] event : sticky) {
            runOnMain(() -> deliver(subscriber, event[0], (String) event[1]));
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    public void post(Object event, String tag) {
        runOnMain(() -> {
            List<Object> targets;
            synchronized (subscribers) {
                targets = new ArrayList<>(subscribers.keySet());
            }
            for (Object subscriber : targets) {
                deliver(subscriber, event, tag);
            }
        });
    }

    public void postSticky(Object event, String tag) {
        synchronized (stickyEvents) {
            stickyEvents.add(new Object[]{event, tag});
        }
        post(event, tag);
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    private void deliver(Object subscriber, Object event, String tag) {
        List<Method> methods;
        synchronized (subscribers) {
            methods = subscribers.get(subscriber);
        }
        if (methods == null) {
            return;
        }
        for (Method method : methods) {
            if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                    && box(method.getParameterTypes()[0]).isInstance(event)) {
                try {
                    method.invoke(subscriber, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Timber.e(e, "event %s to %s failed", tag, method);
                }
            }
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
