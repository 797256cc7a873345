/*
 * Pairs a name with optional GoogleSignInOptions as a parcelable value. equals and hashCode use
 * exactly these two fields, so two configurations with the same name and equal options compare and
 * hash alike. writeToParcel writes the name as field number 2 and the options as field number 5.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.HashBuilder;
import unnamed.ParcelReader;

public final class SignInConfiguration extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(15);
    public final String name;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String name, GoogleSignInOptions options) {
        // The name goes through ParcelReader.checkNotEmpty before any field is set. equals later
        // calls name.equals directly and does not guard against a null name itself.
        ParcelReader.checkNotEmpty(name);
        this.name = name;
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SignInConfiguration)) {
            return false;
        }
        SignInConfiguration signInConfiguration = (SignInConfiguration) obj;
        if (!this.name.equals(signInConfiguration.name)) {
            return false;
        }
        // options may be null. Two null options count as equal, a null and a non-null one do not,
        // and otherwise GoogleSignInOptions.equals decides.
        GoogleSignInOptions googleSignInOptions = this.options;
        if (googleSignInOptions == null) {
            if (signInConfiguration.options != null) {
                return false;
            }
            return true;
        } else if (googleSignInOptions.equals(signInConfiguration.options)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Feeds name, then options, into the builder. These are the same fields equals compares,
        // so equal objects get equal hashes.
        HashBuilder hashBuilder = new HashBuilder();
        hashBuilder.add(this.name);
        hashBuilder.add(this.options);
        return hashBuilder.hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String name = this.name;
        int header = ParcelReader.beginObjectHeader(parcel);
        // Only field numbers 2 and 5 are written here, and a reader must look for the name and
        // options under those numbers.
        ParcelReader.writeString(parcel, 2, name, false);
        ParcelReader.writeParcelable(parcel, 5, this.options, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
