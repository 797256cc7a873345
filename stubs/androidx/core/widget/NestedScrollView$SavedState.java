// Stand-in for androidx NestedScrollView.SavedState (outside library, not rebuilt here).
package androidx.core.widget;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved view state: the scrollPosition, kept across re-creation in a parcel. */
public class NestedScrollView$SavedState implements Parcelable {
    public int scrollPosition;

    public NestedScrollView$SavedState(Parcel source) {
        scrollPosition = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The real one writes the base view state first; this doesn't.
        dest.writeInt(scrollPosition);
    }
}
