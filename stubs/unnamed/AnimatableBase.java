// Stand-in for AnimatedStateListDrawableCompat.Transition (outside library, not rebuilt here).
package unnamed;

/** An animated transition between two drawable states. */
public abstract class AnimatableBase {
    public abstract void start();

    public abstract void stop();
}
