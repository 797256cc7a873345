/*
 * Rebuilds a SetupAccountWorkflowRequest from a Parcel that stores its values as a run of tagged
 * fields. createFromParcel reads the object header to learn where this object's data ends. It then
 * reads one header int per field and uses the id carried in that header to choose which local
 * receives the value. Last, it hands every local to the request constructor in field-id order. Ids
 * that never appear keep the defaults set before the loop, and newArray supplies typed arrays.
 */
package unnamed;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.delegate.SetupAccountWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.ManagedAuthOptions;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so both methods are declared to return Object and
 * Object[] rather than the request type.
 */
public final class SetupAccountWorkflowRequestCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop below, so reading stops at this object's limit
        // instead of running into whatever follows it in the same parcel.
        int end = ParcelReader.validateObjectHeader(parcel);
        // These are the defaults for absent ids: 0 for ints, false for booleans, null for objects.
        // Field 5 is the exception and starts as an empty Bundle, so it is non-null even when the
        // parcel omits it.
        Bundle field5 = new Bundle();
        int field1 = 0;
        boolean field2 = false;
        boolean field3 = false;
        boolean field7 = false;
        boolean field10 = false;
        boolean field11 = false;
        boolean field16 = false;
        boolean field17 = false;
        boolean field18 = false;
        boolean field19 = false;
        boolean field22 = false;
        int field23 = 0;
        boolean field24 = false;
        boolean field25 = false;
        boolean field26 = false;
        int field27 = 0;
        ArrayList field4 = null;
        AppDescription appDescription = null;
        String field8 = null;
        AccountAuthenticatorResponse authenticatorResponse = null;
        String field14 = null;
        String field15 = null;
        ManagedAuthOptions managedAuthOptions = null;
        String field21 = null;
        // Fields 12 and 13 default to the four-letter text "null", not a null reference, so a
        // parcel lacking them yields that literal string in the request.
        String field12 = "null";
        String field13 = "null";
        // Each pass consumes exactly one header, and each read passes that header on so its
        // payload is taken from the right span. A repeated id simply overwrites the value read
        // earlier.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                default:
                    // Ids with no case here, for example 28, go to skipUnknownField with their
                    // header, so the position moves past their payload and the next readInt lands
                    // on a header again.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.createStringList(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.createBundle(parcel, header);
                    break;
                case 6:
                    // Nested objects are built through their own CREATOR and cast back, since
                    // createParcelable is called with a creator for that type.
                    appDescription = (AppDescription) ParcelReader.createParcelable(parcel, header, AppDescription.CREATOR);
                    break;
                case 7:
                    field7 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    authenticatorResponse = (AccountAuthenticatorResponse) ParcelReader.createParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
                    break;
                case 10:
                    field10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    field11 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    field12 = ParcelReader.createString(parcel, header);
                    break;
                case 13:
                    field13 = ParcelReader.createString(parcel, header);
                    break;
                case 14:
                    field14 = ParcelReader.createString(parcel, header);
                    break;
                case 15:
                    field15 = ParcelReader.createString(parcel, header);
                    break;
                case 16:
                    field16 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 17:
                    field17 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    field18 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    field19 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 20:
                    managedAuthOptions = (ManagedAuthOptions) ParcelReader.createParcelable(parcel, header, ManagedAuthOptions.CREATOR);
                    break;
                case 21:
                    field21 = ParcelReader.createString(parcel, header);
                    break;
                case 22:
                    field22 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 23:
                    field23 = ParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    field24 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 25:
                    field25 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 26:
                    field26 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 27:
                    field27 = ParcelReader.readInt(parcel, header);
                    break;
            }

        }
        // Runs after the loop with the same end value to check that the read position finishes at
        // the object's limit before anything is constructed.
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments run in id order from 1 to 27, so ids 6, 9 and 20 supply the
        // AppDescription, the authenticator response and the ManagedAuthOptions.
        return new SetupAccountWorkflowRequest(field1, field2, field3, field4, field5, appDescription, field7, field8, authenticatorResponse, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, managedAuthOptions, field21, field22, field23, field24, field25, field26, field27);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null, typed as the request
        // class so it can hold decoded requests.
        return new SetupAccountWorkflowRequest[size];
    }
}
