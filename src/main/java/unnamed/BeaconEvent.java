/*
 * Message type for one event log entry whose event field holds one of two message types, with
 * eventCase telling which, plus its metadata. dynamicMethod shifts the method number down by one
 * before switching, so its cases answer the same numbers as the other messages; numbers without a
 * case throw UnsupportedOperationException instead of returning null.
 */
package unnamed;

/** An entry of the tag library's event log: a scan event (event case 1) or a device event (case 3), with its metadata. */
public final class BeaconEvent extends GeneratedMessageBase implements ProtoMessage {
    /**
     * Created in the field initializer, which runs before the static block registers it.
     */
    public static final BeaconEvent DEFAULT_INSTANCE = new BeaconEvent();
    public static final BeaconEvent defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public int bitField;
    /** The ScanEvent or DeviceEvent of the entry. */
    public Object event;
    public int eventCase;
    public EventMetadata metadata;

    static {
        GeneratedMessageBase.registerDefaultInstance(BeaconEvent.class, DEFAULT_INSTANCE);
    }

    private BeaconEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object noop) {
        // For example method 7 becomes case 6 and returns the shared parser, while method 2
        // becomes case 1, which has no branch and throws.
        switch (method - 1) {
            case 0:  return (byte) 1;
            case 2:  return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"event", "eventCase", "metadata", ScanEvent.class, DeviceEvent.class});
            case 3:  return new BeaconEvent();
            case 4:  return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:  return DEFAULT_INSTANCE;
            case 6:
                // Lazy creation under the class lock with a second null check, so every caller
                // gets the same parser.
                MessageParser result = PARSER;
                if (result == null) {
                    synchronized (BeaconEvent.class) {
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
