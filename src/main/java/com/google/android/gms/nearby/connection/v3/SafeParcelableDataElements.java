/*
 * Wraps a list of data elements for parceling and treats a missing list as an empty one when the
 * list is read, compared or written. getDataElements makes that substitution, and equals and
 * writeToParcel go through it rather than reading the field directly.
 */
package com.google.android.gms.nearby.connection.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.ConnectionsParcelCreator;
import unnamed.RegularImmutableList;
import unnamed.ImmutableList;
import unnamed.ParcelReader;

public class SafeParcelableDataElements extends AbstractSafeParcelable {

  public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(20);

  /**
   * A raw List stored by reference as given; null is accepted.
   */
  private final List dataElements;

  public SafeParcelableDataElements(List dataElements) {
    this.dataElements = dataElements;
  }

  public final List getDataElements() {
    List elements = this.dataElements;
    if (elements == null) {
      // Reading the static field initializes its class; the value itself is unused.
      int ignored = ImmutableList.d;
      // Returns the shared empty list in place of null, so callers get an empty list rather than
      // null.
      elements = RegularImmutableList.EMPTY;
    }
    return elements;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof SafeParcelableDataElements) {
      SafeParcelableDataElements elements = (SafeParcelableDataElements) o;
      return this.getDataElements().equals(elements.getDataElements());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.dataElements});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelReader.beginObjectHeader(parcel);
    // Writes the substituted list, so a null field reaches the parcel as an empty list.
    ParcelReader.writeList(parcel, 1, this.getDataElements(), false);
    ParcelReader.finishObjectHeader(parcel, header);
  }

}
