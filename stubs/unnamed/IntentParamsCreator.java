// Stand-in for the Play services Nearby Share creator of the intent and contact-selection params (outside library, not rebuilt here).
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.Contact;
import com.google.android.gms.nearby.sharing.internal.GetIntentParams;
import com.google.android.gms.nearby.sharing.internal.InvalidateIntentParams;
import com.google.android.gms.nearby.sharing.internal.MarkContactAsSelectedParams;
import com.google.android.gms.nearby.sharing.internal.UnmarkContactAsSelectedParams;

/**
 * Creator shared by four Nearby Share params; the kind picks the class: 1 InvalidateIntentParams,
 * 5 MarkContactAsSelectedParams, 9 UnmarkContactAsSelectedParams, and 13 (or any other kind)
 * GetIntentParams. Field ids follow the constructor arguments, 1 upward.
 */
public final class IntentParamsCreator implements Parcelable.Creator {
    private final int kind;

    public IntentParamsCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            intent = (Intent) ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new InvalidateIntentParams(intent, binder);
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Contact contact = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            contact = (Contact) ParcelReader.createParcelable(parcel, header, Contact.CREATOR);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new MarkContactAsSelectedParams(contact, binder);
            }
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Contact contact = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            contact = (Contact) ParcelReader.createParcelable(parcel, header, Contact.CREATOR);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UnmarkContactAsSelectedParams(contact, binder);
            }
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetIntentParams(binder);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new InvalidateIntentParams[size];
            case 5:
                return new MarkContactAsSelectedParams[size];
            case 9:
                return new UnmarkContactAsSelectedParams[size];
            default:
                return new GetIntentParams[size];
        }
    }
}
