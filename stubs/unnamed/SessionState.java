// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Client sessions by client session id. */
public final class SessionState extends GeneratedMessageBase {
    public static final SessionState DEFAULT_INSTANCE = new SessionState();
    private static volatile MessageParser parser;
    public java.util.Map entries = java.util.Collections.emptyMap();

    static {
        GeneratedMessageBase.registerDefaultInstance(SessionState.class, DEFAULT_INSTANCE);
    }

    private SessionState() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SessionState();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SessionState.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // The message-info request falls to this default and gets null; generated
                // protobuf-lite code returns the message's field schema instead.
                return null;
        }
    }
}
