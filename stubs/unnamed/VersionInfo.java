// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Version info of a stored config: the SDK level and version name it was written for. */
public final class VersionInfo extends GeneratedMessageBase {
    public static final VersionInfo DEFAULT_INSTANCE = new VersionInfo();
    private static volatile MessageParser parser;
    public int bitField0;
    public int sdkVersion;
    public String versionName = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(VersionInfo.class, DEFAULT_INSTANCE);
    }

    private VersionInfo() {
    }

    /**
     * Unlike a generated protobuf-lite message, no case here returns a field schema for the
     * message.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new VersionInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (VersionInfo.class) {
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
