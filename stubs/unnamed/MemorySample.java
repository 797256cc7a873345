// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Stored storage info of the flag storage; also a timestamped memory sample of the metric snapshot. */
public final class MemorySample extends GeneratedMessageBase {
    public static final MemorySample DEFAULT_INSTANCE = new MemorySample();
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
    public int bitField;
    public long timestampMillis;
    /** Converts a stored storage-kind number to its StorageKind. */
    public static final ConvertedList.Converter DEFAULT_FEATURES = number -> StorageKind.forNumber(((Number) number).intValue());
    public static final MemorySample defaultInstance = DEFAULT_INSTANCE;

    static {
        GeneratedMessageBase.registerDefaultInstance(MemorySample.class, DEFAULT_INSTANCE);
    }

    private MemorySample() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new MemorySample();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (MemorySample.class) {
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
