/*
 * Packs the arguments for requesting a connection to a remote device: a status callback, the
 * device, a payload callback, a connection callback and initiator details. The public constructor
 * converts each of the three raw IBinders into its typed interface before storing it.
 * writeToParcel reverses this by writing each callback's binder, so the fields hold typed
 * callbacks while the Parcel holds binders. Fields are written as tags 1 to 5 in constructor
 * order.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.IInitiatorConnectionCallback;
import unnamed.IPayloadCallback;
import unnamed.StatusCallback;
import unnamed.InitiatorConnectionCallbackProxy;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.PayloadCallbackProxy;
import unnamed.RequestConnectionParamsCreator;
import unnamed.StatusCallbackProxy;

public final class RequestConnectionParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new RequestConnectionParamsCreator();
    public StatusCallback statusCallback;
    public ParcelableRemoteDevice remoteDevice;
    public IPayloadCallback payloadCallback;
    public IInitiatorConnectionCallback connectionCallback;
    public ParcelableInitiatorInfo initiatorInfo;

    private RequestConnectionParams() {}

    public RequestConnectionParams(IBinder statusCallback, ParcelableRemoteDevice remoteDevice, IBinder payloadCallback, IBinder connectionCallback, ParcelableInitiatorInfo initiatorInfo) {
        // Each binder goes through its own converter because each callback type is looked up under
        // a different interface descriptor. A binder passed in the wrong slot yields a proxy of
        // the wrong type rather than an error here.
        this(asStatusCallback(statusCallback), remoteDevice, asPayloadCallback(payloadCallback), asConnectionCallback(connectionCallback), initiatorInfo);
    }

    private RequestConnectionParams(StatusCallback statusCallback, ParcelableRemoteDevice remoteDevice, IPayloadCallback payloadCallback, IInitiatorConnectionCallback connectionCallback, ParcelableInitiatorInfo initiatorInfo) {
        this.statusCallback = statusCallback;
        this.remoteDevice = remoteDevice;
        this.payloadCallback = payloadCallback;
        this.connectionCallback = connectionCallback;
        this.initiatorInfo = initiatorInfo;
    }

    /**
     * Null stays null. A binder in this process that answers the IStatusCallback descriptor with a
     * StatusCallback is used as is; anything else is wrapped in a StatusCallbackProxy.
     */
    private static StatusCallback asStatusCallback(IBinder binder) {
        if( binder == null ) {
            return null;
        } else {
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if( iinterface != null && (iinterface instanceof StatusCallback)) {
                return (StatusCallback)iinterface;
            } else {
                return new StatusCallbackProxy(binder);
            }
        }
    }

    /**
     * Same lookup as asStatusCallback, but under the IPayloadCallback descriptor. The instanceof
     * check keeps a local object of another type from being cast, and the method falls back to a
     * PayloadCallbackProxy instead.
     */
    private static IPayloadCallback asPayloadCallback(IBinder binder) {
        if( binder == null ) {
            return null;
        } else {
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.nearby.setup.internal.IPayloadCallback");
            if( iinterface != null && (iinterface instanceof IPayloadCallback)) {
                return (IPayloadCallback)iinterface;
            } else {
                return new PayloadCallbackProxy(binder);
            }
        }
    }

    /**
     * Same pattern for the initiator connection callback, falling back to an
     * InitiatorConnectionCallbackProxy when no local IInitiatorConnectionCallback is found.
     */
    private static IInitiatorConnectionCallback asConnectionCallback(IBinder binder) {
        if( binder == null ) {
            return null;
        } else {
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.nearby.setup.internal.IInitiatorConnectionCallback");
            if( iinterface != null && (iinterface instanceof IInitiatorConnectionCallback)) {
                return (IInitiatorConnectionCallback)iinterface;
            } else {
                return new InitiatorConnectionCallbackProxy(binder);
            }
        }
    }

    @Override
    public final int hashCode() {
        // All five fields feed the hash in the same order that equals compares them, so equal
        // params get equal hashes as long as each part's equals and hashCode agree.
        return Arrays.hashCode(new Object[] {
            this.statusCallback, this.remoteDevice, this.payloadCallback, this.connectionCallback, this.initiatorInfo
        });
    }

    @Override
    public final boolean equals(Object object) {
        if( this == object ) {
            return true;
        }
        if( object instanceof RequestConnectionParams) {
            RequestConnectionParams requestConnectionParams = (RequestConnectionParams)object;
            return CommonUtils.equal(this.statusCallback, requestConnectionParams.statusCallback) && CommonUtils.equal(this.remoteDevice, requestConnectionParams.remoteDevice) && CommonUtils.equal(this.payloadCallback, requestConnectionParams.payloadCallback) && CommonUtils.equal(this.connectionCallback, requestConnectionParams.connectionCallback) && CommonUtils.equal(this.initiatorInfo, requestConnectionParams.initiatorInfo);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The marker from beginObjectHeader is held until every field is written and is then
        // handed to finishObjectHeader.
        int j = ParcelReader.beginObjectHeader(parcel);
        // A null statusCallback is written as a null binder.
        ParcelReader.writeBinder(parcel, 1, this.statusCallback == null ? null : this.statusCallback.asBinder(), false);
        ParcelReader.writeParcelable(parcel, 2, this.remoteDevice, i, false);
        IBinder ibinder;
        // The payload callback is null-checked before asBinder, so it may be absent when writing.
        if(payloadCallback == null )
            ibinder = null;
        else {
            ibinder = payloadCallback.asBinder();
        }
        ParcelReader.writeBinder(parcel, 3, ibinder, false);
        // A null connectionCallback is written as a null binder.
        ParcelReader.writeBinder(parcel, 4, connectionCallback == null ? null : connectionCallback.asBinder(), false);
        // Initiator details are written last, as tag 5, nested with the same flags.
        ParcelReader.writeParcelable(parcel, 5, initiatorInfo, i, false);
        ParcelReader.finishObjectHeader(parcel, j);
    }

}
