/*
 * Message with one field, the time of an entry, whose presence is tracked in bit 1 of bitField.
 * applyDefaults stamps the current wall-clock time and sets that bit. dynamicMethod serves the
 * runtime's numbered requests through a switch shifted by one, and throws
 * UnsupportedOperationException for any number it does not handle.
 */
package unnamed;

/** When an entry of the tag library's event log happened. */
public final class EventMetadata extends GeneratedMessageBase implements ProtoMessage {
    public static final EventMetadata DEFAULT_INSTANCE = new EventMetadata();
    public static final EventMetadata defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public int bitField;
    /** Wall-clock time of the entry in milliseconds. */
    public long timestampMillis;

    static {
        GeneratedMessageBase.registerDefaultInstance(EventMetadata.class, DEFAULT_INSTANCE);
    }

    private EventMetadata() {
    }

    /** Stamps the metadata with the current time. */
    public static void applyDefaults(EventMetadata metadata) {
        metadata.timestampMillis = System.currentTimeMillis();
        // Marks the timestamp as present, so it counts as set even when its value is 0.
        metadata.bitField |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, Object noop) {
        // The switch is on method - 1, so case 0 is request 1 and case 6 is request 7, the parser.
        switch (method - 1) {
            case 0:  return (byte) 1;
            // The object array names the two fields behind the schema: the presence bits and the
            // timestamp.
            case 2:  return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField", "timestampMillis"});
            case 3:  return new EventMetadata();
            case 4:  return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:  return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so only one parser is ever
                // created.
                MessageParser result = PARSER;
                if (result == null) {
                    synchronized (EventMetadata.class) {
                        result = PARSER;
                        if (result == null) {
                            result = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
