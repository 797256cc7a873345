package unnamed;

/**
 * Source of console device data, options and settings.
 */
public interface ConsoleDataSource {
    void saveEntry(String key, String value, PermissionResultCallback permissionResultCallback);

    DeviceModel getDeviceById(long id);

    DeviceState getDeviceStatus(long id);

    abp getOptions();

    abp getSettings();

    boolean isReady();

    /**
     * Called to clear state held by the source.
     */
    void reset();
}
