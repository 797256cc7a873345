package unnamed;

/** Chain step; kind 20 hands on the captured ProvisionData once the verification has finished. */
public final class DataMapper implements Callback2 {
    private final Object value;
    private final int kind;

    public DataMapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 20:
                return (ProvisionData) value;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
