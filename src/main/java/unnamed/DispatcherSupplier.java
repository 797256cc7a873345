package unnamed;

public final class DispatcherSupplier implements Provider {
    private final int type;

    public DispatcherSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        // Type 0 supplies the IO dispatcher; any other value the default dispatcher.
        if (this.type != 0) {
            return DispatcherProvider.defaultDispatcher;
        }
        return IoDispatcher.instance;
    }
}
