/*
 * Rebuilds a TokenResponse from a Parcel of tagged fields, using the same header-driven loop as
 * the other creator. createFromParcel reads the object header for the end position. It then reads
 * headers one at a time, routes each by field id into a local, and passes the locals to the
 * TokenResponse constructor in id order. Ids 18, 23, 24 and 25 have no case and are skipped, and
 * any id that never appears leaves its local at the default assigned before the loop. newArray
 * gives the typed array the Parcelable framework asks for.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AuthzenBeginTxData;
import com.google.android.gms.auth.ResolutionData;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.firstparty.dataservice.PostSignInData;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.ScopeDetail;

import java.util.ArrayList;

public final class TokenResponseCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end offset limits the loop, so fields belonging to data that follows this object in
        // the parcel are never read as TokenResponse fields.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Field 15 starts as an empty list and field 28 as an empty Bundle, so both are non-null
        // even if absent. Field 34, also a Bundle, starts as null, so absent data shows up
        // differently for the two Bundles.
        ArrayList scopeDetails = new ArrayList<>();
        Bundle field28 = new Bundle();
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        CaptchaChallenge captchaChallenge = null;
        String field16 = null;
        String field17 = null;
        PostSignInData postSignInData = null;
        Account account = null;
        String field26 = null;
        TokenData tokenData = null;
        String field29 = null;
        ResolutionData resolutionData = null;
        AuthzenBeginTxData authzenBeginTxData = null;
        String field33 = null;
        Bundle field34 = null;
        String field35 = null;
        int field1 = 0;
        boolean field10 = false;
        boolean field11 = false;
        boolean field12 = false;
        boolean field13 = false;
        boolean field19 = false;
        int field20 = 0;
        boolean field32 = false;
        // Each iteration consumes one header and its payload; if an id appears twice, the later
        // value replaces the earlier one.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                default:
                    // Covers every id without a case: 18, 23, 24, 25 and anything above 35. For
                    // example, a header with id 24 has its payload skipped and decoding continues
                    // with the next header.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    field6 = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.createString(parcel, header);
                    break;
                case 10:
                    field10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    field11 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    field12 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    field13 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 14:
                    captchaChallenge = (CaptchaChallenge) ParcelReader.createParcelable(parcel, header, CaptchaChallenge.CREATOR);
                    break;
                case 15:
                    // Builds a list of ScopeDetail objects through that class's CREATOR. When the
                    // id is present it replaces the empty default list.
                    scopeDetails = ParcelReader.createTypedList(parcel, header, ScopeDetail.CREATOR);
                    break;
                case 16:
                    field16 = ParcelReader.createString(parcel, header);
                    break;
                case 17:
                    field17 = ParcelReader.createString(parcel, header);
                    break;
                case 19:
                    field19 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 20:
                    field20 = ParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    postSignInData = (PostSignInData) ParcelReader.createParcelable(parcel, header, PostSignInData.CREATOR);
                    break;
                case 22:
                    account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 26:
                    field26 = ParcelReader.createString(parcel, header);
                    break;
                case 27:
                    tokenData = (TokenData) ParcelReader.createParcelable(parcel, header, TokenData.CREATOR);
                    break;
                case 28:
                    field28 = ParcelReader.createBundle(parcel, header);
                    break;
                case 29:
                    field29 = ParcelReader.createString(parcel, header);
                    break;
                case 30:
                    resolutionData = (ResolutionData) ParcelReader.createParcelable(parcel, header, ResolutionData.CREATOR);
                    break;
                case 31:
                    authzenBeginTxData = (AuthzenBeginTxData) ParcelReader.createParcelable(parcel, header, AuthzenBeginTxData.CREATOR);
                    break;
                // Case order in a switch has no effect, so handling 34 ahead of 32 and 33 changes
                // nothing. The branch is still chosen only by the id in the header.
                case 34:
                    field34 = ParcelReader.createBundle(parcel, header);
                    break;
                case 32:
                    field32 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 33:
                    field33 = ParcelReader.createString(parcel, header);
                    break;
                case 35:
                    field35 = ParcelReader.createString(parcel, header);
                    break;
            }

        }
        // Called with the same end value once the loop exits, to check that reading finished
        // exactly at the object's limit before the response is built.
        ParcelReader.ensureAtEnd(parcel, end);
        // The 31 arguments follow ascending field ids and leave out the skipped ids. For example,
        // field19 comes straight after field17 because id 18 has no value.
        return new TokenResponse(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, captchaChallenge, scopeDetails, field16, field17, field19, field20, postSignInData, account, field26, tokenData, field28, field29, resolutionData, authzenBeginTxData, field32, field33, field34, field35);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the given size with every element null, typed as TokenResponse.
        return new TokenResponse[size];
    }
}
