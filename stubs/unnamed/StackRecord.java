// Stand-in for androidx BackStackRecord (outside library, not rebuilt here).
package unnamed;

/** A fragment transaction of one fragment manager, which it can also undo from the back stack. */
public final class StackRecord extends StackTransaction {
    final FragmentManager manager;

    public StackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public int commit() {
        manager.enqueue(this);
        // This stub always returns 0, while androidx returns the back stack index when the
        // transaction is added to the back stack, and -1 otherwise.
        return 0;
    }

    @Override
    public void commitNow() {
        manager.execute(this);
    }
}
