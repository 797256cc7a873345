// Stand-in for androidx legacy FragmentTabHost.SavedState (outside library, not rebuilt here).
package androidx.legacy.app;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved view state: the curTab, kept across re-creation in a parcel. */
public class FragmentTabHost$SavedState implements Parcelable {
    public String curTab;

    public FragmentTabHost$SavedState(Parcel source) {
        curTab = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The real one writes the base view state first; this doesn't.
        dest.writeString(curTab);
    }
}
