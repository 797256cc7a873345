// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Header of a flag snapshot request: read mode and channel. */
public final class ProtoRequestHeader extends GeneratedMessageBase {
    public static final ProtoRequestHeader DEFAULT_INSTANCE = new ProtoRequestHeader();
    private static volatile MessageParser parser;
    public int bits;
    public int mode;
    public int channel;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoRequestHeader.class, DEFAULT_INSTANCE);
    }

    private ProtoRequestHeader() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoRequestHeader();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProtoRequestHeader.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            // Build-message-info requests fall here and get null, unlike protobuf-lite generated
            // messages, which return their RawMessageInfo.
            default:
                return null;
        }
    }
}
