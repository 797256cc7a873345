/*
 * Utility methods with no shared state: one adds up ancestor elevations for a view, several check
 * preconditions, one counts UTF-8 bytes, several map small integer codes to names, and two parse
 * JSON into builder-made messages. parseDeviceModels reads a "devices" array or a single "device"
 * object and puts one DeviceModel per entry into a DeviceModelList. parseTestInfo reads a
 * "testInfo" object into one DeviceState keyed by its device id. Both parsers fill child builders
 * first, build them, and then set each built child on the parent with a presence bit in bitField.
 * They log failures under the tag "ApiUtilsJsonParserHelper" and skip the bad entry or return what
 * was gathered, rather than throwing.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.io.Serializable;
import java.lang.reflect.AccessibleObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; every method is static, and neither constructor does any work.
 */
public final class ApiUtils {

    public ApiUtils() {}

    /**
     * Sets the target's elevation to the summed elevation of the root view's ancestors, if the
     * target's elevation config is enabled, and notifies the target when the value changed.
     */
    public static void updateElevation(View rootView, ElevationTarget elevationTarget) {
        // With no config, or a disabled one, the method returns before walking the hierarchy, so
        // the stored elevation stays as it was and no callback fires.
        ElevationConfig config = elevationTarget.elevationState.config;
        if (config == null || !config.enabled) {
            return;
        }
        float elevation = 0;
        // The walk starts at the parent, so the root view's own elevation is not part of the sum.
        ViewParent parent = rootView.getParent();
        // Process current view group and their parent.
        while (parent instanceof View) {
            elevation += ((View) parent).getElevation();
            parent = parent.getParent();
        }
        ElevationState elevationState = elevationTarget.elevationState;
        // Floats are compared exactly, so onElevationChanged runs only when the new sum differs
        // from the stored one. Calling this again on an unchanged hierarchy produces no callback.
        if (elevationState.elevation != elevation) {
            // The new value is stored before the callback runs, so the target sees the updated
            // elevation when it is notified.
            elevationState.elevation = elevation;
            elevationTarget.onElevationChanged();
        }
    }

    /**
     * Helper method to parse a given string into a JsonValue.
     * 解析给定的字符串为Json对象。
     *
     * @param to_parse 要解析的字符串
     * @return JsonValue
     */
    public static JsonWriter parseValue(String to_parse) {
        // Delegates to JsonValueParser with the default options and false as the third argument;
        // any parse failure comes from that call.
        return JsonValueParser.parse(to_parse, ParseOptions.DEFAULT, false);
    }

    /**
     * Only type 1 gives a OneBasedFormatter. Every other value, including 0 and negatives, gives a
     * ZeroBasedFormatter, and both are created with 0.
     */
    static Preconditions createFormatter(int type) {
        if (type != 1) return new ZeroBasedFormatter(0);
        return new OneBasedFormatter(0);
    }

    /**
     * A false expression throws PreconditionException with no message; a true one returns at once.
     */
    public static void checkArgument(boolean expression) {
        if (expression) return;
        throw new PreconditionException();
    }

