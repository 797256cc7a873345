/*
 * Adapts StatusCallback events to an Animator2 task: onComplete resolves it with null, and
 * onStatus fails it with a StatusException wrapping the reported status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class StatusCallback2 implements StatusCallback {
    private final Animator2 completionSource;

    public StatusCallback2(Animator2 completionSource)
    {
        this.completionSource = completionSource;
    }

    @Override
    public final void onComplete()
    {
        completionSource.setResult(null);
    }

    @Override
    public final void onStatus(Status status)
    {
        StatusException exception = new StatusException(status);
        completionSource.setException(exception);
    }
}
