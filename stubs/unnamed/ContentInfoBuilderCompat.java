// Stand-in for androidx ContentInfoCompat.BuilderCompatImpl (outside library, not rebuilt here).
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Builds content on platforms without ContentInfo, from its parts. */
public final class ContentInfoBuilderCompat implements ContentInfoBuilder {
    private final ClipData clip;
    private final int source;
    private Uri linkUri;
    private Bundle extras;

    public ContentInfoBuilderCompat(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentPayload build() {
        // Flags are always 0 here; ContentInfoCompat.Builder lets setFlags change them.
        return new ContentPayload(clip, source, 0, linkUri, extras);
    }
}
