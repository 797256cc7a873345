// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (outside library, not rebuilt here).
package unnamed;

/** Marker values of the coroutine machinery; COROUTINE_SUSPENDED means "the result comes later". */
public enum SuspendMarker {
    /**
     * This is the only value here; CoroutineSingletons also has UNDECIDED and RESUMED.
     */
    COROUTINE_SUSPENDED
}
