// Stand-in for the aplos chart library's change animation behaviour (outside library, not rebuilt here).
package unnamed;

import android.animation.ValueAnimator;

/** Moves a chart's ticks to their new places over the configured time after each update. */
public class ChartAnimator implements ChartBehavior {
    private final AnimationConfig config;
    private BaseConfigView chart;
    private ValueAnimator running;

    private final ClientFactory listener = new ClientFactory() {
        @Override
        public void release() {
            start();
        }
    };

    public ChartAnimator(AnimationConfig config) {
        this.config = config;
    }

    private void start() {
        if (running != null) {
            running.cancel();
        }
        final BaseConfigView target = chart;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(config.durationMillis);
        animator.addUpdateListener(a -> target.setAnimationPercent((Float) a.getAnimatedValue()));
        running = animator;
        animator.start();
    }

    @Override
    public void attachToChart(BaseConfigView chart) {
        this.chart = chart;
        chart.setAnimated(true);
        chart.addListener(listener);
    }

    @Override
    public void detachFromChart(BaseConfigView chart) {
        if (running != null) {
            running.cancel();
            running = null;
        }
        chart.removeListener(listener);
        chart.setAnimated(false);
        chart.setAnimationPercent(1f);
        this.chart = null;
    }
}
