// Stand-in for androidx LiveData (outside library, not rebuilt here).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that observers watch on the main thread: each active observer gets the latest value
 * once per change.
 */
public class abp {
    private final List<ni> entries = new ArrayList<>();
    /** The observer map; its iterator is an nk over ni entries (key observer, value abo). */
    public final Iterable c = () -> new nk(entries);
    private Object value;
    private boolean set;
    private int version = -1;

    public abp() {
    }

    public abp(Object initial) {
        value = initial;
        set = true;
        version = 0;
    }

    /** Throws unless called on the main thread. */
    public static void b(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    /** The current value, or null before any is set. */
    public Object a() {
        return value;
    }

    public Object getValue() {
        return value;
    }

    /** Observes while the owner is started; the observer is dropped when the owner is destroyed. */
    public void observe(LifecycleOwner owner, abt observer) {
        b("observe");
        // Re-adding an observer is silently ignored here, even with another owner; androidx throws
        // IllegalArgumentException when the same observer is added with a different lifecycle.
        if (owner.getLifecycle().state == LifecycleState.DESTROYED || find(observer) != null) {
            return;
        }
        abo wrapper = new abo(this, observer, owner);
        entries.add(new ni(observer, wrapper));
        owner.getLifecycle().addObserver(wrapper);
    }

    /** Observes until removed. */
    public void observeForever(abt observer) {
        b("observeForever");
        if (find(observer) != null) {
            return;
        }
        abo wrapper = new abo(this, observer, null);
        entries.add(new ni(observer, wrapper));
        deliver(wrapper);
        // onActive runs only from observeForever here, and never again once observers are removed;
        // androidx calls onActive and onInactive as the count of active observers of any kind
        // rises from and falls to zero.
        onActive();
    }

    /** Removes an observer. */
    public void h(abt observer) {
        b("removeObserver");
        ni entry = find(observer);
        if (entry == null) {
            return;
        }
        entries.remove(entry);
        abo wrapper = (abo) entry.b;
        if (wrapper.owner != null) {
            wrapper.owner.getLifecycle().removeObserver(wrapper);
        }
    }

    public void removeObserver(abt observer) {
        h(observer);
    }

    /** Sets the value on the main thread and hands it to every active observer. */
    public void setValue(Object newValue) {
        b("setValue");
        value = newValue;
        set = true;
        version++;
        for (Object o : c) {
            ni entry = (ni) o;
            if (entries.contains(entry)) {
                deliver((abo) entry.b);
            }
        }
    }

    /** Sets the value from any thread; it is applied on the main thread. */
    public void postValue(Object newValue) {
        // Each posted value is applied separately here; androidx coalesces posts made before the
        // main thread runs, so only the last one is set.
        new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
    }

    /** Whether any observer is registered. */
    public boolean hasObservers() {
        return !entries.isEmpty();
    }

    /** Called when the first always-active observer is added. */
    protected void onActive() {
    }

    void deliver(abo wrapper) {
        if (!set || !wrapper.isActive() || wrapper.lastVersion >= version) {
            return;
        }
        wrapper.lastVersion = version;
        wrapper.observer.a(value);
    }

    private ni find(abt observer) {
        for (ni entry : entries) {
            if (entry.a.equals(observer)) {
                return entry;
            }
        }
        return null;
    }
}
