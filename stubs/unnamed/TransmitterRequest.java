// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Metric message handed to the transmitter: the timestamped record. */
public final class TransmitterRequest extends GeneratedMessageBase {
    public static final TransmitterRequest DEFAULT_INSTANCE = new TransmitterRequest();
    private static volatile MessageParser parser;
    public int bitField0;
    public TimestampedRecord record;

    static {
        GeneratedMessageBase.registerDefaultInstance(TransmitterRequest.class, DEFAULT_INSTANCE);
    }

    private TransmitterRequest() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new TransmitterRequest();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (TransmitterRequest.class) {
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
