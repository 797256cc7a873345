// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Crash report message: the throwable that caused the crash. */
public final class CrashReportProto extends GeneratedMessageBase {
    public static final CrashReportProto DEFAULT_INSTANCE = new CrashReportProto();
    private static volatile MessageParser parser;
    public int bitField0;
    public ThrowableProto cause;

    static {
        GeneratedMessageBase.registerDefaultInstance(CrashReportProto.class, DEFAULT_INSTANCE);
    }

    private CrashReportProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new CrashReportProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (CrashReportProto.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            // Building the message info falls to this default and gives null, so no field layout
            // describes cause, whereas a protobuf-lite message returns one for that call.
            default:
                return null;
        }
    }
}
