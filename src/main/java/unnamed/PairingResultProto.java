/*
 * Holds the result of one test case as plain public fields, and answers numbered dynamicMethod
 * requests from GeneratedMessageBase. Requests 1, 3, 4, 5, 6 and 7 give, in turn, the byte 1, a
 * RawMessageInfo, a fresh instance, a builder, the shared default and the lazily made parser. Any
 * other number gives null. The static block creates the default instance and registers it under
 * this class, and DEFAULT then names that same object.
 */
package unnamed;

/** App proto message: Result of one test case in a validation result: name, verdict, message, log and metrics. */
public final class PairingResultProto extends GeneratedMessageBase {
    public static final PairingResultProto DEFAULT_INSTANCE;
    public static final PairingResultProto DEFAULT;
    private static volatile MessageParser parser;
    public String name = "";
    public int result;
    public String testMessage = "";
    public String testLog = "";
    public DistanceMetrics distanceMetrics;
    public DurationMetrics durationMetrics;
    public int bitField;

    static {
        DEFAULT_INSTANCE = new PairingResultProto();
        GeneratedMessageBase.registerDefaultInstance(PairingResultProto.class, DEFAULT_INSTANCE);
        DEFAULT = DEFAULT_INSTANCE;
    }

    /**
     * The constructor is private, so new objects come only from the static block or from
     * dynamicMethod case 4.
     */
    private PairingResultProto() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        // The arg parameter is never read, so each case depends only on the method number.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new PairingResultProto();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // This is double-checked locking on the volatile field. The first read skips the
                // lock once a parser exists, and the second read under the class lock makes racing
                // first callers share one LazyMessageParser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (PairingResultProto.class) {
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
