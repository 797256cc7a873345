/*
 * Protobuf-lite message with string, byte, long and list fields, served through the same
 * dynamicMethod dispatch as StorageEntry.
 */
package unnamed;

public final class StorageInfo extends GeneratedMessageBase implements ProtoMessage {
    public static final StorageInfo DEFAULT_INSTANCE = new StorageInfo();
    private static volatile MessageParser parser;
    public long action;
    public int bitField0_;
    public String configHash_ = "";
    public ByteString responseBytes = ByteString.EMPTY;
    public String config_ = "";
    /**
     * Starts as the shared ProtoList.EMPTY, never null, like the other defaulted fields.
     */
    public ProtoList entries = ProtoList.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(StorageInfo.class, DEFAULT_INSTANCE);
    }

    private StorageInfo() {
    }

    @Override
    public final Object dynamicMethod(int method, Object noop) {
        switch (method - 1) {
            case 0:  return (byte) 1;
            // Unlike the array in StorageEntry, this schema array also carries StorageEntry.class,
            // so the schema can refer to that message type.
            case 2:  return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", StorageEntry.class});
            case 3:  return new StorageInfo();
            case 4:  return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:  return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                // Double-checked locking on the class monitor with a volatile field creates at
                // most one parser, even when first calls happen concurrently.
                if (result == null) {
                    synchronized (StorageInfo.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
