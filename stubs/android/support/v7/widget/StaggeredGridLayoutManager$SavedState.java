// Stand-in for support-v7 StaggeredGridLayoutManager.SavedState (outside library, not rebuilt here).
package android.support.v7.widget;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved view state: the anchorPosition, kept across re-creation in a parcel. */
public class StaggeredGridLayoutManager$SavedState implements Parcelable {
    public int anchorPosition;

    public StaggeredGridLayoutManager$SavedState(Parcel source) {
        anchorPosition = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the anchor is parcelled; the real state holds more fields.
        dest.writeInt(anchorPosition);
    }
}
