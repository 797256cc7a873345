// Stand-in for androidx ContentInfoCompat.Builder (outside library, not rebuilt here).
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Builds the content offered to a view. */
public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
