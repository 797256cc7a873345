// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Metadata of the flag storage: whether shared snapshots are validated when read. */
public final class FlagMetadata extends GeneratedMessageBase {
    public static final FlagMetadata DEFAULT_INSTANCE = new FlagMetadata();
    private static volatile MessageParser parser;
    public int bitField0;
    public boolean validate;

    static {
        GeneratedMessageBase.registerDefaultInstance(FlagMetadata.class, DEFAULT_INSTANCE);
    }

    private FlagMetadata() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new FlagMetadata();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FlagMetadata.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            // Unhandled kinds give null here; protobuf lite generated code instead builds field
            // info for one kind and throws UnsupportedOperationException for unknown ones.
            default:
                return null;
        }
    }
}
