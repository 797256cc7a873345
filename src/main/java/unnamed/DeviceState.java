/*
 * Holds a validation result as public mutable fields, with the pairing results starting as the
 * shared empty ProtoList. dynamicMethod uses the runtime's request numbers directly: 1 gives the
 * initialized flag, 3 the schema info, 4 a new instance, 5 a builder, 6 the default and 7 a parser
 * made once. Any other number returns null.
 */
package unnamed;

/**
 * App proto message: a model's validation result, as the console stores it and as the validator
 * builds it while testing: the phone's build, the app version, when it was completed, the firmware and
 * one result per test case.
 */
public final class DeviceState extends GeneratedMessageBase {
    public static final DeviceState DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public long deviceId;
    public AndroidBuildInfo androidBuildInfo;
    public String versionCode = "";
    public TimestampValue testCompletionTimestamp;
    public FirmwareInfo firmwareInfo;
    public ProtoList pairingResults = ProtoList.EMPTY;
    public int bitField;

    static {
        DEFAULT_INSTANCE = new DeviceState();
        GeneratedMessageBase.registerDefaultInstance(DeviceState.class, DEFAULT_INSTANCE);
    }

    private DeviceState() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // PairingResultProto is the only class that the schema info's object array
                // carries.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {PairingResultProto.class});
            case 4:
                return new DeviceState();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                MessageParser result = parser;
                // The volatile field is read again under the class lock, so two first callers
                // still share one parser.
                if (result == null) {
                    synchronized (DeviceState.class) {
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
