/*
 * Declares the full set of pairing, GATT, bonding and retry settings as abstract accessors. The
 * nested Builder turns four on/off choices into one new DevicePreferences that receives every
 * value. A caller chains the enable methods in any order and then calls build(), which derives the
 * attempt counts and two feature switches from the flags and passes fixed numbers for everything
 * else. Each build() call creates a new object, and the builder can still be changed and reused
 * afterwards.
 */
package unnamed;

/**
 * Connection preferences of a Fast Pair dual (GATT and classic) connection to a provider;
 * {@link DevicePreferences} holds the values. Built through {@link #builder()}.
 */
public abstract class PreferenceSource {

    public abstract int getWriteAccountKeySleepMillis();
    public abstract long getAddressRotateRetryMaxSpentTimeMs();
    /**
     * build() passes 15000 here and 7000 for the short connect timeout; those two, plus the 10000
     * short-timeout retry bound, stay the same whatever the builder flags are.
     */
    public abstract long getGattConnectLongTimeoutMs();
    public abstract long getGattConnectShortTimeoutMs();
    public abstract long getGattConnectShortTimeoutRetryMaxSpentTimeMs();
    public abstract long getMitmGattReadIdleMilliseconds();
    public abstract long getPairingRetryDelayMs();
    public abstract long getSecretHandshakeLongTimeoutMs();
    public abstract long getSecretHandshakeLongTimeoutRetryMaxSpentTimeMs();
    /**
     * Declared long, but build() fills it from the same int attempts value as the int attempt
     * counts, so it is 1 without retry and 3 with it.
     */
    public abstract long getSecretHandshakeRetryAttempts();
    public abstract long getSecretHandshakeRetryGattConnectionMaxSpentTimeMs();
    /**
     * build() passes 3000 here and 10000 for the long handshake timeout, with 5000 and 15000 as
     * the matching retry time bounds; none of these depend on the builder flags.
     */
    public abstract long getSecretHandshakeShortTimeoutMs();
    public abstract long getSecretHandshakeShortTimeoutRetryMaxSpentTimeMs();
    public abstract long getSignalLostRetryMaxSpentTimeMs();
    /**
     * build() passes RegularImmutableList.EMPTY, a single list shared by every built object.
     */
    public abstract ImmutableList getVerificationCode();
    public abstract ByteString getValidatorMockData();
    public abstract String getCachedDeviceAddress();
    public abstract String getCachedDeviceIdentityAddress();
    public abstract short getBluetoothSigDataCharacteristicId();
    public abstract short getBrHandoverDataCharacteristicId();
    public abstract short getBrTransportBlockDataDescriptorId();
    public abstract short getFirmwareVersionCharacteristicId();
    public abstract boolean isBleDeviceSpecSupported();
    public abstract boolean isConnectWithoutSpecifyingProfileWithLeaDevice();
    /**
     * This and isEnableNamingCharacteristic carry the builder's firmwareRead and gattConnection
     * flags, the only feature switches that build() takes from the builder.
     */
    public abstract boolean isEnableFirmwareVersionCharacteristic();
    public abstract boolean isEnableNamingCharacteristic();
    public abstract int getBluetoothStatePollingMillis();
    public abstract boolean isDeviceFinishCheckAddressFromCache();
    public abstract boolean isMaybeRemoveBondIfDeviceSupportsLe();
    public abstract boolean isQueryDeviceForEddystoneSupport();
    /**
     * build() passes the retry flag itself, so this is true exactly when the same build also
     * passed 3 for each attempt count.
     */
    public abstract boolean isRetryGattConnectionAndSecretHandshake();
    public abstract boolean isSkipGattRefresh();
    public abstract boolean isSupportPersonalizedNameThroughDeviceAction();
    /**
     * build() passes a new empty array each time, so no two built objects share this array.
     */
    public abstract byte[] getSupportedProfileUuids();
    public abstract int getBluetoothToggleSleepSeconds();
    public abstract int getBluetoothToggleTimeoutSeconds();
    public abstract int getClassicDiscoveryTimeoutSeconds();
    public abstract int getCreateBondTimeoutSeconds();
    public abstract int getDiscoveryRetrySleepSeconds();
    public abstract int getDtNumber();
    public abstract int getEddystoneProvisioningStateReadAttemptsNum();
    public abstract int getEddystoneProvisioningStateSleepMillis();
    public abstract int getGattConnectionTimeoutSeconds();
    public abstract int getGattOperationTimeoutSeconds();
    public abstract int getHidCreateBondTimeoutSeconds();
    public abstract int getMitmGattNotificationTimeoutSeconds();
    public abstract int getMitmGattReadRetryCount();
    /**
     * build() passes attempts here, 1 or 3, the same value it passes for the discovery, SDP,
     * connect and write-account-key counts.
     */
    public abstract int getNumAttempts();
    public abstract int getNumConnectAttempts();
    /**
     * This is 3 after enableBonding(true) and 0 otherwise, independent of retry; bonding on with
     * retry off gives 3 bond attempts but 1 attempt for every other step.
     */
    public abstract int getNumCreateBondAttempts();
    public abstract int getNumDiscoverAttempts();
    public abstract int getNumSdpAttempts();
    /**
     * build() passes 1 whatever enableRetry set, unlike numSdpAttempts, which rises to 3 with
     * retry.
     */
    public abstract int getNumSdpAttemptsAfterBonded();
    public abstract int getNumWriteAccountKeyAttempts();
    public abstract int getPairingEntryPoint();
    public abstract int getProxyTimeoutSeconds();
    public abstract int getRemoveBondSleepMillis();
    public abstract int getRemoveBondTimeoutSeconds();
    public abstract int getSdpTimeoutSeconds();
    public abstract void addFlagForReceiverRegistration();
    public abstract void bleDeviceSpecEnabledByGatt();
    public abstract void checkAddressRotationBeforePairing();
    public abstract void checkRogueCharacteristicDuringProvisioning();
    public abstract void enableBrEdrHandover();
    public abstract void enableBredrBondingForKeyBasedPairingResponse();
    public abstract void enableHandleKeyMissingIntentForClassicConnection();
    public abstract void enableObserveKeyMissingIntent();
    public abstract void enterPasskeyByUi();
    public abstract void evaluatePerformance();
    public abstract void fixBugForAutonomousRepairing();
    public abstract void forcePublicAddressTypeForAdditionalComponents();
    public abstract void gattConnectMaxAttempts();
    public abstract void gattConnectRetryTimeoutMillis();
    public abstract void handlePasskeyConfirmationByUi();
    public abstract void ignoreDiscoveryError();
    public abstract void isLeDevicePairing();
    public abstract void isRetroactivePairing();
    public abstract void isSeekerWearOs();
    public abstract void isTempBondForAudioSharing();
    public abstract void leAudioSupported();
    public abstract void logCheckLeaSupport();
    public abstract void logLeAudioMetadataError();
    public abstract void logRobustCacheHash();
    public abstract void maybeRemoveBondBeforeHandshake();
    public abstract void pairFailureCounts();
    public abstract void queryDeviceFeaturesBeforeWritingAccountKey();
    public abstract void queryDeviceFeaturesDuringPairing();
    public abstract void readEddystoneProvisioningStateWhilePairing();
    public abstract void refineLogicForPostKbpProfileConnection();
    public abstract void rejectPhonebookAccess();
    public abstract void sameModelIdPairedDeviceCount();
    public abstract void secretHandshakeRetryDelayMs();
    public abstract void skipBondCreation();
    public abstract void skipConnectingProfiles();
    public abstract void skipGetProviderNameForPairingWithAccountKey();
    public abstract void skipRetryHandshakeMissingCharacteristic();
    public abstract void throwExceptionWhenFailedToConnectProfileForBondedDevice();
    public abstract void validatorMockKeyBasedPairingRequestFlags();
    public abstract void writeLeAudioMetadata();

