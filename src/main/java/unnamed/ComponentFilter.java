/*
 * Value object naming the component combination an EID belongs to, or its absence for a
 * componentless EID. Equality and hashing use only that optional combination, so filters built
 * from the same constant are interchangeable as map keys.
 */
package unnamed;

/**
 * Which components an EID of a tag stands for: one combination of components, or none (the
 * componentless EID of a tag that advertises as one device).
 */
public final class ComponentFilter {
    public static final ComponentFilter COMPONENTLESS = new ComponentFilter(AbsentValue.ABSENT);

    /** The combination (a ComponentCallbackInput), absent for the componentless EID. */
    public final OptionalValue key;
    /** The same combination, under the name the rotation tracking reads it by. */
    public final OptionalValue deviceProvider;

    /**
     * Both fields get the same optional, so key and deviceProvider always agree.
     */
    private ComponentFilter(OptionalValue combination) {
        this.key = combination;
        this.deviceProvider = combination;
    }

    public static ComponentFilter of(ComponentCallbackInput combination) {
        return new ComponentFilter(OptionalValue.of(combination));
    }

    public final boolean isComponentless() {
        return !key.isPresent();
    }

    /** A componentless EID is the one a single-component tag advertises. */
    public final boolean isSingleComponent() {
        return isComponentless();
    }

    public final ComponentCallbackInput toInput() {
        // Only meaningful when a combination is present; the callers here check isComponentless
        // first.
        return (ComponentCallbackInput) key.get();
    }

    /** The components the EID stands for; DEVICE_COMPONENT_UNSPECIFIED when componentless. */
    public final ComponentSet components() {
        // Componentless maps to the unspecified component rather than to an empty set.
        return isComponentless()
            ? ComponentSet.of(DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED)
            : toInput().components;
    }

    /** The combinations to compute EIDs for: the one combination, or none when componentless. */
    public final ComponentSet toComponentSet() {
        // The empty set makes ComponentFactory.create compute the componentless EID instead.
        return isComponentless() ? ComponentSet.of() : ComponentSet.of(toInput());
    }

    public final ComponentSet componentSets() {
        return toComponentSet();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ComponentFilter && key.equals(((ComponentFilter) other).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the constant name, e.g. BOTH_BUDS.
        return isComponentless() ? "componentless" : toInput().name();
    }
}
