// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Exit reason details of an application-exit message. */
public final class ExitReason extends GeneratedMessageBase {
    public static final ExitReason DEFAULT_INSTANCE = new ExitReason();
    private static volatile MessageParser parser;
    public int bitField0;
    public int reason;
    public int status;
    public String description = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ExitReason.class, DEFAULT_INSTANCE);
    }

    private ExitReason() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Method 3 (case 2) has no case and yields null, where generated messages return their
        // field info.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ExitReason();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ExitReason.class) {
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
