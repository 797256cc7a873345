/*
 * Static helpers that turn a tag's trackable-component config into component sets and combination
 * sets, and that render components, combinations, filters and numeric codes as log text.
 * allComponents is the base: toSet, primaryComponents and componentsFor all filter
 * ComponentCallbackInput.values() against its result. The many describe variants all end in
 * describe(DeviceComponent) by way of describeSet. No state is kept, and every call recomputes
 * from the enum values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * The component helpers of the tag library: the components and combinations that a tag's count
 * of trackable components gives, and the texts of components, combinations and filters.
 */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    /** Whether the tag tracks its components apart (two or three trackable components). */
    public static boolean hasComponents(ComponentConfig2 config) {
        return config == ComponentConfig2.TWO_TRACKABLE_COMPONENTS
            || config == ComponentConfig2.THREE_TRACKABLE_COMPONENTS;
    }

    /**
     * Same test as hasComponents under another name, so the two never differ.
     */
    public static boolean hasMultipleComponents(ComponentConfig2 config) {
        return hasComponents(config);
    }

    /** An unspecified count is one trackable component. */
    public static ComponentConfig2 normalize(ComponentConfig2 config) {
        // Any other config, null included, is returned unchanged.
        return config == ComponentConfig2.UNSPECIFIED_TRACKABLE_COMPONENTS
            ? ComponentConfig2.ONE_TRACKABLE_COMPONENT
            : config;
    }

    /** The components of a tag: right and left buds (and the case), or the unspecified one. */
    public static ComponentSet allComponents(ComponentConfig2 config) {
        // Only the three- and two-component configs yield real components. Every other config,
        // including one, unspecified and null, falls through to the single unspecified component.
        if (config == ComponentConfig2.THREE_TRACKABLE_COMPONENTS) {
            return ComponentCallbackInput.CASE_WITH_BOTH_BUDS.components;
        }
        if (config == ComponentConfig2.TWO_TRACKABLE_COMPONENTS) {
            return ComponentCallbackInput.BOTH_BUDS.components;
        }
        return ComponentSet.of(DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED);
    }

    public static ComponentSet componentsOf(ComponentConfig2 config) {
        return allComponents(config);
    }

    /**
     * The combinations of components that a tag of the config can be tracked in: each
     * ComponentCallbackInput made only of its components (none for a tag of one component).
     */
    public static ComponentSet toSet(ComponentConfig2 config) {
        // Keeps a combination only when every one of its components belongs to the tag, in
        // values() order. For a one-component tag the set holds only the unspecified component, so
        // combinations of real components are dropped.
        ComponentSet components = allComponents(config);
        List<ComponentCallbackInput> combinations = new ArrayList<>();
        for (ComponentCallbackInput combination : ComponentCallbackInput.values()) {
            if (components.containsAll(combination.components)) {
                combinations.add(combination);
            }
        }
        return ComponentSet.copyOf(combinations);
    }

    /**
     * The combinations that a tag can advertise with, so that an EID of any of them is resolved:
     * each combination of its components (none for a tag of one component).
     */
    public static ComponentSet primaryComponents(ComponentConfig2 config) {
        // Delegates to toSet, so both always return the same combinations.
        return toSet(config);
    }

    /**
     * The combinations of a tag's components that include one component, so that the component is
     * found whether it is apart or together with others.
     */
    public static ComponentSet componentsFor(DeviceComponent component, ComponentConfig2 config) {
        // A tag without separate components, or a request for the unspecified component, cannot
        // narrow the choice, so every combination the tag has is returned.
        if (!hasComponents(config) || component == DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED) {
            return primaryComponents(config);
        }
        ComponentSet components = allComponents(config);
        List combinations = new ArrayList();
        for (ComponentCallbackInput combination : ComponentCallbackInput.values()) {
            // Both tests are needed: the combination must contain the asked component and must not
            // include any component the tag lacks.
            if (combination.components.contains(component) && components.containsAll(combination.components)) {
                combinations.add(combination);
            }
        }
        return ComponentSet.copyOf(combinations);
    }

    /** The filter of the combination that holds just one component. */
    public static ComponentFilter filterFor(DeviceComponent component) {
        // Returns the first single-member combination in values() order. When the component has no
        // such combination, COMPONENTLESS is returned.
        for (ComponentCallbackInput combination : ComponentCallbackInput.values()) {
            if (combination.components.size() == 1 && combination.components.contains(component)) {
                return ComponentFilter.of(combination);
            }
        }
        return ComponentFilter.COMPONENTLESS;
    }

    /** "right", "left", "case" or "device". */
    public static String describe(DeviceComponent component) {
        // Any unmatched component, including the unspecified one, reads as "device". A null
        // component throws NullPointerException from the switch.
        switch (component) {
            case DEVICE_COMPONENT_RIGHT:
                return "right";
            case DEVICE_COMPONENT_LEFT:
                return "left";
            case DEVICE_COMPONENT_CASE:
                return "case";
            default:
                return "device";
        }
    }

    /**
     * Delegates to describe(DeviceComponent), as describeDevice does below.
     */
    public static String describeComponent(DeviceComponent component) {
        return describe(component);
    }

    public static String describeDevice(DeviceComponent component) {
        return describe(component);
    }

    /** The components of a combination joined with "+", e.g. "right+left". */
    public static String describe(ComponentCallbackInput combination) {
        return describeSet(combination.components);
    }

    public static String describeCallbackInput(ComponentCallbackInput combination) {
        return describe(combination);
    }

    public static String describe(ComponentFilter filter) {
        // A componentless filter has no input to convert, so it is checked before toInput is
        // called.
        return filter.isComponentless() ? "componentless" : describe(filter.toInput());
    }

    public static String describeFilter(ComponentFilter filter) {
        return describe(filter);
    }

    public static String filterToString(ComponentFilter filter) {
        return describe(filter);
    }

    /** A set of components, combinations or filters, e.g. "[right+left, case]". */
    public static String describeSet(Collection elements) {
        // Each element is rendered by the describe of its own type. Anything else, including null,
        // falls back to String.valueOf, so null prints as "null".
        List texts = new ArrayList();
        for (Object element : elements) {
            if (element instanceof DeviceComponent) {
                texts.add(describe((DeviceComponent) element));
            } else if (element instanceof ComponentCallbackInput) {
                texts.add(describe((ComponentCallbackInput) element));
            } else if (element instanceof ComponentFilter) {
                texts.add(describe((ComponentFilter) element));
            } else {
                texts.add(String.valueOf(element));
            }
        }
        // Only the first element picks the joining style. A collection that starts with a
        // component is joined with "+", and anything else uses List.toString brackets, e.g. "[]"
        // for an empty collection.
        if (!elements.isEmpty() && elements.iterator().next() instanceof DeviceComponent) {
            return String.join("+", texts);
        }
        return texts.toString();
    }

    /**
     * This and the next three methods all delegate to describeSet unchanged.
     */
    public static String describe(Collection elements) {
        return describeSet(elements);
    }

    public static String describeAll(Collection elements) {
        return describeSet(elements);
    }

    public static String toDebugString(Collection elements) {
        return describeSet(elements);
    }

    public static String toDisplayString(Collection elements) {
        return describeSet(elements);
    }

    /** The EIK rotation strategies: 1 the whole tag, 2 every component, 3 one component. */
    public static String rotationName(int strategy) {
        // Unknown codes are not rejected and render with their number, e.g. 7 gives "strategy 7".
        // Locale.US keeps the digits ASCII whatever the device locale.
        switch (strategy) {
            case 1:
                return "ROTATE_ALL";
            case 2:
                return "ROTATE_EACH_COMPONENT";
            case 3:
                return "ROTATE_ONE_COMPONENT";
            default:
                return String.format(Locale.US, "strategy %d", strategy);
        }
    }

    /** The dock states an authentication retry check runs in: 1 all docked, 2 all undocked. */
    public static String describeWhen(int dockState) {
        // Uses the same fallback as rotationName, e.g. 0 gives "dock state 0".
        switch (dockState) {
            case 1:
                return "ALL_DOCKED";
            case 2:
                return "ALL_UNDOCKED";
            default:
                return String.format(Locale.US, "dock state %d", dockState);
        }
    }

    /**
     * Delegates to rotationName.
     */
    public static String variantToString(int strategy) {
        return rotationName(strategy);
    }

    /** Whether a list of service UUIDs holds the given one. */
    public static boolean containsService(Collection serviceIds, String uuid) {
        // Compares each element's string form ignoring case. A null uuid never matches, since
        // equalsIgnoreCase returns false for null.
        for (Object serviceId : serviceIds) {
            if (String.valueOf(serviceId).equalsIgnoreCase(uuid)) {
                return true;
            }
        }
        return false;
    }
}
