/*
 * Its private constructor leaves the static field a as the only instance, so every caller receives
 * that same object.
 */
package unnamed;

/** Stateless callback instance read before the console models are loaded; it ignores what it gets. */
public final class PermissionCallback implements PermissionResultCallback {
    public static final PermissionCallback a = new PermissionCallback();

    private PermissionCallback() {}

    @Override
    public void onResult(Object value) {
    }
}
