// Stand-in for the Play services Nearby creator of ParcelablePayload (outside library, not rebuilt here).
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;
import com.google.android.gms.nearby.internal.connection.ParcelablePayload;

/** Reads a ParcelablePayload back by the field ids 1 to 14 its writeToParcel uses. */
public final class ParcelablePayloadCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelablePayload payload = new ParcelablePayload();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    payload.a_2 = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    payload.b = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    payload.c = ParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    payload.d = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 5:
                    payload.e = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    payload.f = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    payload.g = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 8:
                    payload.h = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 9:
                    payload.i = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    payload.j = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    payload.k = (ParcelByteArray) ParcelReader.createParcelable(parcel, header, ParcelByteArray.CREATOR);
                    break;
                case 12:
                    payload.l = ParcelReader.readLong(parcel, header);
                    break;
                case 13:
                    payload.m = ParcelReader.createString(parcel, header);
                    break;
                case 14:
                    payload.n = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return payload;
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelablePayload[size];
    }
}
