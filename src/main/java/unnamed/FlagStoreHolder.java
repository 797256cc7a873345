package unnamed;

/**
 * The providers that the tracking of a tag's EID and MAC rotations needs: the beacon-state
 * decryptor, the BLE client, the channel, the executor and the test log callbacks.
 */
public final class FlagStoreHolder {
    public final Object decryptorProvider;
    public final Object bleClientProvider;
    public final Object channelProvider;
    public final Object executorProvider;
    public final Object callbackProvider;

    public FlagStoreHolder(Object decryptorProvider, Object bleClientProvider, Object channelProvider,
            Object executorProvider, Object callbackProvider) {
        this.decryptorProvider = decryptorProvider;
        this.bleClientProvider = bleClientProvider;
        this.channelProvider = channelProvider;
        this.executorProvider = executorProvider;
        this.callbackProvider = callbackProvider;
    }
}
