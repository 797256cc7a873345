/*
 * Carries one application identifier string across a Parcel as field 1, and is marked deprecated.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

@Deprecated
public final class AppIdentifier extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(4);
  public final String applicationIdentifier;

  public AppIdentifier(String applicationIdentifier) {
    // The string goes through checkNotEmptyString, with the message shown, before it is stored in
    // the final field.
    ParcelReader.checkNotEmptyString(applicationIdentifier, "Missing application identifier value");
    this.applicationIdentifier = applicationIdentifier;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    String identifier = this.applicationIdentifier;
    int header = ParcelReader.beginObjectHeader(parcel);
    ParcelReader.writeString(parcel, 1, identifier, false);
    ParcelReader.finishObjectHeader(parcel, header);
  }
}
