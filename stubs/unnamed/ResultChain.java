// Stand-in for Play services' continueWithTask completion listener (outside library, not rebuilt here).
package unnamed;

/** Ends the target task as the task returned by the continuation ends. */
public final class ResultChain implements SuccessListener, FailureListener, CancelListener {
    public final ResultFunction function;
    public final MutableResultTask target;

    public ResultChain(ResultFunction function, MutableResultTask target) {
        this.function = function;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        target.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        target.setException(exception);
    }

    @Override
    public void onCanceled() {
        target.cancel();
    }
}
