/*
 * A message type with no fields, registered with GeneratedMessageBase at class load. dynamicMethod
 * answers the runtime's requests for the shared default instance, a new instance, a builder,
 * field-less message info and one lazily created parser.
 */
package unnamed;

/** A scan event of the tag library's event log (an advertisement of a tag seen). */
public final class ScanEvent extends GeneratedMessageBase implements ProtoMessage {
    public static final ScanEvent DEFAULT_INSTANCE = new ScanEvent();
    public static final ScanEvent defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        GeneratedMessageBase.registerDefaultInstance(ScanEvent.class, DEFAULT_INSTANCE);
    }

    private ScanEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object noop) {
        // The request code is shifted down by one before matching, so code 1 answers the byte 1
        // and code 3 the message info; codes without a case throw UnsupportedOperationException.
        switch (method - 1) {
            case 0:  return (byte) 1;
            case 2:  return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:  return new ScanEvent();
            case 4:  return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:  return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER makes one parser for all threads;
                // the second read under the lock stops two threads from both creating it.
                MessageParser result = PARSER;
                if (result == null) {
                    synchronized (ScanEvent.class) {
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
