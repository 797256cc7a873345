// Stand-in for androidx ViewCompat (outside library, not rebuilt here).
package unnamed;

import android.view.View;

/** View helpers: accessibility action ids and content receiving. */
public final class ContentUtils {
    /** Ids of the custom accessibility actions views may carry. */
    public static final int[] IDS = new int[32];

    static {
        for (int i = 0; i < IDS.length; i++) {
            // Generated at run time here; ViewCompat uses 32 fixed resource ids.
            IDS[i] = View.generateViewId();
        }
    }

    private ContentUtils() {
    }

    /** Offers content to the view; returns what it did not take, or null when it took all. */
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        return ContentPayload.of(view.performReceiveContent(payload.toContentInfo()));
    }
}
