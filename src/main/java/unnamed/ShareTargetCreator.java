/*
 * Converts ShareTarget objects to and from a Parcel as one record of tagged fields. writeToParcel
 * writes 29 fields, each under a numeric id from 1 to 29, between a header it opens and later
 * closes. createFromParcel reads tagged fields in whatever order they appear until the record's
 * end position, then passes the values to the ShareTarget constructor. The two methods must agree
 * on the id and value kind of each field: 1 is a long, 2 a string, 3 a Uri, 26 an integer list,
 * and so on.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;
import com.google.android.gms.nearby.sharing.AppAttachment;
import com.google.android.gms.nearby.sharing.FileAttachment;
import com.google.android.gms.nearby.sharing.FolderAttachment;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.StreamAttachment;
import com.google.android.gms.nearby.sharing.TextAttachment;
import com.google.android.gms.nearby.sharing.WifiCredentialsAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ShareTargetCreator
implements Parcelable.Creator {
    /**
     * Write order only sets the byte layout, since the reader switches on each field's id. n2
     * holds the Parcelable flags and is passed on to the nested parcelables at ids 3, 13 and 24.
     * The lists at ids 6, 7, 8, 16 and 19 come from accessor methods, while id 28 is read straight
     * from the field w.
     */
    public static void writeToParcel(ShareTarget shareTarget, Parcel parcel, int n2) {
        long l2 = shareTarget.a_2;
        // n3 marks where the record began and must reach finishObjectHeader at the end, so every
        // field write has to come between these two calls.
        int n3 = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeLong(parcel, 1, l2);
        ParcelReader.writeString(parcel, 2, shareTarget.b, false);
        ParcelReader.writeParcelable(parcel, 3, shareTarget.c, n2, false);
        ParcelReader.writeInt(parcel, 4, shareTarget.d);
        ParcelReader.writeBundle(parcel, 5, shareTarget.e);
        ParcelReader.writeTypedList(parcel, 6, shareTarget.f(), false);
        ParcelReader.writeTypedList(parcel, 7, shareTarget.d(), false);
        ParcelReader.writeTypedList(parcel, 8, shareTarget.g(), false);
        ParcelReader.writeBoolean(parcel, 9, shareTarget.f);
        ParcelReader.writeString(parcel, 10, shareTarget.g, false);
        ParcelReader.writeBoolean(parcel, 11, shareTarget.h);
        ParcelReader.writeString(parcel, 12, shareTarget.i, false);
        ParcelReader.writeParcelable(parcel, 13, shareTarget.j, n2, false);
        ParcelReader.writeBoolean(parcel, 14, shareTarget.k);
        ParcelReader.writeString(parcel, 15, shareTarget.l, false);
        ParcelReader.writeTypedList(parcel, 16, shareTarget.b(), false);
        ParcelReader.writeInt(parcel, 17, shareTarget.m);
        ParcelReader.writeBoolean(parcel, 18, shareTarget.n);
        ParcelReader.writeTypedList(parcel, 19, shareTarget.e(), false);
        ParcelReader.writeInt(parcel, 20, shareTarget.o);
        ParcelReader.writeString(parcel, 21, shareTarget.p, false);
        ParcelReader.writeBoolean(parcel, 22, shareTarget.q);
        ParcelReader.writeInt(parcel, 23, shareTarget.r);
        ParcelReader.writeParcelable(parcel, 24, shareTarget.s, n2, false);
        ParcelReader.writeInt(parcel, 25, shareTarget.t);
        List list = shareTarget.u;
        // An unset list is written as the default values 1 to 4.
        if (list == null) {
            list = Arrays.asList(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4));
        }
        ParcelReader.writeIntegerList(parcel, 26, list);
        ParcelReader.writeBoolean(parcel, 27, shareTarget.v);
        ParcelReader.writeTypedList(parcel, 28, shareTarget.w, false);
        ParcelReader.writeBoolean(parcel, 29, shareTarget.x);
        // Closes the record opened at the top, using the position saved in n3.
        ParcelReader.finishObjectHeader(parcel, n3);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n2 = ParcelReader.validateObjectHeader(parcel);
        ArrayList<FolderAttachment> arrayList = new ArrayList<FolderAttachment>();
        String string2 = null;
        Uri uri = null;
        int n3 = 0;
        Bundle bundle = null;
        ArrayList<TextAttachment> arrayList2 = null;
        ArrayList<FileAttachment> arrayList3 = null;
        ArrayList<WifiCredentialsAttachment> arrayList4 = null;
        boolean bl2 = false;
        String string3 = null;
        boolean bl3 = false;
        String string4 = null;
        PendingIntent pendingIntent = null;
        boolean bl4 = false;
        String string5 = null;
        ArrayList<AppAttachment> arrayList5 = null;
        int n4 = 0;
        boolean bl5 = false;
        ArrayList<StreamAttachment> arrayList6 = null;
        int n5 = 0;
        String string6 = null;
        boolean bl6 = false;
        int n6 = 0;
        ParcelByteArray parcelByteArray = null;
        // Default for id 25 when the parcel lacks that field.
        int n7 = 500;
        // Stays null only when id 26 is absent; writeToParcel always writes id 26, putting 1 to 4
        // in place of a null list.
        ArrayList arrayList7 = null;
        boolean bl7 = false;
        boolean bl8 = false;
        long l2 = 0;
        // Each pass reads one header int, n8, from which getFieldId takes the id. The same header
        // goes to the matching read call, which uses it to consume that field.
        while (parcel.dataPosition() < n2) {
            int n8 = parcel.readInt();
            switch (ParcelReader.getFieldId(n8)) {
                default: {
                    // An id not listed below is skipped using its header, so the loop stays
                    // aligned on the next field.
                    ParcelReader.skipUnknownField(parcel, n8);
                    break;
                }
                // If an id appears twice, the later value overwrites the earlier one.
                case 29: {
                    bl8 = ParcelReader.readBoolean(parcel, n8);
                    break;
                }
                case 28: {
                    arrayList = ParcelReader.createTypedList(parcel, n8, FolderAttachment.CREATOR);
                    break;
                }
                case 27: {
                    bl7 = ParcelReader.readBoolean(parcel, n8);
                    break;
                }
                case 26: {
                    arrayList7 = ParcelReader.createIntegerList(parcel, n8);
                    break;
                }
                case 25: {
                    n7 = ParcelReader.readInt(parcel, n8);
                    break;
                }
                case 24: {
                    parcelByteArray = (ParcelByteArray)ParcelReader.createParcelable(parcel, n8, ParcelByteArray.CREATOR);
                    break;
                }
                case 23: {
                    n6 = ParcelReader.readInt(parcel, n8);
                    break;
                }
                case 22: {
                    bl6 = ParcelReader.readBoolean(parcel, n8);
                    break;
                }
                case 21: {
                    string6 = ParcelReader.createString(parcel, n8);
                    break;
                }
                case 20: {
                    n5 = ParcelReader.readInt(parcel, n8);
                    break;
                }
                case 19: {
                    arrayList6 = ParcelReader.createTypedList(parcel, n8, StreamAttachment.CREATOR);
                    break;
                }
                case 18: {
                    bl5 = ParcelReader.readBoolean(parcel, n8);
                    break;
                }
                case 17: {
                    n4 = ParcelReader.readInt(parcel, n8);
                    break;
                }
                case 16: {
                    arrayList5 = ParcelReader.createTypedList(parcel, n8, AppAttachment.CREATOR);
                    break;
                }
                case 15: {
                    string5 = ParcelReader.createString(parcel, n8);
                    break;
                }
                case 14: {
                    bl4 = ParcelReader.readBoolean(parcel, n8);
                    break;
                }
                case 13: {
                    pendingIntent = (PendingIntent)ParcelReader.createParcelable(parcel, n8, PendingIntent.CREATOR);
                    break;
                }
                case 12: {
                    string4 = ParcelReader.createString(parcel, n8);
                    break;
                }
                case 11: {
                    bl3 = ParcelReader.readBoolean(parcel, n8);
                    break;
                }
                case 10: {
                    string3 = ParcelReader.createString(parcel, n8);
                    break;
                }
                case 9: {
                    bl2 = ParcelReader.readBoolean(parcel, n8);
                    break;
                }
                case 8: {
                    arrayList4 = ParcelReader.createTypedList(parcel, n8, WifiCredentialsAttachment.CREATOR);
                    break;
                }
                case 7: {
                    arrayList3 = ParcelReader.createTypedList(parcel, n8, FileAttachment.CREATOR);
                    break;
                }
                case 6: {
                    arrayList2 = ParcelReader.createTypedList(parcel, n8, TextAttachment.CREATOR);
                    break;
                }
                case 5: {
                    bundle = ParcelReader.createBundle(parcel, n8);
                    break;
                }
                case 4: {
                    n3 = ParcelReader.readInt(parcel, n8);
                    break;
                }
                case 3: {
                    uri = (Uri)ParcelReader.createParcelable(parcel, n8, Uri.CREATOR);
                    break;
                }
                case 2: {
                    string2 = ParcelReader.createString(parcel, n8);
                    break;
                }
                // Case 1 has no break, but it is the last case, so control leaves the switch
                // anyway.
                case 1: {
                    l2 = ParcelReader.readLong(parcel, n8);
                }
            }
        }
        // Runs once the loop stops, passing the same end position n2 so the reader can check where
        // reading stopped.
        ParcelReader.ensureAtEnd(parcel, n2);
        // The arguments follow field ids 1 to 29 in order, so adding a field means changing the
        // loop, this call and writeToParcel together.
        return new ShareTarget(l2, string2, uri, n3, bundle, arrayList2, arrayList3, arrayList4, bl2, string3, bl3, string4, pendingIntent, bl4, string5, arrayList5, n4, bl5, arrayList6, n5, string6, bl6, n6, parcelByteArray, n7, arrayList7, bl7, arrayList, bl8);
    }

    @Override
    public final Object[] newArray(int n2) {
        return new ShareTarget[n2];
    }
}
