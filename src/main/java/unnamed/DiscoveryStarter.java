/*
 * Runs one of three requests selected by kind: 0 starts discovery, 1 sends a connection request,
 * and any other kind dispatches through a DeviceClient. The fields are typed Object and carry
 * different things per constructor, so each kind casts them to what its matching constructor
 * stored. Kind 0 pairs with the first constructor, kind 1 with the second and the rest with the
 * third. A mismatch fails with ClassCastException inside invoke.
 */
package unnamed;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.internal.connection.SendConnectionRequestParams;
import com.google.android.gms.nearby.internal.connection.StartDiscoveryParams;

public final class DiscoveryStarter implements RemoteCall {
    private final int kind;
    public final Object options;
    public final Object serviceId;
    public final Object callback;

    /**
     * Uses the same fixed service ID literal as AdvertisingStarter.
     */
    public DiscoveryStarter(ListenerHolder callback, DiscoveryOptions options, int kind){
        this.kind = kind;
        this.serviceId = "com.google.location.nearby.apps.fastpair.validator.sass.SERVICE_ID";
        this.callback = callback;
        this.options = options;
    }

    /**
     * The first string is stored in options, the second in serviceId and the listener holder in
     * callback; kind 1 sends options as b and serviceId as c.
     */
    public DiscoveryStarter(String options, String callback, ListenerHolder serviceId, int kind){
        this.kind = kind;
        this.options = options;
        this.serviceId = callback;
        this.callback = serviceId;
    }

    /**
     * Stores the GoogleApi in callback, the listener holder in options and the ResultStub2 in
     * serviceId.
     */
    public DiscoveryStarter(GoogleApi serviceId, ListenerHolder callback, ResultStub2 options, int kind){
        this.kind = kind;
        this.callback = serviceId;
        this.options = callback;
        this.serviceId = options;
    }

