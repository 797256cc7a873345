/*
 * Static helpers used across the validator: list access, reading the device model proto from a
 * Bundle, the V2V service's event names, and its request, status and report messages. Event names
 * and numbers convert both ways through CALLBACK_EVENTS, where a name's position plus one is its
 * event number. The message builders write the fields of a fresh SpotTestRequestMessage directly
 * and set bits in bitField0_ alongside the fields they fill. isSwitchBack and isSecondaryReport
 * later tell status and report messages apart by type and test name.
 */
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

    /** The last element of a non-empty list. */
    public static Object lastElement(java.util.List items) {
        // An empty list reaches get(-1) and throws IndexOutOfBoundsException, unlike getLast,
        // which throws NoSuchElementException.
        return items.get(items.size() - 1);
    }

    /** The one element of a collection of exactly one. */
    public static Object onlyElement(Iterable items) {
        return IterableUtils.getOnlyElement(items);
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
        // A message of a different class is ignored in favour of parsing the bytes in holder.a.
        if (holder.b != null && defaultInstance.getClass().isInstance(holder.b)) {
            return holder.b;
        }
        return GeneratedMessageBase.parseFrom(defaultInstance, holder.a);
    }

    public static ProtoMessage parse(Bundle extras, GeneratedMessageBase defaultInstance,
            ExtensionRegistry registry) {
        return parseProto(extras, defaultInstance, registry);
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
        // Event numbers start at 1: 3 gives CALLBACK_SEND_FAILED, while 0, negative numbers and 12
        // give CALLBACK_UNKNOWN.
        return event >= 1 && event <= CALLBACK_EVENTS.length ? CALLBACK_EVENTS[event - 1] : "CALLBACK_UNKNOWN";
    }

    /** Inverse of {@link #eventName}: the event number of a name, 0 for an unknown name. */
    public static int parseCallbackEvent(String name) {
        for (int i = 0; i < CALLBACK_EVENTS.length; i++) {
            // A null name matches no entry and yields 0. CALLBACK_UNKNOWN also yields 0, because
            // it is not in the table.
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
            // Any RuntimeException while parsing becomes null, the same result as passing null
            // bytes.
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
        // For example, stored 1 gives 3 (auto detected), and stored 5 gives 0.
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

    /** Type of the V2V messages that carry a test's status (its result code in count). */
    private static final int TYPE_TEST = 1;
    /** Type of the V2V messages that carry a test's step report (its items). */
    private static final int TYPE_REPORT = 2;

    /** The callback event of a message from the V2V service. */
    public static int getMessageType(android.os.Message message) {
        // A message without the event extra passes null here and so reads as event 0.
        return parseCallbackEvent(message.getData().getString(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_EVENT"));
    }

    public static int messageType(android.os.Message message) {
        return getMessageType(message);
    }

    public static String typeName(int event) {
        return eventName(event);
    }

    public static SpotTestRequestMessage parseResponse(byte[] bytes) {
        return parseMessage(bytes);
    }

    private static SpotTestRequestMessage newMessage() {
        // Takes the builder's own message so that the builders below can write its fields directly
        // instead of going through setters.
        return (SpotTestRequestMessage) SpotTestRequestMessage.DEFAULT_INSTANCE.createBuilder().instance;
    }

    /** A V2V request or result named by the action (REQUEST_CONNECT, RESULT_CONNECT...). */
    public static SpotTestRequestMessage buildRequest(String action) {
        SpotTestRequestMessage message = newMessage();
        message.name_ = action;
        // Sets the bit that goes with name_. buildStatusMessage sets the same bit together with 1
        // and 4 when it also fills type_ and count_.
        message.bitField0_ |= 2;
        return message;
    }

    /** A V2V result that carries the data of the action's outcome. */
    public static SpotTestRequestMessage buildRequest(String action, byte[] data) {
        SpotTestRequestMessage message = buildRequest(action);
        message.payload_ = ByteString.copyFrom(data);
        // Adds bit 8 alongside payload_, on top of the name bit that buildRequest already set.
        message.bitField0_ |= 8;
        return message;
    }

    public static SpotTestRequestMessage flagFor(String action) {
        return buildRequest(action);
    }

    public static SpotTestRequestMessage flagWithData(String action, byte[] data) {
        return buildRequest(action, data);
    }

    /** The status of a named test: its result code (-1 force fail). */
    public static SpotTestRequestMessage buildStatusMessage(int resultCode, String testName) {
        SpotTestRequestMessage message = newMessage();
        message.type_ = TYPE_TEST;
        message.name_ = testName;
        message.count_ = resultCode;
        // All three bits are set, so even a resultCode of 0 is marked alongside count_.
        message.bitField0_ |= 1 | 2 | 4;
        return message;
    }

    /**
     * The step report of a named test: one item per step, with the step number, whether it passed
     * and its latency in ms.
     */
    public static SpotTestRequestMessage buildStepList(String testName, java.util.List<ConnectionConfig> steps) {
        SpotTestRequestMessage message = newMessage();
        message.type_ = TYPE_REPORT;
        message.name_ = testName;
        // Only the type and name bits are set; items_ is assigned without a bit of its own.
        message.bitField0_ |= 1 | 2;
        // Starts from a copy of an empty list so that items can be added to it.
        ProtoList items = ProtoList.copyOf(java.util.Collections.emptyList());
        for (ConnectionConfig step : steps) {
            SpotTestStatusMessage item = (SpotTestStatusMessage) SpotTestStatusMessage.DEFAULT_INSTANCE.createBuilder().instance;
            item.retryCount_ = step.mode;
            item.enabled_ = step.enabled;
            // A negative channel value is stored as 0.
            item.errorCode_ = Math.max(step.channel, 0);
            // Passing steps leave message_ empty, and failing steps carry "step failed".
            item.message_ = step.enabled ? "" : "step failed";
            items.add(item);
        }
        message.items_ = items;
        return message;
    }

    public static boolean isSwitchBack(SpotTestRequestMessage message, String testName) {
        // Status messages are recognised by TYPE_TEST and report messages by TYPE_REPORT, each
        // only for the named test, so messages about other tests never match.
        return message.type_ == TYPE_TEST && testName.equals(message.name_);
    }

    public static boolean isSecondaryReport(SpotTestRequestMessage message, String testName) {
        return message.type_ == TYPE_REPORT && testName.equals(message.name_);
    }

    public static int resultCode(SpotTestRequestMessage message) {
        return message.count_;
    }

    /** The single result of a collection, or null when none came. */
    public static Object unwrap(java.util.List results) {
        // Only the first element is returned, and any further results are ignored.
        return results.isEmpty() ? null : results.get(0);
    }

    public static SpotTestRequestMessage createRequest(String action) {
        return buildRequest(action);
    }

    public static SpotTestRequestMessage createRequestWithData(String action, byte[] data) {
        return buildRequest(action, data);
    }

    public static SpotTestRequestMessage parseCallbackMessage(byte[] bytes) {
        return parseMessage(bytes);
    }

    /** Checks an entry meant for an immutable map: neither its key nor its value may be null. */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            // Both messages follow the key=value form and show null in place of the missing part.
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** The last element of a list; throws NoSuchElementException when the list is empty. */
    public static Object getLast(java.util.List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }
}
