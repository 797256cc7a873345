// Stand-in for androidx ActivityResult (outside library, not rebuilt here).
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** The result code and data an activity returned. */
public final class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as the int code, then a presence flag and the intent (read by ParcelCreatorSwitch). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    @Override
    public String toString() {
        // Prints the raw code; the real class prints RESULT_OK or RESULT_CANCELED by name for
        // those codes.
        return "ActivityResult{resultCode=" + resultCode + ", data=" + data + "}";
    }
}
