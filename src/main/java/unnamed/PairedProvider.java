/*
 * Gives the object for one binding kind from two dependencies held by the base factory. Metric
 * kinds wrap the service from deps[1] in a one-element set only when the optional configuration in
 * deps[0] is present and enabled. The startup kind prefers an override from deps[0], and the
 * handler kind chains a set of handlers in front of the default handler found at get time.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Bindings built from two providers (merged; the kind picks which). Kinds 5 to 12 contribute a
 * metric service to the metric-service set when its configuration is present and enabled; kind 15
 * gives the startup component map unless an override replaces it; kind 16 is the uncaught-exception
 * handler, which lets each bound handler see a crash before the previous default handler.
 */
final class PairedProvider extends GraphFactory {
    PairedProvider(Object first, Object second, int kind) {
        super(kind, first, second);
    }

    PairedProvider(Object first, Object second, int kind, Object marker) {
        super(kind, first, second);
    }

    @Override
    public Object get() {
        // Kinds 5 to 12 share one rule: deps[0] is the optional configuration and deps[1] the
        // service, and a missing or disabled configuration gives an empty set rather than null.
        if (kind >= 5 && kind <= 12) {
            OptionalValue config = optionalOf(deps[0]);
            if (config.isPresent() && isEnabled(config.get())) {
                return Collections.singleton(valueOf(deps[1]));
            }
            return Collections.emptySet();
        }
        if (kind == 15) {
            OptionalValue override = optionalOf(deps[0]);
            // A present override wins outright; deps[1] is resolved only when the override is
            // absent.
            return override.isPresent() ? valueOf(override.get()) : valueOf(deps[1]);
        }
        if (kind == 16) {
            Set handlers = (Set) valueOf(deps[0]);
            // The default handler is read when get runs, not at crash time, so the returned
            // handler chains to whatever was the default then, even after it is installed as the
            // default itself.
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            return (Thread.UncaughtExceptionHandler) (thread, throwable) -> {
                // Handlers run in the set's iteration order; an exception thrown by one stops the
                // rest and the previous handler.
                for (Object handler : handlers) {
                    ((Thread.UncaughtExceptionHandler) handler).uncaughtException(thread, throwable);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            };
        }
        // Every other kind is resolved by the base class.
        return resolveAll();
    }

    /** Whether a metric configuration (or the config of an override provider) is enabled. */
    static boolean isEnabled(Object config) {
        // A provider is unwrapped once, so a provider of a provider is treated by the null check
        // below.
        if (config instanceof DependencyProvider) {
            config = ((DependencyProvider) config).get();
        } else if (config instanceof Provider) {
            config = ((Provider) config).get();
        }
        if (config instanceof Config) {
            return ((Config) config).enabled;
        }
        if (config instanceof MemoryConfig) {
            return ((MemoryConfig) config).enabled;
        }
        if (config instanceof NetworkConfig) {
            return ((NetworkConfig) config).enabled;
        }
        if (config instanceof ServiceConfig) {
            return ((ServiceConfig) config).enabled;
        }
        // Any other non-null value counts as enabled, and null as disabled.
        return config != null;
    }
}
