// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Process record message: process name, second name and a timestamp. */
public final class TimestampedRecord extends GeneratedMessageBase {
    public static final TimestampedRecord DEFAULT_INSTANCE = new TimestampedRecord();
    private static volatile MessageParser parser;
    public int bitField0;
    public String primaryString = "";
    public String secondaryString = "";
    public long longValue;

    static {
        GeneratedMessageBase.registerDefaultInstance(TimestampedRecord.class, DEFAULT_INSTANCE);
    }

    private TimestampedRecord() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new TimestampedRecord();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (TimestampedRecord.class) {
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
