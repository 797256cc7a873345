// Stand-in for androidx ContentInfoCompat (outside library, not rebuilt here).
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Content offered to a view: the clip, where it came from, an optional link and extras. */
public final class ContentPayload {
    public final ClipData clip;
    public final int source;
    public final int flags;
    public final Uri linkUri;
    public final Bundle extras;

    ContentPayload(ClipData clip, int source, int flags, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    ContentInfo toContentInfo() {
        return new ContentInfo.Builder(clip, source).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build();
    }

    static ContentPayload of(ContentInfo info) {
        return info == null ? null : new ContentPayload(info.getClip(), info.getSource(), info.getFlags(), info.getLinkUri(), info.getExtras());
    }
}
