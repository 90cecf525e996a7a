package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime, an AAR no registry serves
 * as a jar), on the served Lifecycle of lifecycle-common: each observer is walked through every
 * event between its state and the current one.
 */
public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;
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
        ObserverState entry = new ObserverState(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        entry.moveTo(getCurrentState());
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * No main-thread check is made here, unlike androidx, which throws when this is called off the
     * main thread.
     */
    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        // Observers are walked in the order they were added, both up and down, where androidx
        // walks them in reverse order on the way down.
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
