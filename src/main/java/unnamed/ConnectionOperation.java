/*
 * Runs parameterless requests selected by opcode. Some send a parcel to a service and complete the
 * Animator2 later through a callback stub; others complete it at once with no remote call. The
 * expected client class differs by opcode: ConnectionsClientImpl for 0, 5 and 6, FastPairClient
 * for 1, ConnectionStateClient for 8, and DeviceClient for the default.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.nearby.fastpair.internal.TriggerValidatorConnectionParams;
import com.google.android.gms.nearby.internal.connection.StopAdvertisingParams;
import com.google.android.gms.nearby.internal.connection.StopAllEndpointsParams;
import com.google.android.gms.nearby.internal.connection.StopDiscoveryParams;

public final class ConnectionOperation implements RemoteCall {
    private final int opcode;
    public ConnectionOperation(int opcode){
        this.opcode = opcode;
    }

    @Override
    public final void invoke(Object client, Object completionSource){
        switch (this.opcode){
            case 0: {
                // Sends StopAllEndpointsParams with transaction code 2010 and then sets a null
                // result straight away, without waiting for a service reply.
                BinderProxy service = (NearbyConnectionServiceProxy) ((ConnectionsClientImpl) client).getService();
                StopAllEndpointsParams params = new StopAllEndpointsParams(0);
                Parcel data = service.obtainParcel();
                ParcelCodecs.writeParcelable(data, params);
                service.transact(2010, data);
                ((Animator2) completionSource).setResult(null);
                break;
            }
            case 1: {
                ServiceClient fastPairClient = (FastPairClient) client;
                // Sent with transactOneway, so the outcome reaches the task only through
                // ValidatorCallbackStub.
                ValidatorCallbackStub callbackStub = new ValidatorCallbackStub((Animator2) completionSource);
                BinderProxy service = (NearbyFastPairServiceProxy) fastPairClient.getService();
                TriggerValidatorConnectionParams params = new TriggerValidatorConnectionParams(0);
                params.a_2 = callbackStub;
                Parcel data = service.obtainParcel();
                ParcelCodecs.writeParcelable(data, params);
                service.transactOneway(19, data);
                break;
            }
            // Opcodes 2, 3, 4 and 7 touch no service: 2 resolves with null, and the others resolve
            // with true. ConnectionsClient uses 2 and 3 as the register and unregister calls of a
            // connection listener, so those steps succeed locally.
            case 2:
                ((Animator2) completionSource).setResult(null);
                break;
            case 3:
                ((Animator2) completionSource).setResult(true);
                break;
            case 4:
                ((Animator2) completionSource).setResult(true);
                break;
            case 5: {
                ServiceClient connectionsClient = (ConnectionsClientImpl) client;
                // The status stub is wrapped in a ResultListenerProxy before being sent with
                // transaction code 2004.
                StatusCallback2 statusCallback = new StatusCallback2((Animator2) completionSource);
                BinderProxy service = (NearbyConnectionServiceProxy) connectionsClient.getService();
                StopDiscoveryParams params = new StopDiscoveryParams(0);
                params.resultListener = new ResultListenerProxy(new StatusCallbackStub(statusCallback));
                Parcel data = service.obtainParcel();
                ParcelCodecs.writeParcelable(data, params);
                service.transact(2004, data);
                break;
            }
            case 6: {
                ServiceClient connectionsClient = (ConnectionsClientImpl) client;
                // Same shape as opcode 5, but with StopAdvertisingParams and transaction code
                // 2002.
                StatusCallback2 statusCallback = new StatusCallback2((Animator2) completionSource);
                BinderProxy service = (NearbyConnectionServiceProxy) connectionsClient.getService();
                StopAdvertisingParams params = new StopAdvertisingParams(0);
                params.resultListener = new ResultListenerProxy(new StatusCallbackStub(statusCallback));
                Parcel data = service.obtainParcel();
                ParcelCodecs.writeParcelable(data, params);
                service.transact(2002, data);
                break;
            }
            case 7:
                ((Animator2) completionSource).setResult(true);
                break;
            case 8: {
                // Only the result binder is written, and it is sent with transaction code 27.
                ServiceClient stateClient = (ConnectionStateClient) client;
                int initMarker = ConnectionStateConstants.INIT_MARKER;
                BinderProxy service = (ConnectionStateServiceProxy) stateClient.getService();
                ResultStub resultStub = new ResultStub((Animator2) completionSource, 0);
                Parcel data = service.obtainParcel();
                int parcelMarker = ParcelCodecs.INIT_MARKER;
                data.writeStrongBinder(resultStub);
                service.transact(27, data);
                break;
            }
            case 9: {
                int initMarker = ConnectionStateConstants.INIT_MARKER;
                break;
            }
            // Only the device result binder is written, and it is sent with transaction code 2.
            default: {
                ServiceClient deviceClient = (DeviceClient) client;
                DeviceResultStub resultStub = new DeviceResultStub((Animator2) completionSource);
                BinderProxy service = (DeviceServiceProxy) deviceClient.getService();
                Parcel data = service.obtainParcel();
                int parcelMarker = ParcelCodecs.INIT_MARKER;
                data.writeStrongBinder(resultStub);
                service.transact(2, data);
            }
        }
    }
}
