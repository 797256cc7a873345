// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Process details of an application-exit message. */
public final class ProcessDetails extends GeneratedMessageBase {
    public static final ProcessDetails DEFAULT_INSTANCE = new ProcessDetails();
    private static volatile MessageParser parser;
    public int bitField0;
    public String processName = "";
    public int importance;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProcessDetails.class, DEFAULT_INSTANCE);
    }

    private ProcessDetails() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // No branch here returns a description of the fields, unlike generated protobuf-lite code,
        // whose dynamicMethod also answers with the message's field info.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProcessDetails();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProcessDetails.class) {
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
