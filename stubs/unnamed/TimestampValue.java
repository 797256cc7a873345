// Stand-in for protobuf's well-known Timestamp message (outside library, not rebuilt here).
package unnamed;

/** Point in time as seconds and nanos since the Unix epoch (google.protobuf.Timestamp). */
public final class TimestampValue extends GeneratedMessageBase implements ProtoMessage {
    public static final TimestampValue DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public long seconds;
    public int nanos;

    static {
        DEFAULT_INSTANCE = new TimestampValue();
        GeneratedMessageBase.registerDefaultInstance(TimestampValue.class, DEFAULT_INSTANCE);
    }

    private TimestampValue() {}

    static TimestampValue of(long seconds, int nanos) {
        TimestampValue value = new TimestampValue();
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
                // The info string is empty with no field objects, so no fields are described; the
                // generated Timestamp describes its seconds and nanos fields here.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TimestampValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (TimestampValue.class) {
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
