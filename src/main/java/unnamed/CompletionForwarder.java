/*
 * Listener that copies a finished ResultTask's outcome into a ValueHolderFuture as a cancellation,
 * a value or an exception.
 */
package unnamed;

public final class CompletionForwarder implements CompleteListener {
    public final ValueHolderFuture future;

    public CompletionForwarder(ValueHolderFuture valueHolderFuture) {
        this.future = valueHolderFuture;
    }

    @Override
    public final void onComplete(ResultTask result) {
        // The cast assumes every result passed in is a MutableResultTask; any other type throws
        // ClassCastException.
        if (!((MutableResultTask)result).canceled) {
            if (result.isSuccess()) {
                this.future.set(result.getValue());
            } else {
                Exception e =
                    result.getException();
                // A failed task must carry an exception; a missing one is treated as an illegal
                // state, not a silent success.
                if (e == null) {
                    throw new IllegalStateException();
                } else {
                    this.future.setException(e);
                }
            }
        } else {
            this.future.cancel(false);
        }
    }
}
