/*
 * Packs an array of names and two optional binders, a status callback and a token, for a binder
 * call. The constructor resolves each raw IBinder on its own. It reuses an in-process object when
 * queryLocalInterface finds one of the expected type, and otherwise wraps the binder in a proxy.
 * writeToParcel sends the callback as id 1, the token's binder field as id 2 and the names as id
 * 3.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.BinderTokenProxy;
import unnamed.CommonUtils;
import unnamed.ParamsCreator4;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class SuspendParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator4(17);

    /**
     * Stored as given rather than copied; equals and hashCode compare it element by element.
     */
    public String[] names;

    private BinderTokenProxy binderToken;
    private StatusCallback statusCallback;

    private SuspendParams() {
    }

    public SuspendParams(IBinder callbackBinder, IBinder tokenBinder, String[] names) {
        StatusCallback callback;
        if (callbackBinder == null) {
            callback = null;
        } else {
            IInterface callbackInterface = callbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            callback = callbackInterface instanceof StatusCallback ? (StatusCallback) callbackInterface : new
                    StatusCallbackProxy(callbackBinder);
        }

        // Resolved the same way as the callback, but with the token descriptor and
        // BinderTokenProxy. Either binder may therefore be null independently of the other.
        BinderTokenProxy token;
        if (tokenBinder == null) {
            token = null;
        } else {
            IInterface tokenInterface = tokenBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IBinderToken");
            token = tokenInterface instanceof BinderTokenProxy ? (BinderTokenProxy) tokenInterface : new
                    BinderTokenProxy(tokenBinder);
        }

        this.statusCallback = callback;
        this.binderToken = token;
        this.names = names;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuspendParams)) {
            return false;
        } else {
            SuspendParams params = (SuspendParams) other;
            // Any one differing field makes the result false. Arrays.equals treats two null arrays
            // as equal and compares non-null elements with equals.
            if (!CommonUtils.areEqual(this.statusCallback, params.statusCallback)
                    || !CommonUtils.areEqual(this.binderToken, params.binderToken)
                    ||
                    !Arrays.equals(this.names, params.names)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // With every field null the accumulator runs 31, then 961, then 29791, because
        // Arrays.hashCode of a null array is 0 and Integer 0 hashes to 0.
        return Arrays.hashCode(new Object[]{this.statusCallback, this.binderToken, Integer.valueOf(Arrays.hashCode(this.names))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelReader.beginHeader(parcel);
        ParcelReader.writeBinder(parcel, 1, statusCallback == null ? null : statusCallback.asBinder());
        ParcelReader.writeBinder(parcel, 2, binderToken == null ? null : binderToken.binder);
        ParcelReader.writeStringArray(parcel, 3, names);
        ParcelReader.finishHeader(parcel, headerPosition);
    }
}