    /**
     * Each call gives a new Builder with all four flags false; building it straight away yields
     * one attempt per step, no create-bond attempts, and both characteristic switches off.
     */
    public static Builder builder() {
        return new Builder();
    }

    /** Builder that switches the parts of the connection on or off and keeps defaults for the rest. */
    public static final class Builder {
        /**
         * The four flags start false and are read only in build(), so a change made after build()
         * affects later builds only.
         */
        private boolean bonding;
        private boolean retry;
        private boolean gattConnection;
        private boolean firmwareRead;

        /** Bonds with the provider when the connection needs it (three create-bond attempts). */
        public Builder enableBonding(boolean enabled) {
            // This flag reaches only numCreateBondAttempts; the attempt counts of every other step
            // follow enableRetry alone.
            bonding = enabled;
            // Returning this lets the setters chain, as in
            // builder().enableBonding(true).enableRetry(true).build().
            return this;
        }

        /** Retries the GATT connection and the handshake (three attempts instead of one). */
        public Builder enableRetry(boolean enabled) {
            // This flag also becomes retryGattConnectionAndSecretHandshake, and through attempts
            // it sets the discovery, SDP, connect, write-account-key, overall and handshake retry
            // counts.
            retry = enabled;
            return this;
        }

        /** Allows writing the name characteristic over the GATT connection. */
        public Builder enableGattConnection(boolean enabled) {
            // This flag feeds only enableNamingCharacteristic; the GATT timeouts that build()
            // passes stay the same whatever it is.
            gattConnection = enabled;
            return this;
        }

