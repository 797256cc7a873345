/*
 * Rebuilds a TransferMetadata object from one tagged Parcel record holding ids 1 to 22.
 * createFromParcel reads fields in any order until the record's end, keeps defaults for any field
 * that is absent, and passes the values to the constructor in id order. Id 11 is the one field
 * decoded inline; the others go through ParcelReader.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.TransferMetadata;

import java.util.ArrayList;

public final class TransferMetadataCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n2 = ParcelReader.validateObjectHeader(parcel);
        int n16 = 0;
        float f2 = 0.0f;
        String string2 = null;
        boolean bl2 = false;
        boolean bl3 = false;
        int n3 = 0;
        int n4 = 0;
        boolean bl4 = false;
        ArrayList<Long> arrayList = null;
        Long l2 = null;
        boolean bl5 = false;
        int n5 = 0;
        int n6 = 0;
        int n7 = 0;
        int n8 = 0;
        int n9 = 0;
        int n10 = 0;
        long l3 = 0;
        long l4 = 0;
        ArrayList<Uri> arrayList2 = null;
        // Default for id 21 when the parcel lacks that field.
        int n11 = 6;
        int[] arrn = new int[0];
        while (parcel.dataPosition() < n2) {
            int n12 = parcel.readInt();
            switch (ParcelReader.getFieldId(n12)) {
                default: {
                    ParcelReader.skipUnknownField(parcel, n12);
                    break;
                }
                case 22: {
                    arrn = ParcelReader.createIntArray(parcel, n12);
                    break;
                }
                case 21: {
                    n11 = ParcelReader.readInt(parcel, n12);
                    break;
                }
                case 20: {
                    arrayList2 = ParcelReader.createTypedList(parcel, n12, Uri.CREATOR);
                    break;
                }
                case 19: {
                    l4 = ParcelReader.readLong(parcel, n12);
                    break;
                }
                case 18: {
                    n10 = ParcelReader.readInt(parcel, n12);
                    break;
                }
                case 17: {
                    n9 = ParcelReader.readInt(parcel, n12);
                    break;
                }
                case 16: {
                    n8 = ParcelReader.readInt(parcel, n12);
                    break;
                }
                case 15: {
                    n7 = ParcelReader.readInt(parcel, n12);
                    break;
                }
                case 14: {
                    n6 = ParcelReader.readInt(parcel, n12);
                    break;
                }
                case 13: {
                    bl5 = ParcelReader.readBoolean(parcel, n12);
                    break;
                }
                case 12: {
                    l2 = ParcelReader.readLongObject(parcel, n12);
                    break;
                }
                case 11: {
                    // A size-prefixed list of longs, read inline; size 0 means null.
                    int n13 = ParcelReader.readSize(parcel, n12);
                    // n14 is the position just past the field header, where the payload of n13
                    // bytes starts.
                    int n14 = parcel.dataPosition();
                    // A zero-size field holds no bytes, so the position is already past it and the
                    // list is left null.
                    if (n13 == 0) {
                        arrayList = null;
                        break;
                    }
                    arrayList = new ArrayList();
                    // The element count comes first and is separate from the byte size n13; each
                    // element is then read as an 8-byte long.
                    int n15 = parcel.readInt();
                    for (int i2 = 0; i2 < n15; ++i2) {
                        arrayList.add(parcel.readLong());
                    }
                    // The position is set to start plus size, whatever the loop consumed, so the
                    // next field is read from the right place. For example, a count of 3 with n13
                    // = 28 (4 count bytes plus 24) lands at n14 + 28.
                    parcel.setDataPosition(n13 + n14);
                    break;
                }
                case 10: {
                    n5 = ParcelReader.readInt(parcel, n12);
                    break;
                }
                case 9: {
                    bl4 = ParcelReader.readBoolean(parcel, n12);
                    break;
                }
                case 8: {
                    l3 = ParcelReader.readLong(parcel, n12);
                    break;
                }
                case 7: {
                    n4 = ParcelReader.readInt(parcel, n12);
                    break;
                }
                case 6: {
                    n3 = ParcelReader.readInt(parcel, n12);
                    break;
                }
                case 5: {
                    bl3 = ParcelReader.readBoolean(parcel, n12);
                    break;
                }
                case 4: {
                    bl2 = ParcelReader.readBoolean(parcel, n12);
                    break;
                }
                case 3: {
                    string2 = ParcelReader.createString(parcel, n12);
                    break;
                }
                case 2: {
                    f2 = ParcelReader.readFloat(parcel, n12);
                    break;
                }
                case 1: {
                    n16 = ParcelReader.readInt(parcel, n12);
                }
            }
        }
        // Runs after the loop with the record end n2, so the reader can check where reading
        // stopped.
        ParcelReader.ensureAtEnd(parcel, n2);
        // The arguments follow ids 1 to 22 in order: for example, l3 is id 8 and l2 is id 12.
        return new TransferMetadata(n16, f2, string2, bl2, bl3, n3, n4, l3, bl4, n5, arrayList, l2, bl5, n6, n7, n8, n9, n10, l4, arrayList2, n11, arrn);
    }

    @Override
    public final Object[] newArray(int n2) {
        return new TransferMetadata[n2];
    }
}
