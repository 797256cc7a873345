// Stand-in for androidx Lifecycle / LifecycleRegistry (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The lifecycle of an owner: its current state and the observers told of each event. */
public class Lifecycle implements LifecycleListenerRegistry {
    public LifecycleState state = LifecycleState.INITIALIZED;
    /** Same as state. */
    public LifecycleState d = LifecycleState.INITIALIZED;
    /**
     * The owner is held strongly here, while androidx's LifecycleRegistry keeps it through a weak
     * reference.
     */
    private final LifecycleOwner owner;
    private final Map<LifecycleEventObserver, LifecycleState> observers = new LinkedHashMap<>();
    private final Map<LifecycleListener, LifecycleEventObserver> listeners = new LinkedHashMap<>();

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Adds an observer and replays the events that bring it up to the current state. */
    public void addObserver(LifecycleEventObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        LifecycleState start = state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED;
        observers.put(observer, start);
        catchUp(observer);
    }

    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    /** Moves to the state that follows the event and tells every observer. */
    public void handleLifecycleEvent(LifecycleEvent event) {
        // There is no main-thread check here, while androidx's LifecycleRegistry requires this
        // call on the main thread.
        state = event.getTargetState();
        d = state;
        // Observers are walked in the order they were added, in both directions, while androidx
        // walks them newest first when moving down.
        for (LifecycleEventObserver observer : new ArrayList<>(observers.keySet())) {
            if (observers.containsKey(observer)) {
                catchUp(observer);
            }
        }
    }

    /**
     * Adds a listener: an event observer directly, the sign-in helper through its lifecycle
     * adapter.
     */
    @Override
    public void addListener(LifecycleListener listener) {
        if (listeners.containsKey(listener)) {
            return;
        }
        LifecycleEventObserver observer = listener instanceof LifecycleEventObserver
                ? (LifecycleEventObserver) listener
                : new OAuthLifecycleObserver((OAuth2Helper) listener, null);
        listeners.put(listener, observer);
        addObserver(observer);
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        LifecycleEventObserver observer = listeners.remove(listener);
        if (observer != null) {
            removeObserver(observer);
        }
    }

    @Override
    public int getListenerCount() {
        return observers.size();
    }

    private void catchUp(LifecycleEventObserver observer) {
        LifecycleState seen = observers.get(observer);
        while (seen != null && seen != state) {
            LifecycleEvent event;
            if (seen.compareTo(state) < 0) {
                event = seen == LifecycleState.INITIALIZED ? LifecycleEvent.ON_CREATE
                        : seen == LifecycleState.CREATED ? LifecycleEvent.ON_START : LifecycleEvent.ON_RESUME;
            } else {
                event = seen == LifecycleState.RESUMED ? LifecycleEvent.ON_PAUSE
                        : seen == LifecycleState.STARTED ? LifecycleEvent.ON_STOP : LifecycleEvent.ON_DESTROY;
            }
            seen = event.getTargetState();
            observers.put(observer, seen);
            observer.onStateChanged(owner, event);
            seen = observers.get(observer);
            if (seen == LifecycleState.DESTROYED) {
                break;
            }
        }
    }
}
