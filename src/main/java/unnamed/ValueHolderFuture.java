/*
 * Future that holds an attached value, used only to describe itself while pending. set is exposed
 * publicly.
 */
package unnamed;

public final class ValueHolderFuture extends FutureBase {

    Object value;

    public ValueHolderFuture(Object value) {
        this.value = value;
    }

    @Override
    public final String pendingToString() {
        Object value = this.value;
        if (value != null) {
            return value.toString();
        } else {
            return "";
        }
    }

    @Override
    protected final void clearValue() {
        // Drops the reference so the held value can be collected.
        this.value = null;
    }

    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }
}
