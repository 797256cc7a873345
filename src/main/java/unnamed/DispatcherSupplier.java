package unnamed;

public final class DispatcherSupplier implements Provider {
    private final int type;

    public DispatcherSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        // Type 0 supplies an OAuthController; any other value uses InstanceFactory.
        if (this.type != 0) {
            return InstanceFactory.create();
        }
        return OAuthController.create();
    }
}
