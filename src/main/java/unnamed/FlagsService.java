/*
 * A contract that answers whether something is enabled for a given device id.
 */
package unnamed;

    public interface FlagsService {
        boolean isEnabled(DeviceId deviceId);
    }
