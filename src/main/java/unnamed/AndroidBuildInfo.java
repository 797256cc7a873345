/*
 * Message type with three build strings, each starting empty, whose runtime behaviour comes from
 * dynamicMethod: the method number picks what is returned, from a fresh empty instance or a
 * builder to the shared default or the parser, and numbers without a case give null. The default
 * instance is built and registered when the class loads.
 */
package unnamed;

/** App proto message: Android build of the phone a console validation result was taken on. */
public final class AndroidBuildInfo extends GeneratedMessageBase {
    public static final AndroidBuildInfo DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public String buildManufacturer = "";
    public String buildDevice = "";
    public String buildId = "";

    static {
        // Built before registration so the registry never sees a null default; builders and the
        // parser all start from this instance.
        DEFAULT_INSTANCE = new AndroidBuildInfo();
        GeneratedMessageBase.registerDefaultInstance(AndroidBuildInfo.class, DEFAULT_INSTANCE);
    }

    private AndroidBuildInfo() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new AndroidBuildInfo();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile field is read once into a local, checked
                // again under the class lock and only then assigned, so at most one
                // LazyMessageParser is ever published and later calls skip the lock.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (AndroidBuildInfo.class) {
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
