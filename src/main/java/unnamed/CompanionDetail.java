/*
 * Message class with two string fields that answers the message runtime's requests through
 * dynamicMethod, keyed by number. A single default instance is created and registered in the
 * static block, and the parser is created lazily on first request.
 */
package unnamed;

/** App proto message: Companion-app detail of a device model. */
public final class CompanionDetail extends GeneratedMessageBase {
    public static final CompanionDetail DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public String authority = "";
    public String certificateHash = "";

    static {
        DEFAULT_INSTANCE = new CompanionDetail();
        GeneratedMessageBase.registerDefaultInstance(CompanionDetail.class, DEFAULT_INSTANCE);
    }

    private CompanionDetail() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new CompanionDetail();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile field lets the unlocked read see a fully
                // published parser, and the second check under the class lock ensures only one
                // parser is ever created.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (CompanionDetail.class) {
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
