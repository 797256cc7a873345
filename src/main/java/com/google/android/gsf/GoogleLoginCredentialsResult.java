/*
 * A parcelable result carrying an account name, an auth token and an optional intent. The parcel
 * constructor reads back exactly what writeToParcel writes, in the same order: two strings, then
 * an int marker, then the intent only when the marker is 1.
 */
package com.google.android.gsf;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GsfParcelCreator;

public class GoogleLoginCredentialsResult implements Parcelable {
    private final String accountName;
    private final String authToken;
    private Intent intent;

    /**
     * All fields start null, so such an object writes two null strings and a 0 marker.
     */
    public GoogleLoginCredentialsResult() {
        super();
        this.authToken = null;
        this.intent = null;
        this.accountName = null;
    }

    public GoogleLoginCredentialsResult(Parcel source) {
        super();
        this.accountName = source.readString();
        this.authToken = source.readString();
        // Any marker other than 1 means no intent follows in the parcel.
        if(source.readInt() == 1) {
            this.intent = new Intent();
            this.intent.readFromParcel(source);
            // The extras class loader is set so that extras inside the read intent can be unpacked
            // with this class's loader.
            this.intent.setExtrasClassLoader(this.getClass().getClassLoader());
        }
        else {
            this.intent = null;
        }
    }

    @Override
    public final int describeContents() {
        Intent intent = this.intent;
        // Reports the intent's content flags, or 0 when there is no intent.
        int result = intent != null ? intent.describeContents() : 0;
        return result;
    }

    @Override
    public final void writeToParcel(Parcel outParcel, int flags) {
        outParcel.writeString(this.accountName);
        outParcel.writeString(this.authToken);
        if(this.intent != null) {
            outParcel.writeInt(1);
            this.intent.writeToParcel(outParcel, 0);
        }
        else {
            outParcel.writeInt(0);
        }
    }

    public static final Parcelable.Creator CREATOR;
    static {
        CREATOR = new GsfParcelCreator(1);
    }
}
