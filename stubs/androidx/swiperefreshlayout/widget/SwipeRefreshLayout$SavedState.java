// Stand-in for androidx SwipeRefreshLayout.SavedState (outside library, not rebuilt here).
package androidx.swiperefreshlayout.widget;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved view state: the refreshing, kept across re-creation in a parcel. */
public class SwipeRefreshLayout$SavedState implements Parcelable {
    public boolean refreshing;

    public SwipeRefreshLayout$SavedState(Parcel source) {
        refreshing = source.readBoolean();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This writes a boolean with no base state; the real one writes the base state, then a
        // byte.
        dest.writeBoolean(refreshing);
    }
}
