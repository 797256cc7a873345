// Stand-in for androidx FragmentLifecycleCallbacksDispatcher's callback holder (outside library, not rebuilt here).
package unnamed;

/** One registered fragment lifecycle callback and whether it also hears child fragments' events. */
public final class FragmentCallbackHolder {
    /** The registered callback. */
    public final Object target;
    public final boolean recursive;

    public FragmentCallbackHolder(Object target, boolean recursive) {
        this.target = target;
        this.recursive = recursive;
    }
}
