// Stand-in for androidx FragmentTransaction (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A batch of fragment operations (add, replace, remove) applied together on commit. */
public abstract class StackTransaction {
    static final int ADD = 1;
    static final int REPLACE = 2;
    static final int REMOVE = 3;

    /** One operation: what, which fragment, and the container view id. */
    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final String tag;

        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    final List<Op> ops = new ArrayList<>();
    public int transition;
    public boolean allowAddToBackStack = true;
    public boolean addToBackStack;
    public String backStackName;

    public StackTransaction add(int containerId, Fragment fragment, String tag) {
        ops.add(new Op(ADD, fragment, containerId, tag));
        return this;
    }

    public StackTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public StackTransaction replace(int containerId, Fragment fragment) {
        // Unlike androidx, which throws IllegalArgumentException when replace gets a zero
        // container id, this stub records the operation without a check.
        ops.add(new Op(REPLACE, fragment, containerId, null));
        return this;
    }

    public StackTransaction remove(Fragment fragment) {
        ops.add(new Op(REMOVE, fragment, 0, null));
        return this;
    }

    /** Forbids adding this transaction to the back stack. */
    public StackTransaction disallowBackStack() {
        if (addToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        allowAddToBackStack = false;
        return this;
    }

    public StackTransaction addToBackStack(String name) {
        if (!allowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        addToBackStack = true;
        backStackName = name;
        return this;
    }

    /** Applies the operations on the main thread soon. */
    public abstract int commit();

    /** Applies the operations now. */
    public abstract void commitNow();
}
