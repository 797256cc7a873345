/*
 * Routes one value to the owner by kind, casting owner and value to the types that kind expects. A
 * wrong owner type fails with ClassCastException, and an unknown kind throws
 * IllegalStateException.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.ConsoleActivity;

/**
 * One-argument callbacks picked by kind: 10 hands a fetched device model to the console screen;
 * 13 to 18 report the encryption and response-parsing errors of the passkey tasks as warnings.
 */
public final class Action3 implements PermissionResultCallback {
    private final Object owner;
    private final int kind;

    public Action3(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 10:
                ((ConsoleActivity) owner).onDeviceModelFetched((DeviceModel) value);
                return;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            // Kinds 13 to 18 take the same path; nothing here tells them apart.
            case 18:
                ((BaseModuleTask) owner).logFailure((String) value);
                return;
            default:
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }
}