    @Override
    public final void invoke(Object clientObject, Object completionSource) {
        switch (this.kind) {
            case 0:
                ConnectionsClientImpl client = (ConnectionsClientImpl)clientObject;
                StatusCallback2 statusCallback = new StatusCallback2((Animator2)completionSource);
                com.google.android.gms.nearby.internal.connection.DiscoveryOptions internalOptions = new com.google.android.gms.nearby.internal.connection.DiscoveryOptions();
                // Field-by-field copy from the public options: a new field needs its own line here
                // or keeps the internal default.
                internalOptions.strategy = ((DiscoveryOptions)this.options).strategy;
                internalOptions.forwardUnrecognizedBluetoothDevices = ((DiscoveryOptions)this.options).forwardUnrecognizedBluetoothDevices;
                internalOptions.enableBluetooth = ((DiscoveryOptions)this.options).enableBluetooth;
                internalOptions.enableBle = ((DiscoveryOptions)this.options).enableBle;
                internalOptions.lowPower = ((DiscoveryOptions)this.options).lowPower;
                internalOptions.fastAdvertisementServiceUuid = ((DiscoveryOptions)this.options).fastAdvertisementServiceUuid;
                internalOptions.enableWifiLan = ((DiscoveryOptions)this.options).enableWifiLan;
                internalOptions.enableNfc = ((DiscoveryOptions)this.options).enableNfc;
                internalOptions.enableWifiAware = ((DiscoveryOptions)this.options).enableWifiAware;
                internalOptions.enableUwbRanging = ((DiscoveryOptions)this.options).enableUwbRanging;
                internalOptions.uwbChannel = ((DiscoveryOptions)this.options).uwbChannel;
                internalOptions.uwbPreambleIndex = ((DiscoveryOptions)this.options).uwbPreambleIndex;
                internalOptions.uwbAddress = ((DiscoveryOptions)this.options).uwbAddress;
                internalOptions.flowId = ((DiscoveryOptions)this.options).flowId;
                internalOptions.allowGattConnections = ((DiscoveryOptions)this.options).allowGattConnections;
                internalOptions.enableV3Options = ((DiscoveryOptions)this.options).enableV3Options;
                internalOptions.allowBluetoothRadioToggling = ((DiscoveryOptions)this.options).allowBluetoothRadioToggling;
                internalOptions.allowWifiRadioToggling = ((DiscoveryOptions)this.options).allowWifiRadioToggling;
                internalOptions.powerLevel = ((DiscoveryOptions)this.options).powerLevel;
                internalOptions.allowWifiLanBlockList = ((DiscoveryOptions)this.options).allowWifiLanBlockList;
                // A null list keeps the internal object's default.
                if (((DiscoveryOptions)this.options).discoveryMediums != null) {
                    internalOptions.discoveryMediums = ((DiscoveryOptions)this.options).discoveryMediums;
                }

                int powerLevel;
                int medium;
                int i;
                // A non-empty medium list overrides five flags: all five are cleared, then only
                // the listed values set them again. For example, [2, 7] leaves Bluetooth and NFC
                // on and BLE, Wi-Fi LAN and Wi-Fi Aware off. Unlike advertising, 9 and 12 have no
                // case here and are logged as illegal. The variable i first holds the length, then
                // serves as the loop index.
                if (internalOptions.discoveryMediums != null) {
                    int[] mediums = internalOptions.discoveryMediums;
                    i = mediums.length;
                    if (i > 0) {
                        internalOptions.enableBle = false;
                        internalOptions.enableBluetooth = false;
                        internalOptions.enableNfc = false;
                        internalOptions.enableWifiAware = false;
                        internalOptions.enableWifiLan = false;

                        for(i = 0; i < mediums.length; ++i) {
                            medium = mediums[i];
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
                                // 11 is accepted without setting a flag or logging.
                                case 11:
                                    break;
                                // Unknown values are only logged at debug level; the remaining
                                // entries are still applied.
                                default:
                                    Log.d("NearbyConnections", CommonUtils.appendNumber(medium, "Illegal discovery medium "));
                            }
                        }
                    }
                }

                // powerLevel and lowPower are reconciled as in advertising. A value of 0 is
                // derived from lowPower (1 or 3); any other value sets lowPower, which is true
                // unless the level is 3. For example, level 2 gives lowPower true.
                powerLevel = internalOptions.powerLevel;
                if (powerLevel == 0) {
                    powerLevel = internalOptions.lowPower ? 1 : 3;
                    internalOptions.powerLevel = powerLevel;
                } else {
                    boolean lowPower = internalOptions.powerLevel != 3;
                    internalOptions.lowPower = lowPower;
                }

                Object listener = this.callback;
                Object service = this.serviceId;
                // The discovery stub is added to the client's discoveryListeners and sent as e,
                // with the service ID as b and the options as d, using transaction code 2003.
                DiscoveryListenerStub discoveryStub = new DiscoveryListenerStub((ListenerHolder)listener);
                client.discoveryListeners.add(discoveryStub);
                NearbyConnectionServiceProxy connectionService = (NearbyConnectionServiceProxy)client.getService();
                StartDiscoveryParams params = new StartDiscoveryParams(0);
                params.a_2 = new StatusCallbackStub(statusCallback);
                params.b = (String)service;
                params.d = internalOptions;
                params.e = discoveryStub;
                Parcel data = connectionService.obtainParcel();
                ParcelCodecs.writeParcelable(data, params);
                connectionService.transact(2003, data);
                break;
            case 1:
                // The lifecycle stub is registered on the client and sent as e, and the request
                // goes out with transaction code 2005.
                ConnectionsClientImpl client2 = (ConnectionsClientImpl)clientObject;
                StatusCallback2 statusCallback2 = new StatusCallback2((Animator2)completionSource);
                Object callback2 = this.callback;
                Object serviceId2 = this.options;
                ConnectionLifecycleListenerStub lifecycleStub = new ConnectionLifecycleListenerStub((ListenerHolder)callback2);
                client2.lifecycleListeners.add(lifecycleStub);
                NearbyConnectionServiceProxy connectionService2 = (NearbyConnectionServiceProxy)client2.getService();
                SendConnectionRequestParams callParam2 = new SendConnectionRequestParams();
                callParam2.a_2 = new StatusCallbackStub(statusCallback2);
                callParam2.b = (String)serviceId2;
                callParam2.c = (String)this.serviceId;
                callParam2.e = lifecycleStub;
                Parcel data2 = connectionService2.obtainParcel();
                ParcelCodecs.writeParcelable(data2, callParam2);
                connectionService2.transact(2005, data2);
                break;
            default:
                // The one ResultStub2, built on the listener in options with 2, goes both to the
                // ListenerStub and to dispatch, with the stored ResultStub2 as the first argument.
                DeviceClient client3 = (DeviceClient)clientObject;
                ResultStub2 callbacks3 = new ResultStub2((ListenerHolder)this.options, 2);
                Object callback3 = this.callback;
                ListenerStub listener3 = new ListenerStub((GoogleApi)callback3, (Animator2)completionSource, callbacks3);
                client3.dispatch((ResultStub2)this.serviceId, callbacks3, listener3);
        }


    }
}
