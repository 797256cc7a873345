/*
 * Recomputes a SliderView's handle range and track bounds from its current chart renderer each
 * time release is called.
 */
package unnamed;

final class LayoutUpdater extends ClientFactory {
    final SliderView host;

    public LayoutUpdater(SliderView slider) {
        super(null);
        this.host = slider;
    }

    @Override
    public final void release() {
        BaseChartRenderer renderer;
        SliderView host = this.host;
        // Domain scale mode reads the domain renderer; any other mode reads the renderer
        // registered as DEFAULT.
        if (host.scaleMode == ScaleMode.DOMAIN) {
            renderer = host.source.getDomainRenderer();
        } else {
            renderer = host.source.getRenderer("DEFAULT");
        }
        // Without a renderer the slider is marked uninitialized and keeps its old positions.
        if (renderer == null) {
            host.initialized = false;
            return;
        }
        boolean wasInitialized = host.initialized;
        host.initialized = true;
        host.orientation = renderer.orientation;
        float min = renderer.scale.toPosition(host.startValue);
        float max = renderer.scale.toPosition(host.endValue);
        // Swaps the positions so rangeMin never exceeds rangeMax. For example, a reversed scale
        // that maps start to 80 and end to 20 yields 20 and 80.
        if (min > max) {
            float swap = min;
            min = max;
            max = swap;
        }
        host.rangeMin = min;
        host.rangeMax = max;
        float f = host.lowerPosition;
        // On the first pass with a renderer, the handles start at the range ends. Later passes
        // keep the current positions and reset the anchors to them.
        if (!wasInitialized) {
            f = min;
        }
        host.lowerAnchor = f;
        host.lowerPosition = f;
        f = host.upperPosition;
        if (!wasInitialized) {
            f = max;
        }
        host.upperAnchor = f;
        host.upperPosition = f;
        if (renderer.orientation == 0) {
            throw null;
        }
        // Orientations 1 and 3 lay the track along the width, 2 and 4 along the height
        switch (renderer.orientation) {
            case 1:
            case 3:
                host.trackStart = host.getPaddingLeft();
                host.trackEnd = host.getWidth() - host.getPaddingRight();
                break;
            case 2:
            case 4:
                host.trackStart = host.getPaddingTop();
                host.trackEnd = host.getHeight() - host.getPaddingBottom();
                break;
        }
    }
}
