// Stand-in for the Play services Nearby Connections status helper (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.api.Status;

/** Turns a Nearby Connections status code into a Status that names the code. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static Status toStatus(int statusCode) {
        return new Status(statusCode, statusCode == 0 ? "SUCCESS" : "Nearby Connections status " + statusCode);
    }

    public static Status statusForCode(int statusCode) {
        return toStatus(statusCode);
    }
}
