// Stand-in for protobuf's well-known Duration message (outside library, not rebuilt here).
package unnamed;

/** Signed span of time as seconds and nanos (google.protobuf.Duration). */
public final class DurationValue extends GeneratedMessageBase implements ProtoMessage {
    public static final DurationValue DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public long seconds;
    public int nanos;

    static {
        DEFAULT_INSTANCE = new DurationValue();
        GeneratedMessageBase.registerDefaultInstance(DurationValue.class, DEFAULT_INSTANCE);
    }

    private DurationValue() {}

    static DurationValue of(long seconds, int nanos) {
        DurationValue value = new DurationValue();
        value.seconds = seconds;
        value.nanos = nanos;
        value.makeImmutable();
        return value;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The message info lists no fields, unlike the generated Duration, whose info
                // describes seconds and nanos.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DurationValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (DurationValue.class) {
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
