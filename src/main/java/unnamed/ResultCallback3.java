/*
 * Routes API errors to the view model that made the request. The sandbox constructor stores the id
 * set in first, the model id in second and the view model in third. The console constructor stores
 * the id in first and the view model in second.
 */
package unnamed;

import java.util.Set;

public final class ResultCallback3 implements ApiErrorListener {
    public final Object first;
    public final Object second;
    public final Object third;
    private final int kind;

    public ResultCallback3(String modelId, SandboxViewModel sandboxViewModel, Set set, int i) {
        this.kind = i;
        this.second = modelId;
        this.third = sandboxViewModel;
        this.first = set;
    }

    public ResultCallback3(String str, ConsoleViewModel consoleViewModel, PermissionResultCallback permissionResultCallback, int i) {
        this.kind = i;
        this.first = str;
        this.second = consoleViewModel;
        this.third = permissionResultCallback;
    }

    @Override
    public final void onError(ApiError error) {
        // Kind 0 also removes the model id from the sandbox's pending set, so a later scan hit can
        // request it again.
        if (this.kind != 0) {
            Object obj = this.second;
            ((ConsoleViewModel) obj).showError(error);
            return;
        }
        ((SandboxViewModel) this.third).showError(error);
        ((Set) this.first).remove(this.second);
    }
}
