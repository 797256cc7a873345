/*
 * Rebuilds a PublicKeyCredentialCreationOptions from a parcel. createFromParcel reads one
 * header-framed object, dispatches each field header by id into a local, and skips unknown ids.
 * After ensureAtEnd it passes all fifteen values to the constructor, while newArray supplies
 * arrays of the same class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialHints;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

public final class PublicKeyCredentialCreationOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialCreationOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Offset where this object's fields stop; everything between the current position and this
        // offset belongs to the options object.
        int end = ParcelReader.validateObjectHeader(parcel);
        PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
        PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
        byte[] challenge = null;
        ArrayList parameters = null;
        Double timeoutSeconds = null;
        ArrayList excludeList = null;
        AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
        Integer requestId = null;
        TokenBinding tokenBinding = null;
        String attestation = null;
        AuthenticationExtensions authenticationExtensions = null;
        String optionsString = null;
        ResultReceiver resultReceiver = null;
        ArrayList stringList = null;
        ArrayList hints = null;
        // Ids run from 2 through 16, and id 1 or any other unknown id is skipped. Locals stay null
        // when their id is absent, and a repeated id keeps only its last value. Each pass consumes
        // at least the 4-byte header, so the loop advances.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                // Nested rp and user entities are each decoded by their own CREATOR from within
                // this same parcel.
                case 2: publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity) ParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR); break;
                case 3: publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity) ParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR); break;
                case 4: challenge = ParcelReader.createByteArray(parcel, header); break;
                // Parameters, the exclude list at id 7 and the hints at id 16 are typed lists,
                // each decoded with its element class's CREATOR.
                case 5: parameters = ParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR); break;
                // The boxed Double here and the Integer at id 9 keep an absent timeout or request
                // id as null rather than zero.
                case 6: timeoutSeconds = ParcelReader.readDoubleObject(parcel, header); break;
                case 7: excludeList = ParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR); break;
                case 8: authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) ParcelReader.createParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR); break;
                case 9: requestId = ParcelReader.readIntegerObject(parcel, header); break;
                case 10: tokenBinding = (TokenBinding) ParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR); break;
                case 11: attestation = ParcelReader.createString(parcel, header); break;
                case 12: authenticationExtensions = (AuthenticationExtensions) ParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR); break;
                case 13: optionsString = ParcelReader.createString(parcel, header); break;
                case 14: resultReceiver = (ResultReceiver) ParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR); break;
                // Id 15 is read as a plain list of strings, not through a CREATOR.
                case 15: stringList = ParcelReader.createStringList(parcel, header); break;
                case 16: hints = ParcelReader.createTypedList(parcel, header, PublicKeyCredentialHints.CREATOR); break;
                default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Called with the same end offset the loop used, so the constructor runs only after the
        // whole object has been read.
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field ids 2 to 16 exactly.
        return new PublicKeyCredentialCreationOptions(publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, challenge, parameters, timeoutSeconds, excludeList, authenticatorSelectionCriteria, requestId, tokenBinding, attestation, authenticationExtensions, optionsString, resultReceiver, stringList, hints);
    }
}
