/*
 * Message type holding a public and a private key as ByteStrings, with dynamicMethod mapping
 * method numbers to a fresh instance, a builder, the registered default or the shared parser, and
 * returning null for any other number.
 */
package unnamed;

/** App proto message: Anti-spoofing key pair of a device model from the console. */
public final class AntiSpoofingKeys extends GeneratedMessageBase {
    public static final AntiSpoofingKeys DEFAULT_INSTANCE;
    public static final AntiSpoofingKeys DEFAULT;
    private static volatile MessageParser parser;
    public ByteString publicKey = ByteString.EMPTY;
    public ByteString privateKey = ByteString.EMPTY;

    static {
        DEFAULT_INSTANCE = new AntiSpoofingKeys();
        GeneratedMessageBase.registerDefaultInstance(AntiSpoofingKeys.class, DEFAULT_INSTANCE);
        // Set after registration and the same object as DEFAULT_INSTANCE, so either name gives the
        // registered default.
        DEFAULT = DEFAULT_INSTANCE;
    }

    private AntiSpoofingKeys() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new AntiSpoofingKeys();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // The volatile field is read once; only when it is still null under the class lock
                // is a parser created, so concurrent first calls share one instance.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (AntiSpoofingKeys.class) {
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
