/*
 * Declares device model and state lookups by numeric ID, an asynchronous model fetch, and a device
 * load trigger.
 */
package unnamed;

public interface ConsoleDataSource {
    void fetchDeviceModel(String project, String modelId, PermissionResultCallback callback);

    DeviceModel getDeviceModel(long id);

    DeviceState getDeviceState(long id);

    abp getOptions();

    abp getErrorEvent();

    boolean isActive();

    void loadDevices();
}
