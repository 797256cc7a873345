// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Flag snapshot written to shared storage: its config name, token bytes and flag entries. */
public final class SharedSnapshot extends GeneratedMessageBase {
    public static final SharedSnapshot DEFAULT = new SharedSnapshot();
    private static volatile MessageParser parser;
    public int bitField0;
    public String config_ = "";
    public ByteString responseBytes = ByteString.EMPTY;
    public ProtoList entries = ProtoList.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(SharedSnapshot.class, DEFAULT);
    }

    private SharedSnapshot() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SharedSnapshot();
            case 4:
                return new MessageBuilder(DEFAULT);
            case 5:
                return DEFAULT;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SharedSnapshot.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // Here the message-info request gets null, unlike generated protobuf-lite code,
                // which answers it with the field schema of the message.
                return null;
        }
    }
}
