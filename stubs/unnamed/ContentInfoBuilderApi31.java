// Stand-in for androidx ContentInfoCompat.BuilderCompat31Impl (outside library, not rebuilt here).
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Builds content through the platform ContentInfo.Builder (API 31 and later). */
public final class ContentInfoBuilderApi31 implements ContentInfoBuilder {
    private final ContentInfo.Builder builder;

    public ContentInfoBuilderApi31(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentPayload build() {
        return ContentPayload.of(builder.build());
    }
}
