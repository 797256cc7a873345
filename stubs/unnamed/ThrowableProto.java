// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Crash message for one throwable: class name, message and stack frames. */
public final class ThrowableProto extends GeneratedMessageBase {
    public static final ThrowableProto DEFAULT_INSTANCE = new ThrowableProto();
    private static volatile MessageParser parser;
    public int bitField0;
    public String className = "";
    public String message = "";
    public ProtoList frames = ProtoList.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(ThrowableProto.class, DEFAULT_INSTANCE);
    }

    private ThrowableProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // No case answers the message-info request (2), so it falls to null; a generated
        // protobuf-lite message returns the description of its fields there.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ThrowableProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ThrowableProto.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                return null;
        }
    }
}
