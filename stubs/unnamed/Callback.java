// Stand-in for Play services' ListenerHolder.Notifier (outside library, not rebuilt here).
package unnamed;

/** Delivers one event to a registered listener. */
public interface Callback {
    void accept(Object listener);
}
