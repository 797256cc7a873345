/*
 * A generated lite proto message holding a version string and an input method number. The message
 * runtime calls dynamicMethod with an operation number to get the default instance, a new
 * instance, a builder or the parser. The static block registers the default instance before any of
 * these calls can run.
 */
package unnamed;

/** App proto message: Firmware version of the tested device and how it was entered. */
public final class FirmwareInfo extends GeneratedMessageBase {
    public static final FirmwareInfo DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public String version = "";
    public int inputMethod;

    static {
        DEFAULT_INSTANCE = new FirmwareInfo();
        GeneratedMessageBase.registerDefaultInstance(FirmwareInfo.class, DEFAULT_INSTANCE);
    }

    private FirmwareInfo() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new FirmwareInfo();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking on the volatile field builds one LazyMessageParser on
                // first use and shares it from then on.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FirmwareInfo.class) {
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
