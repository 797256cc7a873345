/*
 * A generated message with one int field. dynamicMethod answers the message runtime's requests by
 * method number, sharing one default instance that is registered when the class loads.
 */
package unnamed;

/** App proto message: Console review status of a device model. */
public final class StatusInfo extends GeneratedMessageBase {
    public static final StatusInfo DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int statusType;

    static {
        DEFAULT_INSTANCE = new StatusInfo();
        GeneratedMessageBase.registerDefaultInstance(StatusInfo.class, DEFAULT_INSTANCE);
    }

    private StatusInfo() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                // Method 1 answers with the byte 1.
                return (byte) 1;
            case 3:
                // Message info built from the default instance, with an empty string and no
                // objects.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                // 4 makes a new empty message, 5 a builder based on the default instance, and 6
                // returns the shared default.
                return new StatusInfo();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile field lets most calls skip the lock, and
                // the second check inside the lock stops two threads from each creating a parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (StatusInfo.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // Any other method number returns null.
                return null;
        }
    }
}