    public static void checkNotNull(Object reference) {
        // The argument array is empty, so lenientFormat has nothing to substitute into the
        // message. The array is allocated on every call, even when the reference is non-null.
        Object[] args = new Object[0];
        if (reference != null) return;
        throw new PreconditionException(Preconditions.lenientFormat("expected a non-null reference", args));
    }

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}. For a string,
     * this method is equivalent to {@code string.getBytes(UTF_8).length}.
     *
     * @throws IllegalArgumentException if {@code sequence} contains ill-formed UTF-16 (unpaired
     *     surrogates)
     */
    public static int utf8Length(CharSequence sequence) {
        int length = sequence.length();
        int extraBytes = 0;
        int index;
        // Skip the leading ASCII characters, each of them takes one byte.
        for (index = 0; index < length && sequence.charAt(index) < '\u0080'; index++) {
        }

        // Every char starts at one byte; the code below adds only the extra bytes beyond that one.
        int byteCount = length;
        while (index < length) {
            char current = sequence.charAt(index);
            if (current < '\u0800') {
                // Shift binds looser than minus, so this is (127 - current) >>> 31. It is 1 when
                // current is above 127 and 0 otherwise. For example, 0xE9 gives -106, whose sign
                // bit is 1, so the char costs two bytes in total. Chars up to 0x7F add nothing.
                byteCount += 127 - current >>> 31;
                index++;
                continue;
            }

            // Once a char of 0x800 or more is seen, this inner loop counts the rest of the
            // sequence in extraBytes and then breaks out of the outer while. Each char is
            // therefore visited once.
            int fullLength = sequence.length();
            for (; index < fullLength; index++) {
                char next = sequence.charAt(index);
                if (next < '\u0800') {
                    extraBytes += 127 - next >>> 31;
                } else {
                    // A char of 0x800 or more costs three bytes: one already counted plus two
                    // here. A surrogate pair also gets two here, and the low surrogate's own base
                    // byte brings the pair to four.
                    extraBytes += 2;
                    if (next >= '\ud800' && next <= '\udfff') {
                        // codePointAt returns the char itself when the char is not the high half
                        // of a valid pair. That covers a lone low surrogate and a high surrogate
                        // not followed by a low one, and both of those throw here.
                        if (Character.codePointAt(sequence, index) == next) {
                            // The message is built by describeIndex from the offending index and
                            // the text prefix.
                            throw new IllegalArgumentException(CommonUtils.describeIndex(index, "Unpaired surrogate at index "));
                        }

                        // Skips the low surrogate, so the extra-byte branch is not taken for it a
                        // second time. Its base byte is still part of length.
                        index++;
                    }
                }
            }
            byteCount += extraBytes;
            break;
        }

        // Int sums wrap modulo 2^32. The true count is at most three times length, which is under
        // 2^32 plus length, so a wrapped result always falls below length. Adding 4294967296
        // (2^32) puts the true count back into the message.
        if (byteCount < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (byteCount + 4294967296L));
        }

        return byteCount;
    }

    public static ValueSupplier wrapSerializable(ValueSupplier supplier) {
        // Suppliers that are already a PlainWrapper or SerializableWrapper come back unchanged, so
        // wrapping twice has no further effect.
        if(!(supplier instanceof PlainWrapper) && !(supplier instanceof SerializableWrapper)) {
            // The choice of wrapper follows whether the supplier itself implements Serializable.
            if(!(supplier instanceof Serializable)) {
                return new PlainWrapper(supplier);
            }

            return new SerializableWrapper(supplier);
        }

        return supplier;
    }

    /**
     * Maps 1, 2 and 3 to the three index names. Any other value returns the four-letter text
     * "null", not a null reference.
     */
    public static String indexTypeName(int index) {
        if(index != 1) {
            if(index != 2) {
                return index != 3 ? "null" : "INDEX_CASE";
            }

            return "INDEX_RIGHT_BUD";
        }

        return "INDEX_LEFT_BUD";
    }

    public static void checkNotZero(int value) {
        if(value != 0) {
            return;
        }

        // Throwing a null reference raises a NullPointerException under the Java language rules,
        // so a zero value fails with NPE and no message.
        throw null;
    }

    /**
     * Gets models data from json {@link JSONObject}.
     * 从{@link JSONObject}中获取模型数据。
     *
     * @param jsonObject 顶层json对象。
     * @return 从jsonObject到{@link DeviceModelList}的转换。
     */
    public static DeviceModelList parseDeviceModels(JSONObject jsonObject) {
        DeviceModelListBuilder modelListBuilder = new DeviceModelListBuilder();
        int modelNumber;
        boolean isJsonObjectValueModel;
        // "devices" is checked first, so when both keys are present the single "device" object is
        // ignored.
        if (jsonObject.has("devices")) {
            try {
                // If "devices" is not an array, the exception is logged and an empty list is
                // built, with no model parsed.
                modelNumber = jsonObject.getJSONArray("devices").length();
                isJsonObjectValueModel = false;
            } catch (JSONException e) {
                Log.e("ApiUtilsJsonParserHelper", "Get models size from json exception.", e);
                return modelListBuilder.build();
            }
        } else if (jsonObject.has("device")) {
            isJsonObjectValueModel = true;
            modelNumber = 1;
        } else {
            // When neither key is present, the result is an empty list, not an exception.
            Log.e("ApiUtilsJsonParserHelper", "Unknown jsonObject in getModelsDataFromJson.");
            return modelListBuilder.build();
        }
        // Each entry has its own try. A JSONException or IllegalArgumentException drops only that
        // entry, and later entries are still parsed.
        for (int i = 0; i < modelNumber; ++i) {
            try {
                JSONObject value;
                if (isJsonObjectValueModel) {
                    value = jsonObject.getJSONObject("device");
                } else {
                    // The array is fetched again on each pass; index i matches the length counted
                    // above.
                    value = jsonObject.getJSONArray("devices").getJSONObject(i);
                }
                final String id = value.getString("id");
                // The id arrives as a JSON string. A non-numeric id throws NumberFormatException,
                // an IllegalArgumentException, so the catch at the end skips the whole entry.
                long modelId = Long.parseLong(id);
                long projectNumber;
                try {
                    // A missing projectNumber becomes -1. A present but non-numeric one throws
                    // NumberFormatException, which this catch does not cover, so the whole entry
                    // is skipped.
                    projectNumber = Long.parseLong(value.getString("projectNumber"));
                } catch (JSONException e) {
                    Log.w("ApiUtilsJsonParserHelper", "Parse project number failed");
                    projectNumber = -1L;
                }
                // optJSONObject gives null when the key is absent or is not an object. The key
                // builder is then left at its defaults but is still built and attached further
                // down.
                JSONObject antiSpoofingKeysJson = value.optJSONObject("antiSpoofingKeyPair");
                final MessageBuilder antiSpoofingKeysBuilder =
                        AntiSpoofingKeys.DEFAULT_INSTANCE.createBuilder();
                if (antiSpoofingKeysJson != null) {
                    ByteString publicKey = ByteString.copyFromUtf8(antiSpoofingKeysJson.optString("publicKey"));
                    // Every direct field write in this method is preceded by this check. When the
                    // builder's instance reports it is not mutable, copyOnWrite runs first, so the
                    // write always lands on an instance that reports itself mutable.
                    if (!antiSpoofingKeysBuilder.instance.isMutable()) {
                        antiSpoofingKeysBuilder.copyOnWrite();
                    }
                    ((AntiSpoofingKeys) antiSpoofingKeysBuilder.instance).publicKey = publicKey;
                    ByteString privateKey = ByteString.copyFromUtf8(antiSpoofingKeysJson.optString("privateKey"));
                    if (!antiSpoofingKeysBuilder.instance.isMutable()) {
                        antiSpoofingKeysBuilder.copyOnWrite();
                    }
                    ((AntiSpoofingKeys) antiSpoofingKeysBuilder.instance).privateKey = privateKey;
                }
                JSONObject jsonStatusInfo = value.optJSONObject("status");
                MessageBuilder infoBuilder = StatusInfo.DEFAULT_INSTANCE.createBuilder();
                if (jsonStatusInfo != null) {
                    // A missing statusType counts as TYPE_UNSPECIFIED. Any text not in the switch
                    // throws IllegalArgumentException, and the catch at the end then drops the
                    // whole device. For example, PUBLISHED maps to 5 and is stored as 3.
                    String statusType = jsonStatusInfo.optString("statusType", "TYPE_UNSPECIFIED");
                    int statusTypeNumber;
                    switch (statusType) {
                        case "SUBMITTED":
                            statusTypeNumber = 4;
                            break;
                        case "PUBLISHED":
                            statusTypeNumber = 5;
                            break;
                        case "DRAFT":
                            statusTypeNumber = 3;
                            break;
                        case "REJECTED":
                            statusTypeNumber = 6;
                            break;
                        case "TYPE_UNSPECIFIED":
                            statusTypeNumber = 2;
                            break;
                        case "UNRECOGNIZED":
                            statusTypeNumber = 1;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    if (!infoBuilder.instance.isMutable()) {
                        infoBuilder.copyOnWrite();
                    }
                    // 1 stands for UNRECOGNIZED, the other numbers are shifted down by two.
                    ((StatusInfo) infoBuilder.instance).statusType =
                            statusTypeNumber == 1 ? EnumValues.unrecognized() : statusTypeNumber - 2;
                }
                // Features are read here but written last, after every scalar and child message is
                // set on the model.
                JSONArray jsonFeatures = value.optJSONArray("features");
                JSONObject jsonCompanionDetail = value.optJSONObject("companionDetail");
                MessageBuilder companionDetailBuilder = CompanionDetail.DEFAULT_INSTANCE.createBuilder();
                if (jsonCompanionDetail != null) {
                    // optString and optBoolean return their defaults for missing keys, so an
                    // object with some keys absent still fills every field.
                    String authority = jsonCompanionDetail.optString("authority");
                    if (!companionDetailBuilder.instance.isMutable()) {
                        companionDetailBuilder.copyOnWrite();
                    }
                    ((CompanionDetail) companionDetailBuilder.instance).authority = authority;
                    String certificateHash = jsonCompanionDetail.optString("certificateHash");
                    if (!companionDetailBuilder.instance.isMutable()) {
                        companionDetailBuilder.copyOnWrite();
                    }
                    ((CompanionDetail) companionDetailBuilder.instance).certificateHash = certificateHash;
                }
                // The four LeAudio fields are read independently; any one missing falls back to
                // its default without affecting the others.
                JSONObject jsonLeAudioConfigs = value.optJSONObject("leAudioConfigs");
                MessageBuilder leAudioConfigBuilder = LeAudioConfig.DEFAULT_INSTANCE.createBuilder();
                if (jsonLeAudioConfigs != null) {
                    boolean supportLeAudio = jsonLeAudioConfigs.optBoolean("supportLeAudio");
                    if (!leAudioConfigBuilder.instance.isMutable()) {
                        leAudioConfigBuilder.copyOnWrite();
                    }
                    ((LeAudioConfig) leAudioConfigBuilder.instance).supportLeAudio = supportLeAudio;
                    boolean isLeOnly = jsonLeAudioConfigs.optBoolean("isLeOnly");
                    if (!leAudioConfigBuilder.instance.isMutable()) {
                        leAudioConfigBuilder.copyOnWrite();
                    }
                    ((LeAudioConfig) leAudioConfigBuilder.instance).isLeOnly = isLeOnly;
                    boolean supportCtkdFromClassicToLe = jsonLeAudioConfigs.optBoolean("supportCtkdFromClassicToLe");
                    if (!leAudioConfigBuilder.instance.isMutable()) {
                        leAudioConfigBuilder.copyOnWrite();
                    }
                    ((LeAudioConfig) leAudioConfigBuilder.instance).supportCtkdFromClassicToLe = supportCtkdFromClassicToLe;
                    String bluetoothAllowlistName = jsonLeAudioConfigs.optString("bluetoothAllowlistName");
                    if (!leAudioConfigBuilder.instance.isMutable()) {
                        leAudioConfigBuilder.copyOnWrite();
                    }
                    ((LeAudioConfig) leAudioConfigBuilder.instance).bluetoothAllowlistName = bluetoothAllowlistName;
                }
                JSONObject jsonBleSpecConfigs = value.optJSONObject("bleSpecConfigs");
                MessageBuilder bleSpecConfigBuilder = BleSpecConfig.DEFAULT_INSTANCE.createBuilder();
                if (jsonBleSpecConfigs != null) {
                    boolean needBleDeviceSpec = jsonBleSpecConfigs.optBoolean("needBleDeviceSpec");
                    if (!bleSpecConfigBuilder.instance.isMutable()) {
                        bleSpecConfigBuilder.copyOnWrite();
                    }
                    ((BleSpecConfig) bleSpecConfigBuilder.instance).needBleDeviceSpec = needBleDeviceSpec;
                    boolean runtimeCheckBleDeviceSpec = jsonBleSpecConfigs.optBoolean("runtimeCheckBleDeviceSpec");
                    if (!bleSpecConfigBuilder.instance.isMutable()) {
                        bleSpecConfigBuilder.copyOnWrite();
                    }
                    ((BleSpecConfig) bleSpecConfigBuilder.instance).runtimeCheckBleDeviceSpec = runtimeCheckBleDeviceSpec;
                }
                // The model builder gets its scalar fields first. The child builders above are
                // built only when their results are set further down.
                MessageBuilder builder = DeviceModel.DEFAULT_INSTANCE.createBuilder();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).modelId = modelId;
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).projectNumber = projectNumber;
                int notificationType;
                // A missing notificationType is treated as 2, the same code as
                // NOTIFICATION_TYPE_UNSPECIFIED. An unknown text throws and drops the entry.
                if (value.has("notificationType")) {
                    String notificationTypeString = value.getString("notificationType");
                    switch (notificationTypeString) {
                        case "FAST_PAIR":
                            notificationType = 3;
                            break;
                        case "SMART_SETUP":
                            notificationType = 7;
                            break;
                        case "NEARBY_SETUP":
                            notificationType = 5;
                            break;
                        case "APP_LAUNCH":
                            notificationType = 4;
                            break;
                        case "FAST_PAIR_ONE":
                            notificationType = 6;
                            break;
                        case "UNRECOGNIZED":
                            notificationType = 1;
                            break;
                        case "NOTIFICATION_TYPE_UNSPECIFIED":
                            notificationType = 2;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                } else {
                    notificationType = 2;
                }
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).notificationType = CommonUtils.toNotificationTypeValue(notificationType);
                String imageUrl = value.optString("imageUrl");
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).imageUrl = imageUrl;
                String name = value.optString("name");
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).name = name;
                String intentUri = value.optString("intentUri");
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).intentUri = intentUri;
                // A missing or non-numeric bleTxPower is stored as Integer.MIN_VALUE rather than
                // 0.
                int bleTxPower = value.optInt("bleTxPower", Integer.MIN_VALUE);
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).bleTxPowerLevel = bleTxPower;
                // The fallback equals Float.MIN_VALUE, the smallest positive float, so the cast
                // keeps it exact. A missing or non-numeric distance is then stored as that value
                // rather than 0.
                float triggerDistance = (float) value.optDouble("triggerDistance", 1.401298464324817E-45);
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).triggerDistance = triggerDistance;
                AntiSpoofingKeys antiSpoofingKeys = (AntiSpoofingKeys) antiSpoofingKeysBuilder.build();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).antiSpoofingKeys = antiSpoofingKeys;
                ((DeviceModel) builder.instance).bitField |= 1;
                StatusInfo statusInfo = (StatusInfo) infoBuilder.build();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).statusInfo = statusInfo;
                ((DeviceModel) builder.instance).bitField |= 2;
                int deviceType;
                // A missing deviceType becomes 2, matching DEVICE_TYPE_UNSPECIFIED. Unlisted text
                // throws and drops the entry. The code is passed through
                // DeviceTypeValues.mapPriority before it is stored.
                if (value.has("deviceType")) {
                    String deviceTypeString = value.getString("deviceType");
                    switch (deviceTypeString) {
                        case "CHROME_OS":
                            deviceType = 14;
                            break;
                        case "STYLUS":
                            deviceType = 16;
                            break;
                        case "HEADPHONES":
                            deviceType = 3;
                            break;
                        case "LOCATOR_TAG":
                            deviceType = 13;
                            break;
                        case "SPEAKER":
                            deviceType = 4;
                            break;
                        case "BT_PORTABLE_PRINTER":
                            deviceType = 18;
                            break;
                        case "ANDROID_PHONE":
                            deviceType = 15;
                            break;
                        case "WEARABLE":
                            deviceType = 5;
                            break;
                        case "GLASS":
                            deviceType = 12;
                            break;
                        case "MOUSE":
                            deviceType = 19;
                            break;
                        case "OTHER":
                            deviceType = 8;
                            break;
                        case "DEVICE_TYPE_UNSPECIFIED":
                            deviceType = 2;
                            break;
                        case "UNRECOGNIZED":
                            deviceType = 1;
                            break;
                        case "AUTOMOTIVE":
                            deviceType = 7;
                            break;
                        case "HEARING_AID":
                            deviceType = 21;
                            break;
                        case "ANDROID_TV":
                            deviceType = 17;
                            break;
                        case "KEYBOARD":
                            deviceType = 20;
                            break;
                        case "INPUT_DEVICE":
                            deviceType = 6;
                            break;
                        case "ANDROID_AUTO":
                            deviceType = 11;
                            break;
                        case "TRUE_WIRELESS_HEADPHONES":
                            deviceType = 9;
                            break;
                        case "WEAR_OS":
                            deviceType = 10;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                } else {
                    deviceType = 2;
                }
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).deviceType = DeviceTypeValues.mapPriority(deviceType);
                boolean assistantSupported = value.optBoolean("assistantSupported");
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).assistantSupported = assistantSupported;
                boolean dataOnlyConnection = value.optBoolean("dataOnlyConnection");
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).dataOnlyConnection = dataOnlyConnection;
                String companyName = value.optString("companyName");
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).companyName = companyName;
                String displayName = value.optString("displayName");
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).displayName = displayName;
                int interactionType;
                // A missing interactionType becomes 2 and is stored as 0. For example,
                // NOTIFICATION maps to 4 and is stored as 2, while UNRECOGNIZED maps to 1 and
                // takes EnumValues.unrecognized().
                if (value.has("interactionType")) {
                    String interactionTypeString = value.getString("interactionType");
                    switch (interactionTypeString) {
                        case "NOTIFICATION":
                            interactionType = 4;
                            break;
                        case "AUTO_LAUNCH":
                            interactionType = 3;
                            break;
                        case "INTERACTION_TYPE_UNKNOWN":
                            interactionType = 2;
                            break;
                        case "UNRECOGNIZED":
                            interactionType = 1;
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                } else {
                    interactionType = 2;
                }
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).interactionType =
                        interactionType == 1 ? EnumValues.unrecognized() : interactionType - 2;
                CompanionDetail companionDetail = (CompanionDetail) companionDetailBuilder.build();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).companionDetail = companionDetail;
                ((DeviceModel) builder.instance).bitField |= 0x20;
                LeAudioConfig leAudioConfig = (LeAudioConfig) leAudioConfigBuilder.build();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).leAudioConfigs = leAudioConfig;
                ((DeviceModel) builder.instance).bitField |= 0x80;
                BleSpecConfig bleSpecConfig = (BleSpecConfig) bleSpecConfigBuilder.build();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ((DeviceModel) builder.instance).bleSpecConfigs = bleSpecConfig;
                ((DeviceModel) builder.instance).bitField |= 0x400;
                // With no features array the loop runs zero times and the feature list stays as
                // the builder left it.
                int featuresLength = jsonFeatures != null ? jsonFeatures.length() : 0;
                for (int j = 0; j < featuresLength; ++j) {
                    // Each string must match a FeatureType constant name exactly. An unknown name
                    // makes Enum.valueOf throw IllegalArgumentException, which drops the whole
                    // device, not just the feature.
                    FeatureType featureType = Enum.valueOf(FeatureType.class, jsonFeatures.getString(j));
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    DeviceModel model = (DeviceModel) builder.instance;
                    // The features list is made mutable before each append, so appends work on a
                    // list that can take them.
                    model.ensureFeaturesIsMutable();
                    model.features.addInt(featureType.getNumber());
                }
                DeviceModel deviceModel = (DeviceModel) builder.build();
                // The model is stored under the model id parsed above, which the built model
                // carries.
                modelListBuilder.putDevice(deviceModel.modelId, deviceModel);
            } catch (JSONException e2) {
                Log.e("ApiUtilsJsonParserHelper", "Get model's content from json exception.", e2);
            } catch (IllegalArgumentException e2) {
                Log.e("ApiUtilsJsonParserHelper", "Get model's content from json exception.", e2);
            }
        }
        return modelListBuilder.build();
    }

    /**
     * Collects the test info and the metrics logged during a device's pairing test.
     *
     * @param jsonObject 顶层json对象。
     * @return a map from the device id to its {@link DeviceState}.
     */
    public static Map parseTestInfo(JSONObject jsonObject) {
        // The map holds at most one entry, because only the single "testInfo" object is read.
        Map result = new HashMap<>();
        // Without "testInfo" the method returns the empty map.
        if (jsonObject.has("testInfo")) {
            try {
                // 实例化一个Builder对象
                MessageBuilder deviceStateBuilder = DeviceState.DEFAULT_INSTANCE.createBuilder();
                JSONObject deviceStateJson = jsonObject.getJSONObject("testInfo");
                // A non-numeric deviceId throws NumberFormatException. The outer catch covers only
                // JSONException and ParseException, so this error reaches the caller.
                long deviceId = Long.parseLong(deviceStateJson.getString("deviceId"));
                if (!deviceStateBuilder.instance.isMutable()) {
                    deviceStateBuilder.copyOnWrite();
                }
                ((DeviceState) deviceStateBuilder.instance).deviceId = deviceId;
                // androidBuildInfo and its three keys are required. Any missing one throws
                // JSONException, which the outer catch logs, and the map is returned empty.
                JSONObject deviceInfoJson = deviceStateJson.getJSONObject("androidBuildInfo");
                // 实例化一个Builder对象
                MessageBuilder infoBuilder = AndroidBuildInfo.DEFAULT_INSTANCE.createBuilder();
                String buildManufacturer = deviceInfoJson.getString("buildManufacturer");
                if (!infoBuilder.instance.isMutable()) {
                    infoBuilder.copyOnWrite();
                }
                ((AndroidBuildInfo) infoBuilder.instance).buildManufacturer = buildManufacturer;
                String buildDevice = deviceInfoJson.getString("buildDevice");
                if (!infoBuilder.instance.isMutable()) {
                    infoBuilder.copyOnWrite();
                }
                ((AndroidBuildInfo) infoBuilder.instance).buildDevice = buildDevice;
                String buildId = deviceInfoJson.getString("buildId");
                if (!infoBuilder.instance.isMutable()) {
                    infoBuilder.copyOnWrite();
                }
                ((AndroidBuildInfo) infoBuilder.instance).buildId = buildId;
                AndroidBuildInfo androidBuildInfo = (AndroidBuildInfo) infoBuilder.build();
                if (!deviceStateBuilder.instance.isMutable()) {
                    deviceStateBuilder.copyOnWrite();
                }
                ((DeviceState) deviceStateBuilder.instance).androidBuildInfo = androidBuildInfo;
                ((DeviceState) deviceStateBuilder.instance).bitField |= 1;
                String versionCode = deviceStateJson.getString("versionCode");
                if (!deviceStateBuilder.instance.isMutable()) {
                    deviceStateBuilder.copyOnWrite();
                }
                ((DeviceState) deviceStateBuilder.instance).versionCode = versionCode;
                // Parses timestamp information.
                // 解析时间戳息。
                String timestampString = deviceStateJson.getString("testCompletionTimestamp");
                // The offset search starts at 'T', so hyphens in the date part are never taken for
                // a negative offset.
                int timeStart = timestampString.indexOf('T');
                if (timeStart == -1) {
                    throw new ParseException("Failed to parse timestamp: invalid timestamp \""
                            + timestampString + "\"", 0);
                }
                // 'Z' is tried first, then '+', then '-'. The first one found after 'T' marks
                // where the offset starts.
                int offsetStart = timestampString.indexOf('Z', timeStart);
                if (offsetStart == -1) {
                    offsetStart = timestampString.indexOf('+', timeStart);
                }
                if (offsetStart == -1) {
                    offsetStart = timestampString.indexOf('-', timeStart);
                }
                if (offsetStart == -1) {
                    throw new ParseException("Failed to parse timestamp: missing valid timezone offset.", 0);
                }
                // dateTime holds everything before the offset. Any fractional seconds after '.'
                // are split off, so the date format only sees whole seconds.
                String dateTime = timestampString.substring(0, offsetStart);
                String fraction = "";
                int pointIndex = dateTime.indexOf('.');
                if (pointIndex != -1) {
                    String wholeSeconds = dateTime.substring(0, pointIndex);
                    fraction = dateTime.substring(pointIndex + 1);
                    dateTime = wholeSeconds;
                }
                // getTime is in milliseconds, and the integer division by 1000 drops the
                // sub-second part. Nanos come from the fraction instead.
                long seconds = ((SimpleDateFormat) TimestampFormat.DATE_FORMAT.get()).parse(dateTime).getTime() / 1000L;
                // With no fraction, nanos is 0 and parseNanos is not called.
                int nanos = fraction.isEmpty() ? 0 : TimestampFormat.parseNanos(fraction);
                if (timestampString.charAt(offsetStart) == 'Z') {
                    // After 'Z' nothing may follow; any trailing text throws ParseException.
                    if (timestampString.length() != offsetStart + 1) {
                        throw new ParseException("Failed to parse timestamp: invalid trailing data \""
                                + timestampString.substring(offsetStart) + "\"", 0);
                    }
                } else {
                    // The offset has the form "hh:mm" after the sign.
                    String offset = timestampString.substring(offsetStart + 1);
                    // The offset must have the form hh:mm. Without a colon, or with a non-numeric
                    // part, it throws ParseException, and the NumberFormatException is kept as the
                    // cause.
                    int colonIndex = offset.indexOf(':');
                    if (colonIndex == -1) {
                        throw new ParseException("Invalid offset value: ".concat(String.valueOf(offset)), 0);
                    }
                    String hours = offset.substring(0, colonIndex);
                    String minutes = offset.substring(colonIndex + 1);
                    long hoursInMinutes;
                    long offsetMinutes;
                    try {
                        hoursInMinutes = Long.parseLong(hours) * 60L;
                        offsetMinutes = Long.parseLong(minutes);
                    } catch (NumberFormatException e) {
                        ParseException parseException = new ParseException("Invalid offset value: "
                                .concat(String.valueOf(offset)), 0);
                        parseException.initCause(e);
                        throw parseException;
                    }
                    // For example, +05:30 gives (300 + 30) * 60 = 19800 seconds. A '+' offset is
                    // subtracted and a '-' offset added, which moves the local time to UTC.
                    long offsetSeconds = (hoursInMinutes + offsetMinutes) * 60L;
                    if (timestampString.charAt(offsetStart) == '+') {
                        seconds -= offsetSeconds;
                    } else {
                        seconds += offsetSeconds;
                    }
                }
                TimestampValue timestamp;
                try {
                    // An out-of-range value from createTimestamp is rethrown as ParseException
                    // with the original as its cause, so the outer catch handles it like any other
                    // timestamp error.
                    timestamp = TimestampFormat.createTimestamp(seconds, nanos);
                } catch (IllegalArgumentException e) {
                    ParseException parseException = new ParseException("Failed to parse timestamp "
                            + timestampString + " Timestamp is out of range.", 0);
                    parseException.initCause(e);
                    throw parseException;
                }
                if (!deviceStateBuilder.instance.isMutable()) {
                    deviceStateBuilder.copyOnWrite();
                }
                ((DeviceState) deviceStateBuilder.instance).testCompletionTimestamp = timestamp;
                ((DeviceState) deviceStateBuilder.instance).bitField |= 2;
                // firmwareInfo is optional. When present, its "version" is required, and a missing
                // version drops the whole test info because it is read outside the per-metric try.
                if (deviceStateJson.has("firmwareInfo")) {
                    JSONObject fwInfoJson = deviceStateJson.getJSONObject("firmwareInfo");
                    String enumString = fwInfoJson.optString("inputMethod", "INPUT_METHOD_UNSPECIFIED");
                    int num;
                    // Unlike parseDeviceModels, an unknown input method here does not throw. It
                    // logs a warning and falls back to 2, the unspecified code.
                    switch (enumString) {
                        case "MANUAL_ENTRY":
                            num = 4;
                            break;
                        case "AUTO_DETECTED":
                            num = 3;
                            break;
                        case "UNRECOGNIZED":
                            num = 1;
                            break;
                        case "INPUT_METHOD_UNSPECIFIED":
                            num = 2;
                            break;
                        default:
                            Log.w("ApiUtilsJsonParserHelper", CommonUtils.concat(enumString, "Unknown InputMethod value: "));
                            num = 2;
                            break;
                    }
                    MessageBuilder builder = FirmwareInfo.DEFAULT_INSTANCE.createBuilder();
                    String str5 = fwInfoJson.getString("version");
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    ((FirmwareInfo) builder.instance).version = str5;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    ((FirmwareInfo) builder.instance).inputMethod = DeviceTypeValues.mapPriority(num);
                    FirmwareInfo firmwareInfo = (FirmwareInfo) builder.build();
                    if (!deviceStateBuilder.instance.isMutable()) {
                        deviceStateBuilder.copyOnWrite();
                    }
                    ((DeviceState) deviceStateBuilder.instance).firmwareInfo = firmwareInfo;
                    ((DeviceState) deviceStateBuilder.instance).bitField |= 4;
                }
                // Without "metrics" the loop runs zero times, and the state is still built with
                // the fields above.
                JSONArray metrics = new JSONArray();
                int metricsLength;
                if (deviceStateJson.has("metrics")) {
                    metricsLength = deviceStateJson.getJSONArray("metrics").length();
                    metrics = deviceStateJson.getJSONArray("metrics");
                } else {
                    metricsLength = 0;
                }
                for (int i = 0; i < metricsLength; ++i) {
                    // Each metric has its own try, so a bad metric is logged and left out while
                    // the others are still added.
                    try {
                        JSONObject metricsJson = metrics.getJSONObject(i);
                        // 实例化一个Builder对象
                        MessageBuilder pairBuilder = PairingResultProto.DEFAULT_INSTANCE.createBuilder();
                        // name and testMessage are required for every metric; either one missing
                        // drops that metric.
                        String name = metricsJson.getString("name");
                        if (!pairBuilder.instance.isMutable()) {
                            pairBuilder.copyOnWrite();
                        }
                        ((PairingResultProto) pairBuilder.instance).name = name;
                        // A missing result defaults to TEST_RESULT_UNSPECIFIED. An unknown name
                        // throws IllegalArgumentException, which the catch below covers, so only
                        // this metric is left out.
                        TestResult testResult = Enum.valueOf(TestResult.class,
                                metricsJson.optString("result", TestResult.TEST_RESULT_UNSPECIFIED.name()));
                        if (!pairBuilder.instance.isMutable()) {
                            pairBuilder.copyOnWrite();
                        }
                        ((PairingResultProto) pairBuilder.instance).result = testResult.getNumber();
                        String testMessage = metricsJson.getString("testMessage");
                        if (!pairBuilder.instance.isMutable()) {
                            pairBuilder.copyOnWrite();
                        }
                        ((PairingResultProto) pairBuilder.instance).testMessage = testMessage;
                        // 当metricsJson中Message包含for key "distanceMetrics"时
                        if (metricsJson.has("distanceMetrics")) {
                            // All five distance fields are required once distanceMetrics is
                            // present; a missing one drops this metric.
                            JSONObject distanceJson = metricsJson.getJSONObject("distanceMetrics");
                            // 实例化一个Builder对象
                            MessageBuilder metricsBuilder = DistanceMetrics.DEFAULT_INSTANCE.createBuilder();
                            int estimatedTxPower = distanceJson.getInt("estimatedTxPower");
                            if (!metricsBuilder.instance.isMutable()) {
                                metricsBuilder.copyOnWrite();
                            }
                            ((DistanceMetrics) metricsBuilder.instance).estimatedTxPower = estimatedTxPower;
                            int rssiMax = distanceJson.getInt("rssiMax");
                            if (!metricsBuilder.instance.isMutable()) {
                                metricsBuilder.copyOnWrite();
                            }
                            ((DistanceMetrics) metricsBuilder.instance).rssiMax = rssiMax;
                            int rssiMean = distanceJson.getInt("rssiMean");
                            if (!metricsBuilder.instance.isMutable()) {
                                metricsBuilder.copyOnWrite();
                            }
                            ((DistanceMetrics) metricsBuilder.instance).rssiMean = rssiMean;
                            int rssiMin = distanceJson.getInt("rssiMin");
                            if (!metricsBuilder.instance.isMutable()) {
                                metricsBuilder.copyOnWrite();
                            }
                            ((DistanceMetrics) metricsBuilder.instance).rssiMin = rssiMin;
                            float rssiStandardDeviation = (float) distanceJson.getDouble("rssiStandardDeviation");
                            if (!metricsBuilder.instance.isMutable()) {
                                metricsBuilder.copyOnWrite();
                            }
                            ((DistanceMetrics) metricsBuilder.instance).rssiStandardDeviation = rssiStandardDeviation;
                            DistanceMetrics distanceMetrics = (DistanceMetrics) metricsBuilder.build();
                            if (!pairBuilder.instance.isMutable()) {
                                pairBuilder.copyOnWrite();
                            }
                            ((PairingResultProto) pairBuilder.instance).distanceMetrics = distanceMetrics;
                            ((PairingResultProto) pairBuilder.instance).bitField |= 1;
                        }
                        if (metricsJson.has("durationMetrics")) {
                            JSONObject durationJson = metricsJson.getJSONObject("durationMetrics");
                            // 实例化一个Builder对象
                            MessageBuilder metricsBuilder = DurationMetrics.DEFAULT_INSTANCE.createBuilder();
                            // Both durations go through DurationUtils.parse. Inside
                            // DurationMetrics, connectingDuration sets bit 2 and pairingDuration
                            // sets bit 1.
                            DurationValue connectingDuration = DurationUtils.parse(durationJson.getString("connectingDuration"));
                            if (!metricsBuilder.instance.isMutable()) {
                                metricsBuilder.copyOnWrite();
                            }
                            ((DurationMetrics) metricsBuilder.instance).connectingDuration = connectingDuration;
                            ((DurationMetrics) metricsBuilder.instance).bitField |= 2;
                            DurationValue pairingDuration = DurationUtils.parse(durationJson.getString("pairingDuration"));
                            if (!metricsBuilder.instance.isMutable()) {
                                metricsBuilder.copyOnWrite();
                            }
                            ((DurationMetrics) metricsBuilder.instance).pairingDuration = pairingDuration;
                            ((DurationMetrics) metricsBuilder.instance).bitField |= 1;
                            DurationMetrics durationMetrics = (DurationMetrics) metricsBuilder.build();
                            if (!pairBuilder.instance.isMutable()) {
                                pairBuilder.copyOnWrite();
                            }
                            ((PairingResultProto) pairBuilder.instance).durationMetrics = durationMetrics;
                            ((PairingResultProto) pairBuilder.instance).bitField |= 2;
                        }
                        // Results are appended in array order, and only for metrics that parsed
                        // fully.
                        deviceStateBuilder.addTestResult((PairingResultProto) pairBuilder.build());
                    } catch (JSONException | ParseException | IllegalArgumentException e1e) {
                        Log.e("ApiUtilsJsonParserHelper", "convertJsonToMetrics exception:", e1e);
                    }
                }
                // The key is the deviceId already written to the builder, so it matches the id
                // inside the built state.
                result.put(((DeviceState) deviceStateBuilder.instance).deviceId, (DeviceState) deviceStateBuilder.build());
                return result;
            } catch (JSONException | ParseException e) {
                // The put happens only after every step succeeds, so a failure here leaves the
                // returned map empty.
                Log.e("ApiUtilsJsonParserHelper", "collectModelsDataFromJason exception:", e);
            }
        }
        return result;
    }

    /**
     * Codes 1 to 6 have their own names. Every other value, including 0 and negatives, gives
     * "JSON_PARSER_ERROR".
     */
    public static String errorCodeName(final int code) {
        switch (code) {
            case 1:
                return "HTTP_STATUS_CODE";
            case 2:
                return "NO_ERROR";
            case 3:
                return "NO_NETWORK_OR_NEARBY_CONSOLE_DOWN";
            case 4:
                return "NO_PROJECT_FOUND";
            case 5:
                return "NO_MODEL_FOUND";
            case 6:
                return "VOLLEY_TIME_OUT";
            default:
                return "JSON_PARSER_ERROR";
        }
    }

    /**
     * Maps 1, 2 and 3 to NONE, USER and SYSTEM. Any other value returns the text "null".
     */
    public static String sourceName(int source) {
        if(source != 1) {
            if(source != 2) {
                return source != 3 ? "null" : "SYSTEM";
            }

            return "USER";
        }

        return "NONE";
    }

    /**
     * Maps 1, 2 and 3 to UNRECOGNIZED and the two curve names. Other values return the text
     * "null".
     */
    public static String curveName(int curve) {
        if(curve != 1) {
            if(curve != 2) {
                return curve != 3 ? "null" : "CURVE_SECP256R1";
            }

            return "CURVE_DEFAULT_SECP160R1";
        }

        return "UNRECOGNIZED";
    }

    public static String troubleshootingUrl(String page) {
        // page is appended as the fragment of a fixed troubleshooting address as-is, with no
        // escaping or checking.
        return "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat(page);
    }

    public static void writeJson(JsonWriter element, ObjectValue writer) throws java.io.IOException {
        // Passes writer first and element second; an IOException from the adapter reaches the
        // caller.
        JsonAdapters.INSTANCE.write(writer, element);
    }

    public static boolean canAccessMember(AccessibleObject accessibleObject, Object obj) {
        // The answer comes entirely from MemberAccessChecker.INSTANCE; nothing is cached here.
        return MemberAccessChecker.INSTANCE.canAccess(accessibleObject, obj);
    }

    /**
     * Returns the first code that is not 2, scanning in list order. For example, codes 2, 2, 5, 3
     * give 5. An empty list, or one where every code is 2, gives 1.
     */
    public static int firstResolved(List opts) {
        // The raw list is cast to OptionalResult elements; an element of another type fails with
        // ClassCastException during the loop.
        for (OptionalResult option : (List<OptionalResult>) opts) {
            int code = option.getCode();
            if (code != 2) {
                return code;
            }
        }

        return 1;
    }

    /**
     * The int argument is ignored; this constructor does the same as the no-argument one.
     */
    public ApiUtils(int i) {}
}
