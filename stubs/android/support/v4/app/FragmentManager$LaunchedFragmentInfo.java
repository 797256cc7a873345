// Stand-in for the support FragmentManager.LaunchedFragmentInfo (outside library, not rebuilt here).
package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;

/** Which fragment (by its who-id) started an activity, with which request code. */
public class FragmentManager$LaunchedFragmentInfo implements Parcelable {
    public final String who;
    public final int requestCode;

    public FragmentManager$LaunchedFragmentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(who);
        dest.writeInt(requestCode);
    }
}
