package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;

import java.util.Collection;

/**
 * Static helpers of the validator's test lists: immutable copies of the lists and the device
 * model proto carried in a Bundle.
 */
public final class FlagRegistry {
    private static final String EXTRA_DEVICE_MODEL_DATA =
            "com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_MODEL_DATA";

    private FlagRegistry() {
    }

    public static ImmutableList toImmutableList(Collection items) {
        return ImmutableList.copyOf(items);
    }

    /** The locator-tag tests of the registry (category 2) that can run. */
    public static ImmutableList getSpotTests() {
        return PairStageTimeRecorder.getInstance().getTests(ImmutableList.of(2), ImmutableList.of(0));
    }

    /**
     * Reads the proto put under EXTRA_DEVICE_MODEL_DATA (a Bundle holding it as "protoparsers"):
     * the message itself when it travelled in memory, else parsed from its bytes. A missing entry
     * throws NullPointerException, bytes that do not parse ProtoParseException.
     */
    public static ProtoMessage parseProto(Bundle extras, GeneratedMessageBase defaultInstance,
            ExtensionRegistry registry) {
        Bundle wrapper = (Bundle) extras.getParcelable(EXTRA_DEVICE_MODEL_DATA);
        Parcelable parcelable = wrapper.getParcelable("protoparsers");
        ProtoParsers$InternalDontUse holder = (ProtoParsers$InternalDontUse) parcelable;
        if (holder.b != null && defaultInstance.getClass().isInstance(holder.b)) {
            return holder.b;
        }
        return GeneratedMessageBase.parseFrom(defaultInstance, holder.a);
    }

    public static ProtoMessage parseFromBundle(Bundle extras, GeneratedMessageBase defaultInstance,
            ExtensionRegistry registry) {
        return parseProto(extras, defaultInstance, registry);
    }

    /** Names of the V2V service's callback events 1 to 11, in event order. */
    private static final String[] CALLBACK_EVENTS = {
        "CALLBACK_CONNECTED",
        "CALLBACK_DISCONNECTED",
        "CALLBACK_SEND_FAILED",
        "CALLBACK_SEND_SUCCEEDED",
        "CALLBACK_DISCOVERY_TIMEOUT",
        "CALLBACK_DISCOVERY_NOT_ALLOWED",
        "CALLBACK_ADVERTISING_TIMEOUT",
        "CALLBACK_ADVERTISING_NOT_ALLOWED",
        "CALLBACK_MESSAGE_RECEIVED",
        "CALLBACK_NEARBY_FAILURE",
        "CALLBACK_NOT_CONNECTED",
    };

    /** The name a callback event travels under in the service's messages. */
    public static String eventName(int event) {
        return event >= 1 && event <= CALLBACK_EVENTS.length ? CALLBACK_EVENTS[event - 1] : "CALLBACK_UNKNOWN";
    }

    /** Inverse of {@link #eventName}: the event number of a name, 0 for an unknown name. */
    public static int parseCallbackEvent(String name) {
        for (int i = 0; i < CALLBACK_EVENTS.length; i++) {
            if (CALLBACK_EVENTS[i].equals(name)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Parses the bytes of a V2V message; null when there are none or they do not parse. */
    public static SpotTestRequestMessage parseMessage(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            return (SpotTestRequestMessage) GeneratedMessageBase.parseFrom(SpotTestRequestMessage.DEFAULT_INSTANCE, bytes);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static SpotTestRequestMessage parseRequestMessage(byte[] bytes) {
        return parseMessage(bytes);
    }

    /**
     * The firmware input method of a stored proto number: 2 unspecified, 3 auto detected, 4 manual
     * entry; 0 for a number it does not know.
     */
    public static int parseStatus(int number) {
        switch (number) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            default:
                return 0;
        }
    }
}
