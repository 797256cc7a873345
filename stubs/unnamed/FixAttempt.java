// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

/** Report of one fix attempt: the fix type and the fixer id. */
public final class FixAttempt extends GeneratedMessageBase {
    public static final FixAttempt defaultInstance = new FixAttempt();
    private static volatile MessageParser parser;
    public int bitField0;
    public int type;
    public String uuid = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(FixAttempt.class, defaultInstance);
    }

    private FixAttempt() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new FixAttempt();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FixAttempt.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            // Message-info building (index 2) falls through to here and gives null, unlike
            // protobuf-lite generated messages, which return their field schema.
            default:
                return null;
        }
    }
}
