/*
 * Keeps one shared list of subscriptions, each made of an owner, an event class and a callback.
 * post copies the list under the lock and delivers outside it, on the caller's thread, to every
 * subscription whose class matches the event. unsubscribe drops all of an owner's subscriptions at
 * once.
 */
package com.app.base.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's event bus: a posted event goes, on the posting thread, to each callback
 * subscribed to its class; an owner's callbacks are dropped together.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final List<Subscription<?>> subscriptions = new ArrayList<>();

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void subscribe(Object owner, Class<T> type, Callback<T> callback) {
        subscriptions.add(new Subscription<>(owner, type, callback));
    }

    public synchronized void unsubscribe(Object owner) {
        // Owners are compared by identity, not by equals.
        subscriptions.removeIf(s -> s.owner == owner);
    }

    public void post(Object event) {
        List<Subscription<?>> targets;
        synchronized (this) {
            // The copy lets a callback subscribe or unsubscribe during delivery without changing
            // the list being walked.
            targets = new ArrayList<>(subscriptions);
        }
        for (Subscription<?> s : targets) {
            // Subclasses match too: a NestedScrollEvent also reaches subscribers of ThemeEvent.
            if (s.type.isInstance(event)) {
                s.deliver(event);
            }
        }
    }

    public interface Callback<T> {
        void onEvent(T event);
    }

    private static class Subscription<T> {
        final Object owner;
        final Class<T> type;
        final Callback<T> callback;

        Subscription(Object owner, Class<T> type, Callback<T> callback) {
            this.owner = owner;
            this.type = type;
            this.callback = callback;
        }

        void deliver(Object event) {
            callback.onEvent(type.cast(event));
        }
    }
}
