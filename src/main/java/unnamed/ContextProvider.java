/*
 * Returns the Context from whichever of three module shapes was captured; get and context give the
 * same value.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Provider of a graph's module and of the application context it carries (a Context module is its
 * own context; a module map holds it under Context.class; a device module holds it as its value).
 * Kind 0 stands for the module instance, kind 1 for its context; both give the context, through
 * which the module's bindings are reached.
 */
public class ContextProvider implements Factory {
    final Object module;
    final int kind;

    public ContextProvider(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    /** The context the module carries. */
    public final Context context() {
        if (module instanceof Context) {
            return (Context) module;
        }
        if (module instanceof MapBuilder) {
            // Looks up the entry keyed by the Context class object itself.
            return (Context) ((MapBuilder) module).map.get(Context.class);
        }
        // A module that is neither a Context nor a MapBuilder is cast to DeviceId, so any other
        // type throws ClassCastException.
        return (Context) ((DeviceId) module).value;
    }

    @Override
    public Context get() {
        return context();
    }
}
