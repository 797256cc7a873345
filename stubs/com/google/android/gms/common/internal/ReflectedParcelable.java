// Stand-in for the Play services ReflectedParcelable marker (outside library, not rebuilt here).
package com.google.android.gms.common.internal;

import android.os.Parcelable;

/** Marks a Parcelable whose creator is found by reflection on its CREATOR field. */
public interface ReflectedParcelable extends Parcelable {
}
