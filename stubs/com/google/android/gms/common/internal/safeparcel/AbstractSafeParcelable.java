// Stand-in for the Play services AbstractSafeParcelable base class (outside library, not rebuilt here).
package com.google.android.gms.common.internal.safeparcel;

/** Base of the SafeParcelable data classes; they hold no file descriptors. */
public abstract class AbstractSafeParcelable implements SafeParcelable {

    public AbstractSafeParcelable() {
    }

    /** Some subclasses pass 0 here; the value carries nothing. */
    public AbstractSafeParcelable(int ignored) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
