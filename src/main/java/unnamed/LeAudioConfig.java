/*
 * Holds four plain fields with no-value defaults and answers the base class's dynamicMethod
 * requests by number. Those requests cover the shared default instance, fresh instances, builders
 * and one lazily made parser.
 */
package unnamed;

/** App proto message: LE Audio support of a device model. */
public final class LeAudioConfig extends GeneratedMessageBase {
    public static final LeAudioConfig DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public boolean supportLeAudio;
    public boolean isLeOnly;
    public boolean supportCtkdFromClassicToLe;
    public String bluetoothAllowlistName = "";

    static {
        // The default instance is built and registered when the class loads, so it exists before
        // cases 3, 5 and 6 hand it out.
        DEFAULT_INSTANCE = new LeAudioConfig();
        GeneratedMessageBase.registerDefaultInstance(LeAudioConfig.class, DEFAULT_INSTANCE);
    }

    private LeAudioConfig() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new LeAudioConfig();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile field lets the unlocked read see a fully
                // built parser, and the second read under the lock stops two threads from both
                // creating one.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (LeAudioConfig.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            // Unhandled numbers, including 2, return null.
            default:
                return null;
        }
    }
}
