// Stand-in for appcompat's AnimatedStateListDrawableCompat (outside library, not rebuilt here).
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws the child of its state that matches the current view state. */
public class da extends Drawable implements Drawable.Callback {
    private final StatefulDrawable state;
    private Drawable current;

    public da(StatefulDrawable state, Resources resources) {
        this.state = new StatefulDrawable(state, this, resources);
        onStateChange(getState());
    }

    @Override
    protected boolean onStateChange(int[] viewState) {
        Drawable next = state.child(state.findStateIndex(viewState));
        if (next == current) {
            return false;
        }
        // Switches at once here; appcompat's drawable can play a transition animation between the
        // old and new state.
        current = next;
        if (current != null) {
            current.setBounds(getBounds());
            current.setState(viewState);
        }
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (current != null) {
            current.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            current.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        for (Drawable child : state.children) {
            child.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable child : state.children) {
            child.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return current == null ? PixelFormat.TRANSPARENT : current.getOpacity();
    }

    @Override
    public Drawable mutate() {
        state.d();
        return this;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
