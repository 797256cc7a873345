/*
 * A message type with no fields. Its dynamicMethod answers the message runtime's numbered requests
 * with the initialized flag, the schema info, a new instance, a builder, the shared default, or a
 * parser made on first demand.
 */
package unnamed;

/** A device event of the tag library's event log (connection and GATT activity with a tag). */
public final class DeviceEvent extends GeneratedMessageBase implements ProtoMessage {
    public static final DeviceEvent DEFAULT_INSTANCE = new DeviceEvent();
    public static final DeviceEvent defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        GeneratedMessageBase.registerDefaultInstance(DeviceEvent.class, DEFAULT_INSTANCE);
    }

    private DeviceEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object noop) {
        // The request number is shifted down by one, so request 1 lands on case 0 and request 7 on
        // case 6. Request 2, and anything past 7, reaches the default and throws.
        switch (method - 1) {
            case 0:  return (byte) 1;
            case 2:  return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:  return new DeviceEvent();
            case 4:  return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:  return DEFAULT_INSTANCE;
            case 6:
                MessageParser result = PARSER;
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read under the lock keeps two first callers from each publishing
                // their own.
                if (result == null) {
                    synchronized (DeviceEvent.class) {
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
