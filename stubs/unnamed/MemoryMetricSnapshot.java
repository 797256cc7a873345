// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Metric snapshot holding one memory sample. */
public final class MemoryMetricSnapshot extends GeneratedMessageBase {
    public static final MemoryMetricSnapshot defaultInstance = new MemoryMetricSnapshot();
    private static volatile MessageParser parser;
    public int bitField;
    public MemorySample sample;

    static {
        GeneratedMessageBase.registerDefaultInstance(MemoryMetricSnapshot.class, defaultInstance);
    }

    private MemoryMetricSnapshot() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new MemoryMetricSnapshot();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (MemoryMetricSnapshot.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(defaultInstance);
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
