/*
 * Implements an application-exit record as a message type that routes all its operations through
 * dispatch. A single default instance is built and registered when the class loads. dispatch then
 * returns, by operation code, the shared parser, a builder, a fresh instance, the default instance
 * or a RawMessageInfo, or it reads or writes the cached initialization byte.
 */
package unnamed;

public final class ApplicationExitProto extends GeneratedMessageBase implements ProtoMessage {
    public static final ApplicationExitProto DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int bitField0;
    public ProcessDetails processDetails;
    public long exitTimestamp;
    public long pssBytes;
    public long rssBytes;
    public long traceTimestamp;
    public int reason;
    public ExitReason exitReason;
    public int status;
    /**
     * Starts at 2. Only dispatch's default branch overwrites it, with 0 for a null argument and 1
     * otherwise, and code 1 returns it.
     */
    private byte memoizedIsInitialized = 2;
    public String processName = "";

    static {
        ApplicationExitProto applicationExitProto;
        DEFAULT_INSTANCE = applicationExitProto = new ApplicationExitProto();
        GeneratedMessageBase.registerDefaultInstance(ApplicationExitProto.class, applicationExitProto);
    }

    private ApplicationExitProto() {
    }

        @Override
        public final Object dispatch(int n, Object object) {
        Object object2;
        int n2 = 1;
        // Codes map through n minus one: 7 gives the parser, 6 the default instance, 5 a new
        // builder seeded from it (MultiTaskFunction relies on this), 4 a new empty instance and 3
        // the RawMessageInfo.
        switch (n - 1) {
            default: {
                if (object == null) {
                    n2 = 0;
                }
                this.memoizedIsInitialized = (byte)n2;
                return null;
            }
            case 6: {
                object2 = parser;
                if (object2 != null) return object2;
                // Double-checked locking on the volatile field means concurrent first calls all
                // end up sharing one LazyMessageParser.
                synchronized (ApplicationExitProto.class) {
                    object2 = parser;
                    if (object2 != null) return object2;
                    object2 = parser = new LazyMessageParser(DEFAULT_INSTANCE);
                    return object2;
                }
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ApplicationExitProto();
            }
            case 2: {
                object2 = new Object[]{"", "", "", "", "", "", "", "", "", ""};
                ApplicationExitProto applicationExitProto = DEFAULT_INSTANCE;
                return new RawMessageInfo(applicationExitProto, "", (Object[])object2);
            }
            // Code 1 falls out of the switch and returns the cached byte.
            case 0: 
        }
        return this.memoizedIsInitialized;
    }
}
