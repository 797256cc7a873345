// Stand-in for androidx InputContentInfoCompat's implementation (outside library, not rebuilt here).
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Content an input method commits: its URI, description, optional link and read permission. */
public interface InputContentInfoWrapper {
    void requestPermission();

    Object getInputContentInfo();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}
