package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, an AAR no registry serves
 * as a jar), on the served Lifecycle of lifecycle-common. The current state is kept in field d
 * (the name the release build reads it under); each observer is walked through every event
 * between its state and the current one.
 */
public class LifecycleRegistry extends Lifecycle {
    public p_2 d = p_2.INITIALIZED;
    private final LifecycleOwner owner;
    private final LinkedHashMap<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        ObserverState entry = new ObserverState(observer, d == p_2.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        entry.moveTo(getCurrentState());
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return d.toState();
    }

    public void handleLifecycleEvent(Event event) {
        d = p_2.values()[event.getTargetState().ordinal()];
        for (ObserverState entry : new ArrayList<>(observers.values())) {
            entry.moveTo(getCurrentState());
        }
    }

    private final class ObserverState {
        final LifecycleObserver key;
        final LifecycleEventObserver observer;
        State state;

        ObserverState(LifecycleObserver key, State state) {
            this.key = key;
            this.observer = Lifecycling.lifecycleEventObserver(key);
            this.state = state;
        }

        void moveTo(State target) {
            // Stops as soon as the observer removes itself.
            while (state.compareTo(target) < 0 && observers.containsKey(key)) {
                Event event = Event.upFrom(state);
                state = event.getTargetState();
                observer.onStateChanged(owner, event);
            }
            while (state.compareTo(target) > 0 && observers.containsKey(key)) {
                Event event = Event.downFrom(state);
                state = event.getTargetState();
                observer.onStateChanged(owner, event);
            }
        }
    }
}