        /** Allows reading the firmware revision characteristic. */
        public Builder enableFirmwareRead(boolean enabled) {
            // This flag feeds only enableFirmwareVersionCharacteristic;
            // firmwareVersionCharacteristicId is passed unchanged either way.
            firmwareRead = enabled;
            return this;
        }

        public PreferenceSource build() {
            // One shared count, 3 with retry and 1 without, used for six arguments below;
            // numSdpAttemptsAfterBonded and the Eddystone and MITM read counts stay fixed.
            int attempts = retry ? 3 : 1;
            // The arguments are positional and the labels are only comments, so their order must
            // match the DevicePreferences constructor; swapping two values of the same type still
            // compiles and silently moves a setting to the wrong field.
            return new DevicePreferences(
                    /* gattOperationTimeoutSeconds= */ 10,
                    /* gattConnectionTimeoutSeconds= */ 15,
                    /* bluetoothToggleTimeoutSeconds= */ 10,
                    /* bluetoothToggleSleepSeconds= */ 2,
                    /* classicDiscoveryTimeoutSeconds= */ 10,
                    /* numDiscoverAttempts= */ attempts,
                    /* discoveryRetrySleepSeconds= */ 1,
                    /* sdpTimeoutSeconds= */ 10,
                    /* numSdpAttempts= */ attempts,
                    /* numCreateBondAttempts= */ bonding ? 3 : 0,
                    /* numConnectAttempts= */ attempts,
                    /* numWriteAccountKeyAttempts= */ attempts,
                    /* bluetoothStatePollingMillis= */ 100,
                    /* numAttempts= */ attempts,
                    /* brHandoverDataCharacteristicId= */ (short) 0x2C01,
                    /* bluetoothSigDataCharacteristicId= */ (short) 0x2C02,
                    /* firmwareVersionCharacteristicId= */ (short) 0x2A26,
                    /* brTransportBlockDataDescriptorId= */ (short) 0x2C03,
                    /* removeBondTimeoutSeconds= */ 5,
                    /* removeBondSleepMillis= */ 1000,
                    /* createBondTimeoutSeconds= */ 15,
                    /* hidCreateBondTimeoutSeconds= */ 40,
                    /* proxyTimeoutSeconds= */ 2,
                    /* writeAccountKeySleepMillis= */ 2000,
                    /* queryDeviceForEddystoneSupport= */ false,
                    /* eddystoneProvisioningStateSleepMillis= */ 500,
                    /* eddystoneProvisioningStateReadAttemptsNum= */ 3,
                    /* retryGattConnectionAndSecretHandshake= */ retry,
                    /* gattConnectShortTimeoutMs= */ 7000,
                    /* gattConnectLongTimeoutMs= */ 15000,
                    /* gattConnectShortTimeoutRetryMaxSpentTimeMs= */ 10000,
                    /* addressRotateRetryMaxSpentTimeMs= */ 15000,
                    /* pairingRetryDelayMs= */ 100,
                    /* secretHandshakeShortTimeoutMs= */ 3000,
                    /* secretHandshakeLongTimeoutMs= */ 10000,
                    /* secretHandshakeShortTimeoutRetryMaxSpentTimeMs= */ 5000,
                    /* secretHandshakeLongTimeoutRetryMaxSpentTimeMs= */ 15000,
                    /* secretHandshakeRetryAttempts= */ attempts,
                    /* secretHandshakeRetryGattConnectionMaxSpentTimeMs= */ 15000,
                    /* signalLostRetryMaxSpentTimeMs= */ 15000,
                    /* cachedDeviceAddress= */ "",
                    /* cachedDeviceIdentityAddress= */ "",
                    /* isDeviceFinishCheckAddressFromCache= */ true,
                    /* maybeRemoveBondIfDeviceSupportsLe= */ true,
                    /* connectWithoutSpecifyingProfileWithLeaDevice= */ false,
                    /* supportedProfileUuids= */ new byte[0],
                    /* enableNamingCharacteristic= */ gattConnection,
                    /* enableFirmwareVersionCharacteristic= */ firmwareRead,
                    /* pairingEntryPoint= */ 0,
                    /* numSdpAttemptsAfterBonded= */ 1,
                    /* bleDeviceSpecSupported= */ false,
                    /* skipGattRefresh= */ false,
                    /* verificationCode= */ RegularImmutableList.EMPTY,
                    /* mitmGattNotificationTimeoutSeconds= */ 5,
                    /* mitmGattReadRetryCount= */ 3,
                    /* mitmGattReadIdleMilliseconds= */ 300,
                    /* validatorMockData= */ ByteString.EMPTY,
                    /* dtNumber= */ 0,
                    /* supportPersonalizedNameThroughDeviceAction= */ false);
        }
    }
}
