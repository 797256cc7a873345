// Stand-in for the Play services SafeParcelable interface (outside library, not rebuilt here).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/** A Parcelable written in the tagged SafeParcel layout (see unnamed.ParcelReader). */
public interface SafeParcelable extends Parcelable {
}
