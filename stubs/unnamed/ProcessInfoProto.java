// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Process info message: two names and a time. */
public final class ProcessInfoProto extends GeneratedMessageBase {
    public static final ProcessInfoProto DEFAULT_INSTANCE = new ProcessInfoProto();
    private static volatile MessageParser parser;
    public int bitField0;
    public String primaryString = "";
    public String secondaryString = "";
    public long longValue;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProcessInfoProto.class, DEFAULT_INSTANCE);
    }

    private ProcessInfoProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // No branch here returns a description of the fields, unlike generated protobuf-lite code,
        // whose dynamicMethod also answers with the message's field info.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProcessInfoProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProcessInfoProto.class) {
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
