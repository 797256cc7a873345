/*
 * Declares the named, versioned Feature constants for the Nearby connections and Fast Pair
 * capabilities. Each constant is created once, in the static initializer, when the class is first
 * initialized, and is then shared as an immutable reference.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Has no instance members. Every value is reached through the public static final fields, so code
 * compares against these shared objects rather than building its own Feature instances.
 */
public final class NearbyFeatures
{
    public static final Feature connections;
    public static final Feature connectionsV2;
    public static final Feature connectionsV3;
    public static final Feature fastPair;
    public static final Feature fastPairSass;
    public static final Feature fastPairGetSassDeviceInfo;
    public static final Feature fastPairSettingsIntegration;
    public static final Feature fastPairTriggerFirmwareUpdateCheck;
    public static final Feature fastPairUpdateActiveTrackingMethod;
    public static final Feature fastPairUnblockPairing;
    public static final Feature fastPairValidator;
    public static final Feature fastPairWearOs;
    public static final Feature fastPairWearPeripheral;
    public static final Feature fastPairWearPeripheralNotifyDisable;
    public static final Feature connectionsGetLocalEndpointId;
    public static final Feature connectionsGetLocalEndpointIdV2;
    public static final Feature connectionsRegisterDeviceProvider;
    public static final Feature connectionsUpdateAdvertisingOptions;
    public static final Feature connectionsUpdateConnectionOptions;
    public static final Feature connectionsUpdateDiscoveryOptions;
    public static final Feature connectionsSetting;
    public static final Feature connectionsSetDownloadsDirectory;
    public static final Feature connectionsStopWithTask;

    static {
        // Each Feature takes a name string, a long version and a boolean. The three connections
        // API generations carry different versions: 3 for the base name, 2 for v2 and 1 for v3.
        connections = new Feature("nearby_connections", 3L, true);
        connectionsV2 = new Feature("nearby_connections_v2", 2L, true);
        connectionsV3 = new Feature("nearby_connections_v3", 1L, true);
        // fastPair and fastPairSass both use version 4, which is the highest version in this
        // class.
        fastPair = new Feature("nearby_fast_pair", 4L, true);
        fastPairSass = new Feature("nearby_fast_pair_sass", 4L, true);
        fastPairGetSassDeviceInfo = new Feature("nearby_fast_pair_get_sass_device_info", 1L, true);
        fastPairSettingsIntegration = new Feature("nearby_fast_pair_settings_integration", 2L, true);
        fastPairTriggerFirmwareUpdateCheck = new Feature("nearby_fast_pair_trigger_firmware_update_check", 1L, true);
        fastPairUpdateActiveTrackingMethod = new Feature("nearby_fast_pair_update_active_tracking_method", 1L, true);
        fastPairUnblockPairing = new Feature("nearby_fast_pair_unblock_pairing", 1L, true);
        fastPairValidator = new Feature("nearby_fast_pair_validator", 1L, true);
        fastPairWearOs = new Feature("nearby_fast_pair_wear_os", 3L, true);
        fastPairWearPeripheral = new Feature("nearby_fast_pair_wear_peripheral", 1L, true);
        fastPairWearPeripheralNotifyDisable = new Feature("nearby_fast_pair_wear_peripheral_notify_disable", 1L, true);
        connectionsGetLocalEndpointId = new Feature("nearby_connections_get_local_endpoint_id", 1L, true);
        // This is the only constant constructed with false as the third argument. Every other
        // entry passes true.
        connectionsGetLocalEndpointIdV2 = new Feature("nearby_connections_get_local_endpoint_id_v2", 1L, false);
        connectionsRegisterDeviceProvider = new Feature("nearby_connections_register_device_provider", 2L, true);
        connectionsUpdateAdvertisingOptions = new Feature("nearby_connections_update_advertising_options", 2L, true);
        connectionsUpdateConnectionOptions = new Feature("nearby_connections_update_connection_options", 1L, true);
        connectionsUpdateDiscoveryOptions = new Feature("nearby_connections_update_discovery_options", 1L, true);
        connectionsSetting = new Feature("nearby_connections_setting", 1L, true);
        connectionsSetDownloadsDirectory = new Feature("nearby_connections_set_downloads_directory", 1L, true);
        connectionsStopWithTask = new Feature("nearby_connections_stop_with_task", 1L, true);
    }

}
