// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Crash message for one stack frame. */
public final class StackFrameProto extends GeneratedMessageBase {
    public static final StackFrameProto DEFAULT_INSTANCE = new StackFrameProto();
    private static volatile MessageParser parser;
    public int bitField0;
    public String className = "";
    public String methodName = "";
    public String fileName = "";
    public int lineNumber;

    static {
        GeneratedMessageBase.registerDefaultInstance(StackFrameProto.class, DEFAULT_INSTANCE);
    }

    private StackFrameProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new StackFrameProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (StackFrameProto.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            // The message-info request falls here and gives null in this stub, where generated
            // protobuf-lite code returns the layout of its fields.
            default:
                return null;
        }
    }
}
