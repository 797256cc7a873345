// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Flags service used when none is installed: no flag is turned on. */
public final class DefaultFlagsService implements FlagsService {
    public DefaultFlagsService() {}

    @Override
    public boolean isEnabled(DeviceId deviceId) {
        return false;
    }
}
