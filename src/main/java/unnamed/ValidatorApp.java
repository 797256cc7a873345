/*
 * Startup follows a fixed order. First the static instance and the weak settings context are set.
 * Next the component graph is built from a one-entry module map that binds Context to this
 * application and is started. Only then are the startup bindings read and run, and the flag client
 * is set up last.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The application. On creation it builds the startup component graph (AppComponent) with itself
 * as the module's context and starts what the graph binds: the uncaught-exception handler, the
 * startup listeners (the metric services and the activity lifecycle callbacks) and the AppDoctor
 * fixers; then it sets up the flag client. The local settings are attached to it first.
 */
public class ValidatorApp extends Application {
    /** The running application, once created. */
    public static ValidatorApp instance;

    AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LocalConfigs.contextRef = new WeakReference<>(this);
        MapBuilder module = new MapBuilder(1, null);
        module.map.put(Context.class, this);
        component = new AppComponent(module);
        component.start();

        // The startup map is read after start. Each entry may be a provider or a ready value,
        // which is why every entry goes through resolve.
        Map components = (Map) component.scopedStartupComponents.get();
        Thread.setDefaultUncaughtExceptionHandler(
                (Thread.UncaughtExceptionHandler) resolve(components.get(StartupBindingKey.UNCAUGHT_EXCEPTION_HANDLER)));
        ((Runnable) resolve(components.get(StartupBindingKey.STARTUP_LISTENERS))).run();
        runFixers((ContextHolder) resolve(components.get(StartupBindingKey.APP_DOCTOR)));

        FlagStoreFactory.create(this);
    }

    /** Runs the AppDoctor fixers registered for startup on the component's context. */
    private static void runFixers(ContextHolder appDoctor) {
        Context context = appDoctor.context;
        // The same request is given to the fixer environment and to runFixers, and it tags this
        // run with the startup source.
        FixRequest request = new FixRequest(context, new FixSource("startup"));
        ToolkitHolder fixers = new ToolkitHolder(new FixerEnvironment(new FixReporter(), new FixStatusClient(context), request));
        fixers.runFixers(request);
    }

    /** A map entry's value: a provider's value, or the value itself. */
    private static Object resolve(Object entry) {
        // Any other value, including null, is returned as is.
        return entry instanceof DependencyProvider ? ((DependencyProvider) entry).get() : entry;
    }
}
