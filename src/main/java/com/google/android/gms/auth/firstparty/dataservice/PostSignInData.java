/*
 * Pairs an Intent and a PendingIntent with a version number so both can be sent as one parcel
 * object. TokenResponse holds an instance of it and writes it as a nested parcelable.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class PostSignInData extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(20);
    final int versionCode;
    public final Intent intent;
    public final PendingIntent pendingIntent;

    public PostSignInData(int versionCode, Intent intent, PendingIntent pendingIntent) {
        this.versionCode = versionCode;
        this.intent = intent;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        // Both intents go through writeParcelable with the caller's flags passed on unchanged.
        // They take tags 2 and 3, after the version at tag 1.
        ParcelReader.writeParcelable(parcel, 2, this.intent, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.pendingIntent, flags, false);
        ParcelReader.endObject(parcel, start);
    }

    
}
