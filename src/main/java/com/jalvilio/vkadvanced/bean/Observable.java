package com.jalvilio.vkadvanced.bean;

import com.jalvilio.vkadvanced.inter.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Minimal observer list; register and unregister lock on this instance, and a duplicate
 * registration is ignored.
 */
public class Observable <T,D> {
    List<Observer<T,D>> mObservers = new ArrayList<>();

    public void register(Observer<T,D> observer) {
        Objects.requireNonNull(observer, "observer == null");
        synchronized (this) {
            if (!mObservers.contains(observer)) mObservers.add(observer);
        }
    }

    public synchronized void unregister(Observer<T,D> observer) {
        mObservers.remove(observer);
    }

    /**
     * Iterates a copy taken under the lock, so registering or unregistering from another thread or
     * from inside onUpdate does not disturb the iteration.
     */
    public void notifyObservers(T t,D d) {
        List<Observer<T,D>> observers;
        synchronized (this) {
            observers = new ArrayList<>(mObservers);
        }
        for (Observer<T,D> observer : observers) {
            observer.onUpdate(this,t,d);
        }
    }
}
