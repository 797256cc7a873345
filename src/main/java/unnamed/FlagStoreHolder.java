/*
 * Keeps five provider references, set once in the constructor, next to a concurrent map for cached
 * snapshot bytes. The static load turns one entry's bytes into a StorageInfo snapshot and needs no
 * instance.
 */
package unnamed;

/**
 * The providers that the tracking of a tag's EID and MAC rotations needs: the beacon-state
 * decryptor, the BLE client, the channel, the executor and the test log callbacks. The flag
 * library uses the same name for its cache of snapshot bytes ({@link #entries}, {@link #load}).
 */
public final class FlagStoreHolder {
    public final Object decryptorProvider;
    public final Object bleClientProvider;
    public final Object channelProvider;
    public final Object executorProvider;
    public final Object callbackProvider;
    /** Snapshot bytes cached per account and process ({@link ProcessKey}), when this holds flags. */
    public final java.util.concurrent.ConcurrentMap entries = new java.util.concurrent.ConcurrentHashMap();

    public FlagStoreHolder(Object decryptorProvider, Object bleClientProvider, Object channelProvider,
            Object executorProvider, Object callbackProvider) {
        this.decryptorProvider = decryptorProvider;
        this.bleClientProvider = bleClientProvider;
        this.channelProvider = channelProvider;
        this.executorProvider = executorProvider;
        this.callbackProvider = callbackProvider;
    }

    /**
     * The flag snapshot of a process for an account, read from its cached bytes; with no cached
     * bytes it is the empty snapshot.
     */
    public static StorageInfo load(String processName, String account, byte[] stored) {
        // Null bytes mean nothing was cached, so the shared default instance is returned without
        // parsing.
        if (stored == null) {
            return StorageInfo.DEFAULT_INSTANCE;
        }
        // The default instance gives the parser the message type to build; the result is cast back
        // to StorageInfo.
        return (StorageInfo) GeneratedMessageBase.parseFrom(StorageInfo.DEFAULT_INSTANCE, stored);
    }
}
