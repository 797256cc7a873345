// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Stored storage info of the device-protected (global) flag storage. */
public final class ProtoFlagState extends GeneratedMessageBase {
    public static final ProtoFlagState DEFAULT_INSTANCE = new ProtoFlagState();
    private static volatile MessageParser parser;
    public boolean enabled;
    public ProtoList featureList = ProtoList.EMPTY;
    public ByteString hash = ByteString.EMPTY;
    public String name = "";
    public ProtoList tags = ProtoList.EMPTY;
    public ProtoList labels = ProtoList.EMPTY;
    public int bits;
    public VersionInfo extraInfo;
    public boolean isValid;
    public boolean isSynced;
    public FlagMetadata metadata;
    /** Converts a stored storage-kind number to its StorageKind. */
    public static final ConvertedList.Converter DEFAULT_FEATURES = number -> StorageKind.forNumber(((Number) number).intValue());

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoFlagState.class, DEFAULT_INSTANCE);
    }

    private ProtoFlagState() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoFlagState();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProtoFlagState.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            // Build-message-info requests fall here and get null, unlike protobuf-lite generated
            // messages, which return their RawMessageInfo.
            default:
                return null;
        }
    }
}
