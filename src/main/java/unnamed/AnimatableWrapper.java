/*
 * Adapts a platform Animatable to AnimatableBase by forwarding start and stop to the wrapped
 * instance, with no state of its own.
 */
package unnamed;

import android.graphics.drawable.Animatable;

final class AnimatableWrapper extends AnimatableBase
{
    private final Animatable animatable;
    
    public AnimatableWrapper(final Animatable animatable) {
        this.animatable = animatable;
    }
    
    @Override
    public final void start() {
        this.animatable.start();
    }
    
    @Override
    public final void stop() {
        this.animatable.stop();
    }
}
