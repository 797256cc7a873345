/*
 * Message with the pairing and connecting durations of one result, each held as a DurationValue.
 * The static block creates the default instance, registers it and then points DEFAULT at the same
 * object. dynamicMethod answers the runtime's numbered requests with the initialized flag, schema
 * info, a new instance, a builder, the default instance or the lazily made parser, and returns
 * null for any other number.
 */
package unnamed;

/** App proto message: Pairing and connecting durations of one pairing result. */
public final class DurationMetrics extends GeneratedMessageBase {
    public static final DurationMetrics DEFAULT_INSTANCE;
    public static final DurationMetrics DEFAULT;
    private static volatile MessageParser parser;
    public DurationValue pairingDuration;
    public DurationValue connectingDuration;
    public int bitField;

    static {
        DEFAULT_INSTANCE = new DurationMetrics();
        GeneratedMessageBase.registerDefaultInstance(DurationMetrics.class, DEFAULT_INSTANCE);
        // DEFAULT is assigned after registration, so both names hold the same registered instance.
        DEFAULT = DEFAULT_INSTANCE;
    }

    private DurationMetrics() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new DurationMetrics();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking under the class lock, so the parser is created at most
                // once even when threads race.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DurationMetrics.class) {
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
