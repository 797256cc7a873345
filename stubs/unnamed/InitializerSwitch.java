// Stand-in for an androidx.activity lazy-initializer lambda (outside library, not rebuilt here).
package unnamed;

/** Initializer of a lazy value, chosen by kind: 3 makes the back-dispatcher holder of a registry. */
public final class InitializerSwitch implements Function0 {
    private final Object owner;
    private final int kind;

    public InitializerSwitch(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return new CallbackHolder((OnBackCallbackRegistry) owner);
        }
        throw new IllegalArgumentException("Unknown initializer kind " + kind);
    }
}
