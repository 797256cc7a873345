/*
 * Casts the success result to Void and discards it; a result of another type throws
 * ClassCastException.
 */
package unnamed;

public final class VoidCallback2 implements SuccessListener {

    @Override
    public final void onSuccess(Object result) {
        Void ignored = (Void)result;
    }
}
