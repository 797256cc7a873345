/*
 * Starts advertising through the remote connections service. invoke copies the public advertising
 * options into a fresh internal options object on each call, then reconciles the medium flags, the
 * connection limit and the upgrade mode so that related fields agree. It registers a lifecycle
 * listener stub on the client and sends a start-advertising parcel with transaction code 2001. The
 * Animator2 passed as completionSource is not completed here; StatusCallback2 completes it when
 * the service reports back. The endpoint name, listener holder and options come from the
 * constructor, and the public options object is only read.
 */
package unnamed;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.internal.connection.StartAdvertisingParams;

public final class AdvertisingStarter implements RemoteCall {
    public final String endpointName;
    public final String serviceId;
    public final ListenerHolder callback;
    public final AdvertisingOptions options;

    public AdvertisingStarter(String endpointName, ListenerHolder callback, AdvertisingOptions options) {
        this.endpointName = endpointName;
        // The service ID is a fixed literal, not a constructor argument, so every instance
        // advertises under the same ID.
        this.serviceId = "com.google.location.nearby.apps.fastpair.validator.sass.SERVICE_ID";
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void invoke(Object clientObject, Object completionSource) {
        // Both casts run before anything is sent, so a client or completion object of another type
        // fails with ClassCastException and no request is sent.
        ConnectionsClientImpl client = (ConnectionsClientImpl)clientObject;
        StatusCallback2 statusCallback = new StatusCallback2((Animator2)completionSource);
        com.google.android.gms.nearby.internal.connection.AdvertisingOptions internalOptions = new com.google.android.gms.nearby.internal.connection.AdvertisingOptions();
        // Field-by-field copy: a field added to the public options needs its own line here, or the
        // service gets the internal object's default for it.
        internalOptions.strategy = this.options.strategy;
        internalOptions.autoUpgradeBandwidth = this.options.autoUpgradeBandwidth;
        internalOptions.enforceTopologyConstraints = this.options.enforceTopologyConstraints;
        internalOptions.enableBluetooth = this.options.enableBluetooth;
        internalOptions.enableBle = this.options.enableBle;
        internalOptions.nearbyNotificationsBeaconData = this.options.nearbyNotificationsBeaconData;
        internalOptions.lowPower = this.options.lowPower;
        internalOptions.fastAdvertisementServiceUuid = this.options.fastAdvertisementServiceUuid;
        internalOptions.enableWifiLan = this.options.enableWifiLan;
        internalOptions.enableNfc = this.options.enableNfc;
        internalOptions.enableWifiAware = this.options.enableWifiAware;
        internalOptions.enableBluetoothListening = this.options.enableBluetoothListening;
        internalOptions.enableWebRtcListening = this.options.enableWebRtcListening;
        internalOptions.enableUwbRanging = this.options.enableUwbRanging;
        internalOptions.uwbChannel = this.options.uwbChannel;
        internalOptions.uwbPreambleIndex = this.options.uwbPreambleIndex;
        internalOptions.remoteUwbAddress = this.options.remoteUwbAddress;
        internalOptions.flowId = this.options.flowId;
        internalOptions.uwbSenderInfo = this.options.uwbSenderInfo;
        internalOptions.enableOutOfBandConnection = this.options.enableOutOfBandConnection;
        internalOptions.disruptiveUpgrade = this.options.disruptiveUpgrade;
        internalOptions.enableWifiDirect = this.options.enableWifiDirect;
        internalOptions.useStableIdentifiers = this.options.useStableIdentifiers;
        internalOptions.enableAutoReconnect = this.options.enableAutoReconnect;
        internalOptions.maxConnections = this.options.maxConnections;
        internalOptions.deviceInfo = this.options.deviceInfo;
        internalOptions.allowGattConnections = this.options.allowGattConnections;
        internalOptions.connectionType = this.options.connectionType;
        internalOptions.enableLegacyConnection = this.options.enableLegacyConnection;
        internalOptions.enableEncryption = this.options.enableEncryption;
        internalOptions.enableAdvertisingPrivacy = this.options.enableAdvertisingPrivacy;
        internalOptions.enableBleL2capListening = this.options.enableBleL2capListening;
        internalOptions.upgradeBandwidthTimeoutMillis = this.options.upgradeBandwidthTimeoutMillis;
        internalOptions.skipPayloadInProgressUpdate = this.options.skipPayloadInProgressUpdate;
        internalOptions.allowWifiLanBlockList = this.options.allowWifiLanBlockList;
        // A null list leaves the internal object's default in place, not null.
        if (this.options.allowedChannels != null) {
            internalOptions.allowedChannels = this.options.allowedChannels;
        }

        if (this.options.allowedMediums != null) {
            internalOptions.allowedMediums = this.options.allowedMediums;
        }

        int index;
        int medium;
        // A non-empty channel list overrides the six individual medium flags: all six are cleared,
        // then only the listed values turn flags back on. For example, [4, 5] leaves BLE and Wi-Fi
        // LAN on and Bluetooth, NFC, Wi-Fi Aware and WebRTC listening off, whatever the options
        // said. An empty array keeps the copied flags. Wi-Fi Direct, UWB and Bluetooth listening
        // are not touched here.
        if (internalOptions.allowedChannels != null) {
            int[] mediums = internalOptions.allowedChannels;
            int count = mediums.length;
            if (count > 0) {
                internalOptions.enableBle = false;
                internalOptions.enableBluetooth = false;
                internalOptions.enableNfc = false;
                internalOptions.enableWifiAware = false;
                internalOptions.enableWifiLan = false;
                internalOptions.enableWebRtcListening = false;

                for(index = 0; index < count; ++index) {
                    medium = mediums[index];
                    switch (medium) {
                        case 2:
                            internalOptions.enableBluetooth = true;
                            break;
                        case 4:
                            internalOptions.enableBle = true;
                            break;
                        case 5:
                            internalOptions.enableWifiLan = true;
                            break;
                        case 6:
                            internalOptions.enableWifiAware = true;
                            break;
                        case 7:
                            internalOptions.enableNfc = true;
                            break;
                        // Both 9 and 12 map to the same flag.
                        case 9:
                        case 12:
                            internalOptions.enableWebRtcListening = true;
                            break;
                        // 11 is accepted without setting any flag and without the debug log.
                        case 11:
                            break;
                        // An unknown value is only logged at debug level; the loop goes on, so the
                        // other listed values still take effect.
                        default:
                            Log.d("NearbyConnections", CommonUtils.appendNumber(medium, "Illegal advertising medium "));
                    }
                }
            }
        }

        // The upgrade medium list controls only enableWifiDirect. A non-empty list clears it, and
        // the first 9 or 12 found sets it again and stops the scan. For example, [5, 9] gives true
        // and [5] gives false.
        if (internalOptions.allowedMediums != null) {
            int[] upgradeMediums = internalOptions.allowedMediums;
            if (upgradeMediums.length > 0) {
                internalOptions.enableWifiDirect = false;

                for(index = 0; index < internalOptions.allowedMediums.length; ++index) {
                    medium = internalOptions.allowedMediums[index];
                    if (medium == 9 || medium == 12) {
                        internalOptions.enableWifiDirect = true;
                        break;
                    }
                }
            }
        }

        // Keeps maxConnections and lowPower consistent. A value of 0 is treated as unset and is
        // derived from lowPower: 1 when low power, else 3. Any other value sets lowPower instead,
        // true for everything except 3. For example, maxConnections 1 gives lowPower true, and 3
        // gives false.
        if (internalOptions.maxConnections == 0) {
            int powerLevel = internalOptions.lowPower ? 1 : 3;
            internalOptions.maxConnections = powerLevel;
        } else {
            internalOptions.lowPower = internalOptions.maxConnections != 3;
        }

        // A connectionType of 0 becomes 2 unless disruptiveUpgrade is already set, in which case
        // it stays 0. A non-zero type sets disruptiveUpgrade, which is true only for type 1; for
        // example, type 2 forces it false.
        if (internalOptions.connectionType == 0) {
            if (!internalOptions.disruptiveUpgrade) {
                internalOptions.connectionType = 2;
            }
        } else {
            internalOptions.disruptiveUpgrade = internalOptions.connectionType == 1;
        }

        ListenerHolder listener = this.callback;
        String service = this.serviceId;
        String name = this.endpointName;
        // The same stub is added to the client's lifecycleListeners and sent in params.f, so the
        // client and the service see one object.
        ConnectionLifecycleListenerStub lifecycleStub = new ConnectionLifecycleListenerStub(listener);
        client.lifecycleListeners.add(lifecycleStub);
        NearbyConnectionServiceProxy connectionService = (NearbyConnectionServiceProxy)client.getService();
        // a_2 carries the status callback stub that completes the task; b the endpoint name, c the
        // service ID, e the reconciled options, f the lifecycle stub.
        StartAdvertisingParams params = new StartAdvertisingParams(0);
        params.a_2 = new AdvertisingCallbackStub(statusCallback);
        params.b = name;
        params.c = service;
        params.e = internalOptions;
        params.f = lifecycleStub;
        // The params are written into the proxy's parcel before transact. The outcome reaches the
        // task through the callback stub in a_2, not through this method.
        Parcel data = connectionService.obtainParcel();
        ParcelCodecs.writeParcelable(data, params);
        connectionService.transact(2001, data);
    }
}
