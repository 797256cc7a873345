/*
 * Merged factory with two modes chosen by constructor. The thirteen-argument one hands its
 * providers to GraphFactory as kind 0 and leaves the flag fields null, while the three-argument
 * one (kind 1) serves as a Function that builds a flag store. apply ignores the store name, sets
 * the caller's created flag and returns the new FlagStore wrapped in DeviceId. apply needs an
 * instance from the second constructor, since it writes to created.
 */
package unnamed;

import java.util.function.Function;

/**
 * The metric registry binding of the startup graph (built from thirteen providers). The same
 * merged class creates a flag store for a store name on first request: it builds the store for
 * the flag context and options, wraps it in its holder and marks it as newly created.
 */
final class RegistryFactory extends GraphFactory implements Function<Object, Object> {
    private final FlagContext flagContext;
    private final FlagOptions flagOptions;
    /**
     * One-element array owned by the caller; apply sets element 0 so the caller can tell that a
     * store was just made.
     */
    private final boolean[] created;

    RegistryFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8,
            Object p9, Object p10, Object p11, Object p12) {
        super(0, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12);
        this.flagContext = null;
        this.flagOptions = null;
        this.created = null;
    }

    RegistryFactory(FlagContext flagContext, FlagOptions flagOptions, boolean[] created) {
        super(1);
        this.flagContext = flagContext;
        this.flagOptions = flagOptions;
        this.created = created;
    }

    @Override
    public Object apply(Object storeName) {
        // Set before the store is built, so it is already true even if the construction throws.
        created[0] = true;
        return new DeviceId(new FlagStore(flagContext, flagOptions), (char[]) null);
    }
}
