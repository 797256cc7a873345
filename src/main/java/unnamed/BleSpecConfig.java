/*
 * Message type with two boolean flags, both false until set, whose dynamicMethod returns the byte
 * 1, message info, a new instance, a builder, the default or the parser depending on the method
 * number, and null for any other number.
 */
package unnamed;

/** App proto message: BLE spec requirements of a device model. */
public final class BleSpecConfig extends GeneratedMessageBase {
    public static final BleSpecConfig DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public boolean needBleDeviceSpec;
    public boolean runtimeCheckBleDeviceSpec;

    static {
        // The instance registered here is the one case 6 returns and the one builders and the
        // parser start from.
        DEFAULT_INSTANCE = new BleSpecConfig();
        GeneratedMessageBase.registerDefaultInstance(BleSpecConfig.class, DEFAULT_INSTANCE);
    }

    private BleSpecConfig() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new BleSpecConfig();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Checked once without the lock and once with it, so only the first caller to find
                // the field null creates the parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (BleSpecConfig.class) {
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
