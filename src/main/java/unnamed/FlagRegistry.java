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
}
