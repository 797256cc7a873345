/*
 * Message type with a single list of flags, backed by one default instance that is registered with
 * the base class when the class loads.
 */
package unnamed;

public final class ProtoFlagConfig extends GeneratedMessageBase implements ProtoMessage {
    public static final ProtoFlagConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public ProtoList flags = ProtoList.EMPTY;

    static {
        ProtoFlagConfig protoFlagConfig = new ProtoFlagConfig();
        DEFAULT_INSTANCE = protoFlagConfig;
        GeneratedMessageBase.registerDefaultInstance(ProtoFlagConfig.class, protoFlagConfig);
    }

    private ProtoFlagConfig() {}

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Dispatches on i - 1. Case 0 returns byte 1, case 2 builds the message info, case 3 makes
        // a new instance, case 4 a builder over the default, case 5 the default itself and case 6
        // the parser. Case 1 and any other value throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoFlagConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once with double-checked locking on the class, and
                // the volatile field makes the unlocked read see it once it is set.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoFlagConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
