// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Flag snapshot request: header, snapshot name and device id. */
public final class ProtoFlagRequest extends GeneratedMessageBase {
    public static final ProtoFlagRequest DEFAULT_INSTANCE = new ProtoFlagRequest();
    private static volatile MessageParser parser;
    public int bits;
    public ProtoRequestHeader header;
    public String name = "";
    public String deviceId = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoFlagRequest.class, DEFAULT_INSTANCE);
    }

    private ProtoFlagRequest() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoFlagRequest();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProtoFlagRequest.class) {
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
