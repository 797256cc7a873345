/*
 * Holds one device model's fields as public mutable state; the strings start empty and the
 * features list starts as the shared empty ProtoList. Features are stored as numbers and read back
 * through FEATURE_CONVERTER. ensureFeaturesIsMutable must run before any add, so the shared empty
 * list is never written. dynamicMethod answers the message runtime's numbered requests and makes
 * the parser only when it is first asked for.
 */
package unnamed;

/**
 * App proto message: a Fast Pair device model as the Nearby devices console describes it (ids, names,
 * notification and device types, TX power, keys, companion app, LE Audio and BLE spec configs and
 * its features).
 */
public final class DeviceModel extends GeneratedMessageBase {
    public static final DeviceModel DEFAULT_INSTANCE;
    public static final DeviceModel DEFAULT;
    /** Reads the stored feature numbers of {@link #features} as {@link FeatureType} values. */
    public static final ConvertedList.Converter FEATURE_CONVERTER = number -> FeatureType.forNumber((Integer) number);
    /**
     * These three converter names all refer to the one FEATURE_CONVERTER object.
     */
    public static final ConvertedList.Converter FEATURES_CONVERTER = FEATURE_CONVERTER;
    public static final ConvertedList.Converter featuresConverter = FEATURE_CONVERTER;
    public static final ConvertedList.Converter defaultFeatures = FEATURE_CONVERTER;
    private static volatile MessageParser parser;
    public long modelId;
    public long projectNumber;
    public int notificationType;
    public String imageUrl = "";
    public String name = "";
    public String intentUri = "";
    public int bleTxPowerLevel;
    public float triggerDistance;
    public AntiSpoofingKeys antiSpoofingKeys;
    public StatusInfo statusInfo;
    public int deviceType;
    public boolean assistantSupported;
    public boolean dataOnlyConnection;
    public String companyName = "";
    public String displayName = "";
    public int interactionType;
    public CompanionDetail companionDetail;
    public LeAudioConfig leAudioConfigs;
    public BleSpecConfig bleSpecConfigs;
    public ProtoList features = ProtoList.EMPTY;
    public int bitField;

    static {
        // The default is made and registered before DEFAULT takes it, so DEFAULT is never null
        // once the class has loaded.
        DEFAULT_INSTANCE = new DeviceModel();
        GeneratedMessageBase.registerDefaultInstance(DeviceModel.class, DEFAULT_INSTANCE);
        DEFAULT = DEFAULT_INSTANCE;
    }

    private DeviceModel() {}

    public String getName() {
        return name;
    }

    /** Makes the features list writable before a feature number is added. */
    public void ensureFeaturesIsMutable() {
        // An unmodifiable list, such as the ProtoList.EMPTY that every new message shares, is
        // swapped for a writable copy. A list that is already writable is kept, so repeated calls
        // copy at most once.
        if (!features.isModifiable()) {
            features = GeneratedMessageBase.mutableCopy(features);
        }
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        // Unlike DeviceEvent, the number is used unshifted: 1 gives the flag, 3 the info, 4 a new
        // instance, 5 a builder, 6 the default and 7 the parser. Request 2 and any unknown number
        // return null rather than throw.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new DeviceModel();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                MessageParser result = parser;
                // Double-checked on the volatile parser field, so only one LazyMessageParser is
                // ever published.
                if (result == null) {
                    synchronized (DeviceModel.class) {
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
