package unnamed;

/**
 * Component type whose class is turned into a {@link ClassKey} by {@link DeviceTypeValues#classToken}.
 */
public interface KeyedComponent {
}
