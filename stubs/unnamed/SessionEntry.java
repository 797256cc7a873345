// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** One client session: its current instance id and every instance id seen. */
public final class SessionEntry extends GeneratedMessageBase {
    public static final SessionEntry DEFAULT_INSTANCE = new SessionEntry();
    private static volatile MessageParser parser;
    public int bitField0;
    public String instanceId = "";
    public ProtoList instanceIds = ProtoList.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(SessionEntry.class, DEFAULT_INSTANCE);
    }

    private SessionEntry() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SessionEntry();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SessionEntry.class) {
                        result = parser;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // The message-info request lands here and gets null, unlike generated
                // protobuf-lite code, which returns the field schema for it.
                return null;
        }
    }
}
