/*
 * Protobuf-lite message for one storage entry; the runtime obtains its schema, instances, builder
 * and parser through dynamicMethod.
 */
package unnamed;

public final class StorageEntry extends GeneratedMessageBase implements ProtoMessage {
    public static final StorageEntry DEFAULT_INSTANCE = new StorageEntry();
    private static volatile MessageParser PARSER;
    public int bitField0_;
    public Object value_;
    public int valueCase_ = 0;
    public String text_ = "";

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already non-null when
        // it is registered.
        GeneratedMessageBase.registerDefaultInstance(StorageEntry.class, DEFAULT_INSTANCE);
    }

    private StorageEntry() {
    }

    @Override
    public final Object dynamicMethod(int method, Object noop) {
        // Dispatches on method - 1: 0 returns the initialized marker 1; 2 to 5 return the schema,
        // a new instance, a builder and the default; 6 returns the parser. Other values reach
        // throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:  return (byte) 1;
            case 2:  return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:  return new StorageEntry();
            case 4:  return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:  return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = PARSER;
                if (result == null) {
                    synchronized (StorageEntry.class) {
                        result = PARSER;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
