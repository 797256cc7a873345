// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (outside library, not rebuilt here).
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder of a generated-lite message. The message being built is readable under the names the
 * callers use (instance, message, target, b); writes go to it after copyOnWrite() whenever the
 * current one is no longer mutable (after build()).
 */
public class MessageBuilder implements MessageAccessor {
    private final GeneratedMessageBase defaultInstance;
    public GeneratedMessageBase instance;
    public GeneratedMessageBase message;
    public GeneratedMessageBase target;
    public GeneratedMessageBase b;

    public MessageBuilder(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        use(defaultInstance.newMutableInstance());
    }

    private void use(GeneratedMessageBase current) {
        instance = current;
        message = current;
        target = current;
        b = current;
    }

    /** Replaces the built (immutable) message by a mutable copy before a write. */
    public void copyOnWrite() {
        // This copies on every call, even while the current message is still mutable;
        // protobuf-lite's Builder copies only once the message was built.
        GeneratedMessageBase copy = defaultInstance.newMutableInstance();
        copy.mergeFromMessage(instance);
        use(copy);
    }

    public void makeMutable() {
        copyOnWrite();
    }

    public void ensureMutable() {
        copyOnWrite();
    }

    public void o() {
        copyOnWrite();
    }

    public MessageBuilder mergeFrom(GeneratedMessageBase other) {
        if (!instance.isMutable()) {
            copyOnWrite();
        }
        instance.mergeFromMessage(other);
        return this;
    }

    /** Returns the message; it is immutable from now on and later writes copy it first. */
    public GeneratedMessageBase build() {
        // No isInitialized check is made, unlike protobuf-lite's build(), which throws
        // UninitializedMessageException for a message missing required fields.
        if (instance.isMutable()) {
            instance.makeImmutable();
        }
        return instance;
    }

    /** Adds an id to the repeated instanceIds of a session entry being built. */
    public MessageBuilder addInstanceId(String instanceId) {
        if (!instance.isMutable()) {
            copyOnWrite();
        }
        SessionEntry entry = (SessionEntry) instance;
        List ids = entry.instanceIds;
        if (!(ids instanceof ProtoList) || !((ProtoList) ids).isModifiable()) {
            entry.instanceIds = ProtoList.copyOf(ids);
        }
        entry.instanceIds.add(instanceId);
        return this;
    }

    /** Puts a session entry into the entries map of a session state being built. */
    public MessageBuilder putEntry(String key, SessionEntry value) {
        if (!instance.isMutable()) {
            copyOnWrite();
        }
        SessionState state = (SessionState) instance;
        Map entries = new LinkedHashMap(state.entries);
        entries.put(key, value);
        state.entries = entries;
        return this;
    }

    /** Adds a test case result to the repeated pairingResults of a device state being built. */
    public MessageBuilder addTestResult(PairingResultProto result) {
        if (!instance.isMutable()) {
            copyOnWrite();
        }
        DeviceState state = (DeviceState) instance;
        if (!state.pairingResults.isModifiable()) {
            state.pairingResults = GeneratedMessageBase.mutableCopy(state.pairingResults);
        }
        state.pairingResults.add(result);
        return this;
    }
}
