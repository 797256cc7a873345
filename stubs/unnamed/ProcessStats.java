// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Message describing the current process. */
public final class ProcessStats extends GeneratedMessageBase {
    public static final ProcessStats defaultInstance = new ProcessStats();
    private static volatile MessageParser parser;
    public int presenceBits;
    public long elapsedCpuTime;
    public boolean isDaemon;
    public int activeThreadCount;
    public int oomScoreAdj;
    public String componentName = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ProcessStats.class, defaultInstance);
    }

    private ProcessStats() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // No branch here returns a description of the fields, unlike generated protobuf-lite code,
        // whose dynamicMethod also answers with the message's field info.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProcessStats();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProcessStats.class) {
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
