/*
 * Six-dependency graph factory whose constructors differ only in the type of a trailing array
 * argument; each stores the same dependencies and kind. get gives kind 6 a deferred startup
 * action, and every other kind falls back to the resolved record of GraphFactory.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Set;

/**
 * Bindings built from six providers (merged; the kind picks which). Kind 6 is the
 * "ActivityLifecycleCallbacks" startup listener: it registers every bound activity lifecycle
 * callback on the application.
 */
final class HexBindingFactory extends GraphFactory {
    HexBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int kind) {
        super(kind, p0, p1, p2, p3, p4, p5);
    }

    HexBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int kind, boolean[] marker) {
        super(kind, p0, p1, p2, p3, p4, p5);
    }

    HexBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int kind, byte[] marker) {
        super(kind, p0, p1, p2, p3, p4, p5);
    }

    HexBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int kind, int[] marker) {
        super(kind, p0, p1, p2, p3, p4, p5);
    }

    HexBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int kind, char[] marker) {
        super(kind, p0, p1, p2, p3, p4, p5);
    }

    HexBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int kind, short[] marker) {
        super(kind, p0, p1, p2, p3, p4, p5);
    }

    HexBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int kind, float[] marker) {
        super(kind, p0, p1, p2, p3, p4, p5);
    }

    @Override
    public Object get() {
        // Kind 6 returns a Runnable instead of acting now, so the context and callback sets are
        // read only when startup runs it.
        if (kind == 6) {
            return (Runnable) () -> {
                // deps[0] must be a ContextProvider, and deps[1] and deps[2] must give sets of
                // lifecycle callbacks; anything else fails with a ClassCastException when the
                // runnable runs.
                Context context = ((ContextProvider) deps[0]).get();
                // Callbacks go on the application context, which has to be an Application
                // instance.
                Application application = (Application) context.getApplicationContext();
                register(application, (Set) valueOf(deps[1]));
                // The first set is registered before the second; deps[3] to deps[5] are not read
                // by this kind.
                register(application, (Set) valueOf(deps[2]));
            };
        }
        return resolveAll();
    }

    private static void register(Application application, Set callbacks) {
        for (Object callback : callbacks) {
            // Each element is cast on its own, so a wrong element throws partway through, after
            // the earlier callbacks are already registered.
            application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callback);
        }
    }
}
