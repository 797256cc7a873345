// Stand-in for appcompat's StateListDrawableCompat state (outside library, not rebuilt here).
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import java.util.ArrayList;
import java.util.List;

/** The shared state of a state-list drawable: its child drawables and the state set of each. */
public abstract class df extends Drawable.ConstantState {
    final List<Drawable> children;
    final List<int[]> stateSets;
    final Resources resources;
    final da owner;

    protected df(df source, da owner, Resources resources) {
        this.owner = owner;
        this.resources = resources;
        if (source != null) {
            this.children = new ArrayList<>(source.children);
            this.stateSets = new ArrayList<>(source.stateSets);
        } else {
            this.children = new ArrayList<>();
            this.stateSets = new ArrayList<>();
        }
    }

    /** Adds a child drawable (matching every state until a state set is given); returns its index. */
    public int f(Drawable drawable) {
        children.add(drawable);
        stateSets.add(StateSet.WILD_CARD);
        if (owner != null) {
            drawable.setCallback(owner);
        }
        return children.size() - 1;
    }

    /** Adds a child shown for the state set; returns its index. */
    public int addStateSet(int[] stateSet, Drawable drawable) {
        int index = f(drawable);
        stateSets.set(index, stateSet);
        return index;
    }

    /** Index of the first child whose state set matches the state, or -1. */
    public int m(int[] state) {
        for (int i = 0; i < stateSets.size(); i++) {
            if (StateSet.stateSetMatches(stateSets.get(i), state)) {
                return i;
            }
        }
        return -1;
    }

    Drawable child(int index) {
        return index >= 0 && index < children.size() ? children.get(index) : null;
    }

    /** Makes the state safe to change without affecting drawables sharing the source. */
    public void d() {
    }

    @Override
    public int getChangingConfigurations() {
        // Always 0 in this stub; the library state reports its own and its children's changing
        // configurations.
        return 0;
    }
}
