/*
 * A predicate over message-stream event Bundles, where the integer given to the constructor picks
 * one of a fixed set of tests. Most cases compare the Bundle's event type against constant
 * strings, and for acknowledgements also its request type. A few cases inspect the raw payload
 * bytes instead. matches casts its argument to Bundle in every case, so passing anything else
 * raises a ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class AncStateBundleFilter implements DeviceQuery {
    /**
     * Fixed at construction. HearableAncDisableTask passes 1 to wait for an ANC state notification
     * after its Get ANC state request. Values outside 0 to 11 fall through to the default case.
     */
    private final int matchType;

    public AncStateBundleFilter(int matchType) {
        this.matchType = matchType;
    }

    @Override
    public final boolean matches(Object obj) {
        switch (this.matchType) {
            case 0:
                return Objects.equals(BundleUtils2.getEventType((Bundle) obj), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_HEARABLE_CONTROL_NOTIFY_ANC_STATE");
            case 1:
                return Objects.equals(BundleUtils2.getEventType((Bundle) obj), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_HEARABLE_CONTROL_NOTIFY_ANC_STATE");
            case 2:
                Bundle bundle = (Bundle) obj;
                // An acknowledgement matches only when both the ACK event type and this specific
                // request type agree. An ACK for any other request returns false.
                return "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK".equals(BundleUtils2.getEventType(bundle)) && "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SET_MULTIPOINT_STATE".equals(BundleUtils2.getRequestType(bundle));
            case 3:
                Bundle bundle2 = (Bundle) obj;
                return "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK".equals(BundleUtils2.getEventType(bundle2)) && "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SEND_CUSTOM_DATA".equals(BundleUtils2.getRequestType(bundle2));
            case 4:
                return "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_CAPABILITY".equals(BundleUtils2.getEventType((Bundle) obj));
            case 5:
                Bundle bundle3 = (Bundle) obj;
                return "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK".equals(BundleUtils2.getEventType(bundle3)) && "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_NOTIFY_INITIATED_CONNECTION".equals(BundleUtils2.getRequestType(bundle3));
            case 6:
                Bundle bundle4 = (Bundle) obj;
                return "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK".equals(BundleUtils2.getEventType(bundle4)) && "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SWITCH_ACTIVE".equals(BundleUtils2.getRequestType(bundle4));
            case 7:
                byte[] payload = BundleUtils2.getPayload((Bundle) obj);
                // A missing payload, or one shorter than two bytes, is rejected before any index
                // is read.
                if (payload == null || payload.length < 2) {
                    return false;
                }
                // Only the low four bits of the first byte are compared. For example, 0x14 & 15
                // gives 4 and 0x25 & 15 gives 5, and both match, while 0x16 gives 6 and fails.
                int i = payload[0] & 15;
                if (i == 4) {
                    return true;
                }
                return i == 5;
            case 8:
                Bundle bundle5 = (Bundle) obj;
                return "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK".equals(BundleUtils2.getEventType(bundle5)) && "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SET_IN_USE_ACCOUNT_KEY".equals(BundleUtils2.getRequestType(bundle5));
            case 9:
                Bundle bundle6 = (Bundle) obj;
                // Unlike case 7, this low-nibble test runs only after the event type identifies a
                // connection state notification. Any other event returns false without reading the
                // payload.
                if ("com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_NOTIFY_CONNECTION_STATE".equals(BundleUtils2.getEventType(bundle6))) {
                    byte[] statePayload = BundleUtils2.getPayload(bundle6);
                    if (statePayload == null || statePayload.length < 2) {
                        return false;
                    }
                    int i2 = statePayload[0] & 15;
                    if (i2 == 4) {
                        return true;
                    }
                    return i2 == 5;
                }
                return false;
            case 10:
                byte[] data = BundleUtils2.getPayload((Bundle) obj);
                // Requires at least two bytes and compares the second byte as a signed Java byte,
                // which is why the constant is negative. The event type is not checked here.
                if (data == null || data.length < 2 || data[1] != -103) {
                    return false;
                }
                return true;
            case 11:
                byte[] expectedEvent = SassSwitchActiveVerifier.expectedEvent;
                Bundle bundle7 = (Bundle) obj;
                return "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK".equals(BundleUtils2.getEventType(bundle7)) && "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SET_MULTIPOINT_STATE".equals(BundleUtils2.getRequestType(bundle7));
            // Every value not listed above, including negatives, matches on the capability event
            // type alone, the same test as case 4.
            default:
                byte[] defaultExpectedEvent = SassSwitchActiveVerifier.expectedEvent;
                return "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_CAPABILITY".equals(BundleUtils2.getEventType((Bundle) obj));
        }
    }
}
