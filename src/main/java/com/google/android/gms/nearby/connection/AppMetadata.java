/*
 * Carries a list of application identifiers across a Parcel, written as a string list in field 1;
 * the class is marked deprecated.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

@Deprecated
public final class AppMetadata extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(5);
  public final List applicationIdentifiers;

  public AppMetadata(List applicationIdentifiers) {
    ParcelReader.checkNotNullList(applicationIdentifiers, "Must specify application identifiers");
    this.applicationIdentifiers = applicationIdentifiers;
    // The field is set before this check, but the throw aborts construction, so no caller gets an
    // instance holding an empty list. A null list cannot get past the size() call either.
    if (applicationIdentifiers.size() == 0) {
      throw new IllegalArgumentException("Application identifiers cannot be empty");
    }
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    List identifiers = this.applicationIdentifiers;
    int header = ParcelReader.beginObjectHeader(parcel);
    ParcelReader.writeStringList(parcel, 1, identifiers, false);
    ParcelReader.finishObjectHeader(parcel, header);
  }
}
