package unnamed;

/** The configuration record of a device, kept in DeviceInfo next to its certificates and services. */
public final class DeviceConfig {
}
