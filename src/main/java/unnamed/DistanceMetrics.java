/*
 * Message with the RSSI statistics and estimated TX power of one result, held as public int and
 * float fields. The static block creates and registers one shared default instance. dynamicMethod
 * answers the message runtime's numbered requests: the initialized flag, schema info, a new
 * instance, a builder, the default instance or the parser. Any other number returns null.
 */
package unnamed;

/** App proto message: RSSI and TX power metrics of one pairing result. */
public final class DistanceMetrics extends GeneratedMessageBase {
    public static final DistanceMetrics DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int estimatedTxPower;
    public int rssiMax;
    public int rssiMean;
    public int rssiMin;
    public float rssiStandardDeviation;

    static {
        DEFAULT_INSTANCE = new DistanceMetrics();
        GeneratedMessageBase.registerDefaultInstance(DistanceMetrics.class, DEFAULT_INSTANCE);
    }

    private DistanceMetrics() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                // Always reports 1, so the runtime treats every instance as initialized.
                return (byte) 1;
            case 3:
                // Schema info with an empty info string and no field objects.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new DistanceMetrics();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DistanceMetrics.class) {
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
