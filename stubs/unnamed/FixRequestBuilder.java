// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Builds a copy of a fix request with a fixer and extra markers. */
public final class FixRequestBuilder {
    private final FixRequest base;
    private final List<FixerMarker> markers;
    public Fixer fixer;

    public FixRequestBuilder(FixRequest base) {
        this.base = base;
        this.fixer = base.fixer;
        this.markers = new ArrayList<>(base.markers);
    }

    public FixRequestBuilder addMarker(FixerMarker marker) {
        markers.add(marker);
        return this;
    }

    public FixRequest build() {
        return new FixRequest(base.context, base.source, fixer, markers, base.statuses);
    }
}
