/*
 * Holds one immutable set of timeouts, sleeps, attempt counts, flags, ids and data values, read
 * through getters that override PreferenceSource. The constructor stores each argument in a final
 * field and nothing reassigns them later, though the byte array, list, byte string and strings are
 * kept as the caller passed them. A run of void overrides stands for properties fixed in this
 * class: equals calls them on the other object without comparing anything, hashCode folds a
 * constant term in their place, and toString prints literal values for them. equals and toString
 * walk the properties in the same sequence.
 */
package unnamed;

import java.util.Arrays;

/**
 * The class and every override are final, so no subclass can change what a getter returns or how
 * equality is decided. Fields marked public can also be read directly, and give the same value as
 * their getter because each is set once in the constructor.
 */
public final class DevicePreferences extends PreferenceSource {
    public final boolean bleDeviceSpecSupported;
    /**
     * This and the other three short ids widen to int with sign extension wherever they are
     * compared or hashed, so an id written as (short) 0xFFFF is handled as -1.
     */
    private final short brHandoverDataCharacteristicId;
    private final int bluetoothStatePollingMillis;
    /**
     * Must be non-null: equals, hashCode and toString each call a method on it directly, and the
     * constructor does not check.
     */
    private final ByteString validatorMockData;
    private final boolean enableFirmwareVersionCharacteristic;
    public final long pairingRetryDelayMs;
    private final int sdpTimeoutSeconds;
    private final int mitmGattReadRetryCount;
    public final long gattConnectLongTimeoutMs;
    /**
     * As with every long field here, equals compares all 64 bits while hashCode keeps only the low
     * 32 through an (int) cast.
     */
    private final long secretHandshakeShortTimeoutRetryMaxSpentTimeMs;
    private final boolean queryDeviceForEddystoneSupport;
    private final boolean connectWithoutSpecifyingProfileWithLeaDevice;
    private final long secretHandshakeLongTimeoutMs;
    private final int numDiscoverAttempts;
    /**
     * Both cached addresses must be non-null for equals and hashCode, which call equals and
     * hashCode on them; toString alone would just print null.
     */
    private final String cachedDeviceIdentityAddress;
    private final String cachedDeviceAddress;
    private final long secretHandshakeRetryAttempts;
    private final int hidCreateBondTimeoutSeconds;
    private final int eddystoneProvisioningStateSleepMillis;
    private final int bluetoothToggleTimeoutSeconds;
    private final int numSdpAttempts;
    private final int proxyTimeoutSeconds;
    public final int removeBondTimeoutSeconds;
    public final boolean supportPersonalizedNameThroughDeviceAction;
    private final boolean isDeviceFinishCheckAddressFromCache;
    private final long secretHandshakeLongTimeoutRetryMaxSpentTimeMs;
    private final int mitmGattNotificationTimeoutSeconds;
    public final boolean retryGattConnectionAndSecretHandshake;
    public final long gattConnectShortTimeoutMs;
    private final int bluetoothToggleSleepSeconds;
    public final int removeBondSleepMillis;
    /**
     * Holds the caller's array itself, not a copy, so later writes to its elements change what
     * equals, hashCode and toString see for this object.
     */
    private final byte[] supportedProfileUuids;
    private final int pairingEntryPoint;
    private final long mitmGattReadIdleMilliseconds;
    private final int numConnectAttempts;
    private final long signalLostRetryMaxSpentTimeMs;
    private final int classicDiscoveryTimeoutSeconds;
    private final long secretHandshakeShortTimeoutMs;
    public final long gattConnectShortTimeoutRetryMaxSpentTimeMs;
    private final long addressRotateRetryMaxSpentTimeMs;
    public final int writeAccountKeySleepMillis;
    private final boolean maybeRemoveBondIfDeviceSupportsLe;
    private final int eddystoneProvisioningStateReadAttemptsNum;
    /**
     * Compared in equals through czi.M rather than its own equals, but hashed and printed through
     * its own methods, so it must be non-null for hashCode and toString.
     */
    private final ImmutableList verificationCode;
    private final int discoveryRetrySleepSeconds;
    private final int dtNumber;
    private final short bluetoothSigDataCharacteristicId;
    public final int numWriteAccountKeyAttempts;
    private final short brTransportBlockDataDescriptorId;
    public final boolean enableNamingCharacteristic;
    public final int gattOperationTimeoutSeconds;
    public final short firmwareVersionCharacteristicId;
    public final boolean skipGattRefresh;
    public final int gattConnectionTimeoutSeconds;
    public final int numAttempts;
    private final long secretHandshakeRetryGattConnectionMaxSpentTimeMs;
    private final int numSdpAttemptsAfterBonded;
    private final int createBondTimeoutSeconds;
    private final int numCreateBondAttempts;

    /**
     * Stores every argument in the field of the same name and performs no checks, so no range,
     * null or length rule is enforced here and bad values only show up where they are used. Many
     * neighbouring parameters share a type, so swapping two int or long arguments still compiles
     * and silently mixes settings up. A property added here needs a matching step in equals, a
     * term in hashCode and a pair in toString to keep the three consistent.
     */
    public DevicePreferences(int gattOperationTimeoutSeconds,
                             int gattConnectionTimeoutSeconds,
                             int bluetoothToggleTimeoutSeconds,
                             int bluetoothToggleSleepSeconds,
                             int classicDiscoveryTimeoutSeconds,
                             int numDiscoverAttempts,
                             int discoveryRetrySleepSeconds,
                             int sdpTimeoutSeconds,
                             int numSdpAttempts,
                             int numCreateBondAttempts,
                             int numConnectAttempts,
                             int numWriteAccountKeyAttempts,
                             int bluetoothStatePollingMillis,
                             int numAttempts,
                             short brHandoverDataCharacteristicId,
                             short bluetoothSigDataCharacteristicId,
                             short firmwareVersionCharacteristicId,
                             short brTransportBlockDataDescriptorId,
                             int removeBondTimeoutSeconds,
                             int removeBondSleepMillis,
                             int createBondTimeoutSeconds,
                             int hidCreateBondTimeoutSeconds,
                             int proxyTimeoutSeconds,
                             int writeAccountKeySleepMillis,
                             boolean queryDeviceForEddystoneSupport,
                             int eddystoneProvisioningStateSleepMillis,
                             int eddystoneProvisioningStateReadAttemptsNum,
                             boolean retryGattConnectionAndSecretHandshake,
                             long gattConnectShortTimeoutMs,
                             long gattConnectLongTimeoutMs,
                             long gattConnectShortTimeoutRetryMaxSpentTimeMs,
                             long addressRotateRetryMaxSpentTimeMs,
                             long pairingRetryDelayMs,
                             long secretHandshakeShortTimeoutMs,
                             long secretHandshakeLongTimeoutMs,
                             long secretHandshakeShortTimeoutRetryMaxSpentTimeMs,
                             long secretHandshakeLongTimeoutRetryMaxSpentTimeMs,
                             long secretHandshakeRetryAttempts,
                             long secretHandshakeRetryGattConnectionMaxSpentTimeMs,
                             long signalLostRetryMaxSpentTimeMs,
                             String cachedDeviceAddress,
                             String cachedDeviceIdentityAddress,
                             boolean isDeviceFinishCheckAddressFromCache,
                             boolean maybeRemoveBondIfDeviceSupportsLe,
                             boolean connectWithoutSpecifyingProfileWithLeaDevice,
                             byte[] supportedProfileUuids,
                             boolean enableNamingCharacteristic,
                             boolean enableFirmwareVersionCharacteristic,
                             int pairingEntryPoint,
                             int numSdpAttemptsAfterBonded,
                             boolean bleDeviceSpecSupported,
                             boolean skipGattRefresh,
                             ImmutableList verificationCode,
                             int mitmGattNotificationTimeoutSeconds,
                             int mitmGattReadRetryCount,
                             long mitmGattReadIdleMilliseconds,
                             ByteString validatorMockData,
                             int dtNumber,
                             boolean supportPersonalizedNameThroughDeviceAction) {
        this.gattOperationTimeoutSeconds = gattOperationTimeoutSeconds;
        this.gattConnectionTimeoutSeconds = gattConnectionTimeoutSeconds;
        this.bluetoothToggleTimeoutSeconds = bluetoothToggleTimeoutSeconds;
        this.bluetoothToggleSleepSeconds = bluetoothToggleSleepSeconds;
        this.classicDiscoveryTimeoutSeconds = classicDiscoveryTimeoutSeconds;
        this.numDiscoverAttempts = numDiscoverAttempts;
        this.discoveryRetrySleepSeconds = discoveryRetrySleepSeconds;
        this.sdpTimeoutSeconds = sdpTimeoutSeconds;
        this.numSdpAttempts = numSdpAttempts;
        this.numCreateBondAttempts = numCreateBondAttempts;
        this.numConnectAttempts = numConnectAttempts;
        this.numWriteAccountKeyAttempts = numWriteAccountKeyAttempts;
        this.bluetoothStatePollingMillis = bluetoothStatePollingMillis;
        this.numAttempts = numAttempts;
        this.brHandoverDataCharacteristicId = brHandoverDataCharacteristicId;
        this.bluetoothSigDataCharacteristicId = bluetoothSigDataCharacteristicId;
        this.firmwareVersionCharacteristicId = firmwareVersionCharacteristicId;
        this.brTransportBlockDataDescriptorId = brTransportBlockDataDescriptorId;
        this.removeBondTimeoutSeconds = removeBondTimeoutSeconds;
        this.removeBondSleepMillis = removeBondSleepMillis;
        this.createBondTimeoutSeconds = createBondTimeoutSeconds;
        this.hidCreateBondTimeoutSeconds = hidCreateBondTimeoutSeconds;
        this.proxyTimeoutSeconds = proxyTimeoutSeconds;
        this.writeAccountKeySleepMillis = writeAccountKeySleepMillis;
        this.queryDeviceForEddystoneSupport = queryDeviceForEddystoneSupport;
        this.eddystoneProvisioningStateSleepMillis = eddystoneProvisioningStateSleepMillis;
        this.eddystoneProvisioningStateReadAttemptsNum = eddystoneProvisioningStateReadAttemptsNum;
        this.retryGattConnectionAndSecretHandshake = retryGattConnectionAndSecretHandshake;
        this.gattConnectShortTimeoutMs = gattConnectShortTimeoutMs;
        this.gattConnectLongTimeoutMs = gattConnectLongTimeoutMs;
        this.gattConnectShortTimeoutRetryMaxSpentTimeMs = gattConnectShortTimeoutRetryMaxSpentTimeMs;
        this.addressRotateRetryMaxSpentTimeMs = addressRotateRetryMaxSpentTimeMs;
        this.pairingRetryDelayMs = pairingRetryDelayMs;
        this.secretHandshakeShortTimeoutMs = secretHandshakeShortTimeoutMs;
        this.secretHandshakeLongTimeoutMs = secretHandshakeLongTimeoutMs;
        this.secretHandshakeShortTimeoutRetryMaxSpentTimeMs = secretHandshakeShortTimeoutRetryMaxSpentTimeMs;
        this.secretHandshakeLongTimeoutRetryMaxSpentTimeMs = secretHandshakeLongTimeoutRetryMaxSpentTimeMs;
        this.secretHandshakeRetryAttempts = secretHandshakeRetryAttempts;
        this.secretHandshakeRetryGattConnectionMaxSpentTimeMs = secretHandshakeRetryGattConnectionMaxSpentTimeMs;
        this.signalLostRetryMaxSpentTimeMs = signalLostRetryMaxSpentTimeMs;
        this.cachedDeviceAddress = cachedDeviceAddress;
        this.cachedDeviceIdentityAddress = cachedDeviceIdentityAddress;
        this.isDeviceFinishCheckAddressFromCache = isDeviceFinishCheckAddressFromCache;
        this.maybeRemoveBondIfDeviceSupportsLe = maybeRemoveBondIfDeviceSupportsLe;
        this.connectWithoutSpecifyingProfileWithLeaDevice = connectWithoutSpecifyingProfileWithLeaDevice;
        this.supportedProfileUuids = supportedProfileUuids;
        this.enableNamingCharacteristic = enableNamingCharacteristic;
        this.enableFirmwareVersionCharacteristic = enableFirmwareVersionCharacteristic;
        this.pairingEntryPoint = pairingEntryPoint;
        this.numSdpAttemptsAfterBonded = numSdpAttemptsAfterBonded;
        this.bleDeviceSpecSupported = bleDeviceSpecSupported;
        this.skipGattRefresh = skipGattRefresh;
        this.verificationCode = verificationCode;
        this.mitmGattNotificationTimeoutSeconds = mitmGattNotificationTimeoutSeconds;
        this.mitmGattReadRetryCount = mitmGattReadRetryCount;
        this.mitmGattReadIdleMilliseconds = mitmGattReadIdleMilliseconds;
        this.validatorMockData = validatorMockData;
        this.dtNumber = dtNumber;
        this.supportPersonalizedNameThroughDeviceAction = supportPersonalizedNameThroughDeviceAction;
    }

    /**
     * Each getter below returns its field unchanged and is final, so a caller holding a
     * PreferenceSource reference reads exactly the values passed to the constructor.
     */
    @Override
    public final int getWriteAccountKeySleepMillis() {
        return writeAccountKeySleepMillis;
    }

    @Override
    public final long getAddressRotateRetryMaxSpentTimeMs() {
        return addressRotateRetryMaxSpentTimeMs;
    }

    @Override
    public final long getGattConnectLongTimeoutMs() {
        return gattConnectLongTimeoutMs;
    }

    @Override
    public final long getGattConnectShortTimeoutMs() {
        return gattConnectShortTimeoutMs;
    }

    @Override
    public final long getGattConnectShortTimeoutRetryMaxSpentTimeMs() {
        return gattConnectShortTimeoutRetryMaxSpentTimeMs;
    }

    @Override
    public final long getMitmGattReadIdleMilliseconds() {
        return mitmGattReadIdleMilliseconds;
    }

    @Override
    public final long getPairingRetryDelayMs() {
        return pairingRetryDelayMs;
    }

    @Override
    public final long getSecretHandshakeLongTimeoutMs() {
        return secretHandshakeLongTimeoutMs;
    }

    @Override
    public final long getSecretHandshakeLongTimeoutRetryMaxSpentTimeMs() {
        return secretHandshakeLongTimeoutRetryMaxSpentTimeMs;
    }

    @Override
    public final long getSecretHandshakeRetryAttempts() {
        return secretHandshakeRetryAttempts;
    }

    @Override
    public final long getSecretHandshakeRetryGattConnectionMaxSpentTimeMs() {
        return secretHandshakeRetryGattConnectionMaxSpentTimeMs;
    }

    @Override
    public final long getSecretHandshakeShortTimeoutMs() {
        return secretHandshakeShortTimeoutMs;
    }

    @Override
    public final long getSecretHandshakeShortTimeoutRetryMaxSpentTimeMs() {
        return secretHandshakeShortTimeoutRetryMaxSpentTimeMs;
    }

    @Override
    public final long getSignalLostRetryMaxSpentTimeMs() {
        return signalLostRetryMaxSpentTimeMs;
    }

    @Override
    public final ImmutableList getVerificationCode() {
        return verificationCode;
    }

    @Override
    public final ByteString getValidatorMockData() {
        return validatorMockData;
    }

    @Override
    public final String getCachedDeviceAddress() {
        return cachedDeviceAddress;
    }

    @Override
    public final String getCachedDeviceIdentityAddress() {
        return cachedDeviceIdentityAddress;
    }

    @Override
    public final short getBluetoothSigDataCharacteristicId() {
        return bluetoothSigDataCharacteristicId;
    }

    @Override
    public final short getBrHandoverDataCharacteristicId() {
        return brHandoverDataCharacteristicId;
    }

    @Override
    public final short getBrTransportBlockDataDescriptorId() {
        return brTransportBlockDataDescriptorId;
    }

    @Override
    public final short getFirmwareVersionCharacteristicId() {
        return firmwareVersionCharacteristicId;
    }

    @Override
    public final boolean isBleDeviceSpecSupported() {
        return bleDeviceSpecSupported;
    }

    @Override
    public final boolean isConnectWithoutSpecifyingProfileWithLeaDevice() {
        return connectWithoutSpecifyingProfileWithLeaDevice;
    }

    @Override
    public final boolean isEnableFirmwareVersionCharacteristic() {
        return enableFirmwareVersionCharacteristic;
    }

    @Override
    public final boolean isEnableNamingCharacteristic() {
        return enableNamingCharacteristic;
    }

    @Override
    public final int getBluetoothStatePollingMillis() {
        return bluetoothStatePollingMillis;
    }

    @Override
    public final boolean isDeviceFinishCheckAddressFromCache() {
        return isDeviceFinishCheckAddressFromCache;
    }

    @Override
    public final boolean isMaybeRemoveBondIfDeviceSupportsLe() {
        return maybeRemoveBondIfDeviceSupportsLe;
    }

    @Override
    public final boolean isQueryDeviceForEddystoneSupport() {
        return queryDeviceForEddystoneSupport;
    }

    @Override
    public final boolean isRetryGattConnectionAndSecretHandshake() {
        return retryGattConnectionAndSecretHandshake;
    }

    @Override
    public final boolean isSkipGattRefresh() {
        return skipGattRefresh;
    }

    @Override
    public final boolean isSupportPersonalizedNameThroughDeviceAction() {
        return supportPersonalizedNameThroughDeviceAction;
    }

    /**
     * Returns the stored array itself, not a copy; writes through it change this instance and
     * every later equals, hashCode and toString result.
     */
    @Override
    public final byte[] getSupportedProfileUuids() {
        return supportedProfileUuids;
    }

    @Override
    public final int getBluetoothToggleSleepSeconds() {
        return bluetoothToggleSleepSeconds;
    }

    @Override
    public final int getBluetoothToggleTimeoutSeconds() {
        return bluetoothToggleTimeoutSeconds;
    }

    @Override
    public final int getClassicDiscoveryTimeoutSeconds() {
        return classicDiscoveryTimeoutSeconds;
    }

    @Override
    public final int getCreateBondTimeoutSeconds() {
        return createBondTimeoutSeconds;
    }

    @Override
    public final int getDiscoveryRetrySleepSeconds() {
        return discoveryRetrySleepSeconds;
    }

    @Override
    public final int getDtNumber() {
        return dtNumber;
    }

    @Override
    public final int getEddystoneProvisioningStateReadAttemptsNum() {
        return eddystoneProvisioningStateReadAttemptsNum;
    }

    @Override
    public final int getEddystoneProvisioningStateSleepMillis() {
        return eddystoneProvisioningStateSleepMillis;
    }

    @Override
    public final int getGattConnectionTimeoutSeconds() {
        return gattConnectionTimeoutSeconds;
    }

    @Override
    public final int getGattOperationTimeoutSeconds() {
        return gattOperationTimeoutSeconds;
    }

    @Override
    public final int getHidCreateBondTimeoutSeconds() {
        return hidCreateBondTimeoutSeconds;
    }

    @Override
    public final int getMitmGattNotificationTimeoutSeconds() {
        return mitmGattNotificationTimeoutSeconds;
    }

    @Override
    public final int getMitmGattReadRetryCount() {
        return mitmGattReadRetryCount;
    }

    @Override
    public final int getNumAttempts() {
        return numAttempts;
    }

    @Override
    public final int getNumConnectAttempts() {
        return numConnectAttempts;
    }

    @Override
    public final int getNumCreateBondAttempts() {
        return numCreateBondAttempts;
    }

    @Override
    public final int getNumDiscoverAttempts() {
        return numDiscoverAttempts;
    }

    @Override
    public final int getNumSdpAttempts() {
        return numSdpAttempts;
    }

    @Override
    public final int getNumSdpAttemptsAfterBonded() {
        return numSdpAttemptsAfterBonded;
    }

    @Override
    public final int getNumWriteAccountKeyAttempts() {
        return numWriteAccountKeyAttempts;
    }

    @Override
    public final int getPairingEntryPoint() {
        return pairingEntryPoint;
    }

    @Override
    public final int getProxyTimeoutSeconds() {
        return proxyTimeoutSeconds;
    }

    @Override
    public final int getRemoveBondSleepMillis() {
        return removeBondSleepMillis;
    }

    @Override
    public final int getRemoveBondTimeoutSeconds() {
        return removeBondTimeoutSeconds;
    }

    @Override
    public final int getSdpTimeoutSeconds() {
        return sdpTimeoutSeconds;
    }

    // Properties with constant values in this implementation; the overrides do nothing.

    @Override
    public final void addFlagForReceiverRegistration() {
    }

    /**
     * None of these returns a value, so in this class their fixed settings show up only in
     * toString, as false, 0 or null, and as the 1237 terms in hashCode.
     */
    @Override
    public final void bleDeviceSpecEnabledByGatt() {
    }

    @Override
    public final void checkAddressRotationBeforePairing() {
    }

    @Override
    public final void checkRogueCharacteristicDuringProvisioning() {
    }

    @Override
    public final void enableBrEdrHandover() {
    }

    @Override
    public final void enableBredrBondingForKeyBasedPairingResponse() {
    }

    @Override
    public final void enableHandleKeyMissingIntentForClassicConnection() {
    }

    @Override
    public final void enableObserveKeyMissingIntent() {
    }

    @Override
    public final void enterPasskeyByUi() {
    }

    @Override
    public final void evaluatePerformance() {
    }

    @Override
    public final void fixBugForAutonomousRepairing() {
    }

    @Override
    public final void forcePublicAddressTypeForAdditionalComponents() {
    }

    /**
     * toString reports both gattConnectMaxAttempts and gattConnectRetryTimeoutMillis as 0 rather
     * than false.
     */
    @Override
    public final void gattConnectMaxAttempts() {
    }

    @Override
    public final void gattConnectRetryTimeoutMillis() {
    }

    @Override
    public final void handlePasskeyConfirmationByUi() {
    }

    @Override
    public final void ignoreDiscoveryError() {
    }

    @Override
    public final void isLeDevicePairing() {
    }

    @Override
    public final void isRetroactivePairing() {
    }

    @Override
    public final void isSeekerWearOs() {
    }

    @Override
    public final void isTempBondForAudioSharing() {
    }

    @Override
    public final void leAudioSupported() {
    }

    @Override
    public final void logCheckLeaSupport() {
    }

    @Override
    public final void logLeAudioMetadataError() {
    }

    @Override
    public final void logRobustCacheHash() {
    }

    @Override
    public final void maybeRemoveBondBeforeHandshake() {
    }

    /**
     * toString reports pairFailureCounts, sameModelIdPairedDeviceCount and
     * secretHandshakeRetryDelayMs as 0.
     */
    @Override
    public final void pairFailureCounts() {
    }

    @Override
    public final void queryDeviceFeaturesBeforeWritingAccountKey() {
    }

    @Override
    public final void queryDeviceFeaturesDuringPairing() {
    }

    @Override
    public final void readEddystoneProvisioningStateWhilePairing() {
    }

    @Override
    public final void refineLogicForPostKbpProfileConnection() {
    }

    @Override
    public final void rejectPhonebookAccess() {
    }

    @Override
    public final void sameModelIdPairedDeviceCount() {
    }

    @Override
    public final void secretHandshakeRetryDelayMs() {
    }

    @Override
    public final void skipBondCreation() {
    }

    @Override
    public final void skipConnectingProfiles() {
    }

    @Override
    public final void skipGetProviderNameForPairingWithAccountKey() {
    }

    @Override
    public final void skipRetryHandshakeMissingCharacteristic() {
    }

    @Override
    public final void throwExceptionWhenFailedToConnectProfileForBondedDevice() {
    }

    /**
     * toString reports this one as null, the only constant property shown that way.
     */
    @Override
    public final void validatorMockKeyBasedPairingRequestFlags() {
    }

    @Override
    public final void writeLeAudioMetadata() {
    }

    /**
     * Returns true only when obj is a PreferenceSource whose getters report the same values as
     * this object's fields, checked group by group with an early false at the first mismatch.
     * Primitives use ==, the two addresses and the byte string use equals, the UUID bytes use
     * Arrays.equals and the verification list goes through czi.M. The void property methods are
     * called on obj in between, but nothing they do is compared, so on a DevicePreferences peer
     * they change nothing; another PreferenceSource may run its own code in them.
     */
    @Override
    public final boolean equals(Object obj) {
        // Same reference: equal without reading any getter, and none of the void calls on obj run.
        if (obj == this) {
            return true;
        }
        // Rejects null and anything not a PreferenceSource; obj need not be a DevicePreferences,
        // so any PreferenceSource whose getters report matching values counts as equal.
        if (!(obj instanceof PreferenceSource)) {
            return false;
        }
        PreferenceSource preferenceSource = (PreferenceSource) obj;
        // First group, the seven int settings up to the discovery retry sleep. Example: if only
        // discoveryRetrySleepSeconds differs, say 2 against 3, the method returns false here and
        // none of the later void calls on obj run.
        if (!(gattOperationTimeoutSeconds == preferenceSource.getGattOperationTimeoutSeconds()
                && gattConnectionTimeoutSeconds == preferenceSource.getGattConnectionTimeoutSeconds()
                && bluetoothToggleTimeoutSeconds == preferenceSource.getBluetoothToggleTimeoutSeconds()
                && bluetoothToggleSleepSeconds == preferenceSource.getBluetoothToggleSleepSeconds()
                && classicDiscoveryTimeoutSeconds == preferenceSource.getClassicDiscoveryTimeoutSeconds()
                && numDiscoverAttempts == preferenceSource.getNumDiscoverAttempts()
                && discoveryRetrySleepSeconds == preferenceSource.getDiscoveryRetrySleepSeconds())) {
            return false;
        }
        // Stands at the place ignoreDiscoveryError holds in the property sequence; its result is
        // void, so nothing is compared for it.
        preferenceSource.ignoreDiscoveryError();
        if (!(sdpTimeoutSeconds == preferenceSource.getSdpTimeoutSeconds()
                && numSdpAttempts == preferenceSource.getNumSdpAttempts()
                && numCreateBondAttempts == preferenceSource.getNumCreateBondAttempts()
                && numConnectAttempts == preferenceSource.getNumConnectAttempts()
                && numWriteAccountKeyAttempts == preferenceSource.getNumWriteAccountKeyAttempts()
                && bluetoothStatePollingMillis == preferenceSource.getBluetoothStatePollingMillis()
                && numAttempts == preferenceSource.getNumAttempts())) {
            return false;
        }
        // Each void call sits where its constant property falls in the sequence; moving or
        // dropping one changes which of obj's methods run before a mismatch returns, but not the
        // boolean result against a DevicePreferences peer.
        preferenceSource.enableBrEdrHandover();
        // The short ids compare by value after widening, so (short) -1 on both sides matches; the
        // int timeouts that follow compare directly.
        if (!(brHandoverDataCharacteristicId == preferenceSource.getBrHandoverDataCharacteristicId()
                && bluetoothSigDataCharacteristicId == preferenceSource.getBluetoothSigDataCharacteristicId()
                && firmwareVersionCharacteristicId == preferenceSource.getFirmwareVersionCharacteristicId()
                && brTransportBlockDataDescriptorId == preferenceSource.getBrTransportBlockDataDescriptorId()
                && removeBondTimeoutSeconds == preferenceSource.getRemoveBondTimeoutSeconds()
                && removeBondSleepMillis == preferenceSource.getRemoveBondSleepMillis()
                && createBondTimeoutSeconds == preferenceSource.getCreateBondTimeoutSeconds()
                && hidCreateBondTimeoutSeconds == preferenceSource.getHidCreateBondTimeoutSeconds()
                && proxyTimeoutSeconds == preferenceSource.getProxyTimeoutSeconds())) {
            return false;
        }
        preferenceSource.rejectPhonebookAccess();
        if (!(writeAccountKeySleepMillis == preferenceSource.getWriteAccountKeySleepMillis()
                && queryDeviceForEddystoneSupport == preferenceSource.isQueryDeviceForEddystoneSupport())) {
            return false;
        }
        preferenceSource.readEddystoneProvisioningStateWhilePairing();
        if (!(eddystoneProvisioningStateSleepMillis == preferenceSource.getEddystoneProvisioningStateSleepMillis()
                && eddystoneProvisioningStateReadAttemptsNum == preferenceSource.getEddystoneProvisioningStateReadAttemptsNum())) {
            return false;
        }
        preferenceSource.checkRogueCharacteristicDuringProvisioning();
        preferenceSource.skipBondCreation();
        // The long values compare with == across all 64 bits, unlike hashCode: 0 and 4294967296
        // are unequal here yet give the same hash term.
        if (!(retryGattConnectionAndSecretHandshake == preferenceSource.isRetryGattConnectionAndSecretHandshake()
                && gattConnectShortTimeoutMs == preferenceSource.getGattConnectShortTimeoutMs()
                && gattConnectLongTimeoutMs == preferenceSource.getGattConnectLongTimeoutMs()
                && gattConnectShortTimeoutRetryMaxSpentTimeMs == preferenceSource.getGattConnectShortTimeoutRetryMaxSpentTimeMs()
                && addressRotateRetryMaxSpentTimeMs == preferenceSource.getAddressRotateRetryMaxSpentTimeMs()
                && pairingRetryDelayMs == preferenceSource.getPairingRetryDelayMs()
                && secretHandshakeShortTimeoutMs == preferenceSource.getSecretHandshakeShortTimeoutMs()
                && secretHandshakeLongTimeoutMs == preferenceSource.getSecretHandshakeLongTimeoutMs()
                && secretHandshakeShortTimeoutRetryMaxSpentTimeMs == preferenceSource.getSecretHandshakeShortTimeoutRetryMaxSpentTimeMs()
                && secretHandshakeLongTimeoutRetryMaxSpentTimeMs == preferenceSource.getSecretHandshakeLongTimeoutRetryMaxSpentTimeMs()
                && secretHandshakeRetryAttempts == preferenceSource.getSecretHandshakeRetryAttempts())) {
            return false;
        }
        preferenceSource.secretHandshakeRetryDelayMs();
        if (!(secretHandshakeRetryGattConnectionMaxSpentTimeMs == preferenceSource.getSecretHandshakeRetryGattConnectionMaxSpentTimeMs()
                && signalLostRetryMaxSpentTimeMs == preferenceSource.getSignalLostRetryMaxSpentTimeMs())) {
            return false;
        }
        preferenceSource.pairFailureCounts();
        // String.equals runs on this object's field, so that field must be non-null; a null from
        // obj's getter just makes the comparison false.
        if (!(cachedDeviceAddress.equals(preferenceSource.getCachedDeviceAddress())
                && cachedDeviceIdentityAddress.equals(preferenceSource.getCachedDeviceIdentityAddress()))) {
            return false;
        }
        preferenceSource.sameModelIdPairedDeviceCount();
        preferenceSource.writeLeAudioMetadata();
        if (isDeviceFinishCheckAddressFromCache != preferenceSource.isDeviceFinishCheckAddressFromCache()) {
            return false;
        }
        preferenceSource.enableBredrBondingForKeyBasedPairingResponse();
        if (maybeRemoveBondIfDeviceSupportsLe != preferenceSource.isMaybeRemoveBondIfDeviceSupportsLe()) {
            return false;
        }
        preferenceSource.maybeRemoveBondBeforeHandshake();
        if (connectWithoutSpecifyingProfileWithLeaDevice != preferenceSource.isConnectWithoutSpecifyingProfileWithLeaDevice()) {
            return false;
        }
        preferenceSource.enableObserveKeyMissingIntent();
        preferenceSource.enableHandleKeyMissingIntentForClassicConnection();
        // For a DevicePreferences peer the array field is read directly instead of through its
        // getter, which returns the same reference in this class. Arrays.equals compares contents,
        // so two distinct arrays holding {1, 2} match, and two null arrays match as well.
        if (!Arrays.equals(supportedProfileUuids, preferenceSource instanceof DevicePreferences ? ((DevicePreferences) preferenceSource).supportedProfileUuids : preferenceSource.getSupportedProfileUuids())) {
            return false;
        }
        preferenceSource.skipConnectingProfiles();
        preferenceSource.evaluatePerformance();
        if (!(enableNamingCharacteristic == preferenceSource.isEnableNamingCharacteristic()
                && enableFirmwareVersionCharacteristic == preferenceSource.isEnableFirmwareVersionCharacteristic()
                && pairingEntryPoint == preferenceSource.getPairingEntryPoint())) {
            return false;
        }
        preferenceSource.isRetroactivePairing();
        preferenceSource.isLeDevicePairing();
        // The sdp retry count after bonding is checked alone, between the constant properties
        // around it.
        if (numSdpAttemptsAfterBonded != preferenceSource.getNumSdpAttemptsAfterBonded()) {
            return false;
        }
        preferenceSource.gattConnectRetryTimeoutMillis();
        preferenceSource.gattConnectMaxAttempts();
        preferenceSource.handlePasskeyConfirmationByUi();
        preferenceSource.enterPasskeyByUi();
        preferenceSource.isSeekerWearOs();
        preferenceSource.isTempBondForAudioSharing();
        preferenceSource.bleDeviceSpecEnabledByGatt();
        if (bleDeviceSpecSupported != preferenceSource.isBleDeviceSpecSupported()) {
            return false;
        }
        preferenceSource.leAudioSupported();
        preferenceSource.logCheckLeaSupport();
        preferenceSource.logLeAudioMetadataError();
        if (skipGattRefresh != preferenceSource.isSkipGattRefresh()) {
            return false;
        }
        preferenceSource.skipRetryHandshakeMissingCharacteristic();
        // The verification list goes through czi.M rather than equals; by && short-circuiting, the
        // three MITM GATT values are compared only if that call returns true.
        if (!(czi.M(verificationCode, preferenceSource.getVerificationCode())
                && mitmGattNotificationTimeoutSeconds == preferenceSource.getMitmGattNotificationTimeoutSeconds()
                && mitmGattReadRetryCount == preferenceSource.getMitmGattReadRetryCount()
                && mitmGattReadIdleMilliseconds == preferenceSource.getMitmGattReadIdleMilliseconds())) {
            return false;
        }
        preferenceSource.forcePublicAddressTypeForAdditionalComponents();
        preferenceSource.checkAddressRotationBeforePairing();
        preferenceSource.logRobustCacheHash();
        // equals is called on this object's byte string, so it must be non-null; obj's may be
        // anything its getter returns.
        if (!validatorMockData.equals(preferenceSource.getValidatorMockData())) {
            return false;
        }
        preferenceSource.validatorMockKeyBasedPairingRequestFlags();
        if (dtNumber != preferenceSource.getDtNumber()) {
            return false;
        }
        preferenceSource.queryDeviceFeaturesDuringPairing();
        preferenceSource.queryDeviceFeaturesBeforeWritingAccountKey();
        if (supportPersonalizedNameThroughDeviceAction != preferenceSource.isSupportPersonalizedNameThroughDeviceAction()) {
            return false;
        }
        preferenceSource.skipGetProviderNameForPairingWithAccountKey();
        preferenceSource.throwExceptionWhenFailedToConnectProfileForBondedDevice();
        preferenceSource.addFlagForReceiverRegistration();
        preferenceSource.fixBugForAutonomousRepairing();
        preferenceSource.refineLogicForPostKbpProfileConnection();
        // Reached only after every compared value matched; the trailing void calls run first but
        // cannot change the outcome here.
        return true;
    }

    /**
     * Combines every stored value into one int by repeating hash = hash * multiplier ^ term, with
     * int overflow wrapping silently. Booleans map to 1231 for true and 1237 for false, longs keep
     * only their low 32 bits, shorts widen with sign extension, and reference fields add their own
     * hashCode. The order of terms matters: swapping two lines changes the result for almost every
     * object. Any field added to equals needs a term here so that two equal DevicePreferences keep
     * equal hashes.
     */
    @Override
    public final int hashCode() {
        // Constant-valued properties contribute fixed terms (1237 is the hash of false).
        int hash = gattOperationTimeoutSeconds ^ 1000003;
        // Worked start: with gattOperationTimeoutSeconds = 10 the seed is 10 ^ 1000003 = 1000009,
        // and 1000009 * 1000003 wraps past the int range to -715379941 before
        // gattConnectionTimeoutSeconds is XORed in.
        hash = hash * 1000003 ^ gattConnectionTimeoutSeconds;
        hash = hash * 1000003 ^ bluetoothToggleTimeoutSeconds;
        hash = hash * 1000003 ^ bluetoothToggleSleepSeconds;
        hash = hash * 1000003 ^ classicDiscoveryTimeoutSeconds;
        hash = hash * 1000003 ^ numDiscoverAttempts;
        hash = hash * 1000003 ^ discoveryRetrySleepSeconds;
        // Fixed term in the slot of ignoreDiscoveryError, matching its place in equals and
        // toString.
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ sdpTimeoutSeconds;
        hash = hash * 1000003 ^ numSdpAttempts;
        hash = hash * 1000003 ^ numCreateBondAttempts;
        hash = hash * 1000003 ^ numConnectAttempts;
        hash = hash * 1000003 ^ numWriteAccountKeyAttempts;
        hash = hash * 1000003 ^ bluetoothStatePollingMillis;
        hash = hash * 1000003 ^ numAttempts;
        hash = hash * 1000003 ^ 1237;
        // A short id such as (short) -2 becomes int -2, with all high bits set, before the XOR.
        hash = hash * 1000003 ^ brHandoverDataCharacteristicId;
        hash = hash * 1000003 ^ bluetoothSigDataCharacteristicId;
        hash = hash * 1000003 ^ firmwareVersionCharacteristicId;
        hash = hash * 1000003 ^ brTransportBlockDataDescriptorId;
        hash = hash * 1000003 ^ removeBondTimeoutSeconds;
        hash = hash * 1000003 ^ removeBondSleepMillis;
        hash = hash * 1000003 ^ createBondTimeoutSeconds;
        hash = hash * 1000003 ^ hidCreateBondTimeoutSeconds;
        hash = hash * 1000003 ^ proxyTimeoutSeconds;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ writeAccountKeySleepMillis;
        // Flipping this flag changes the term by 1231 ^ 1237 = 26, which the later multiplications
        // then spread across the whole result.
        hash = hash * 1000003 ^ (queryDeviceForEddystoneSupport ? 1231 : 1237);
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ eddystoneProvisioningStateSleepMillis;
        hash = hash * 1000003 ^ eddystoneProvisioningStateReadAttemptsNum;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ (retryGattConnectionAndSecretHandshake ? 1231 : 1237);
        // The (int) cast keeps the low 32 bits only, so 4294967296L contributes 0 and 4294967297L
        // contributes 1.
        hash = hash * 1000003 ^ (int) gattConnectShortTimeoutMs;
        hash = hash * 1000003 ^ (int) gattConnectLongTimeoutMs;
        hash = hash * 1000003 ^ (int) gattConnectShortTimeoutRetryMaxSpentTimeMs;
        hash = hash * 1000003 ^ (int) addressRotateRetryMaxSpentTimeMs;
        hash = hash * 1000003 ^ (int) pairingRetryDelayMs;
        hash = hash * 1000003 ^ (int) secretHandshakeShortTimeoutMs;
        hash = hash * 1000003 ^ (int) secretHandshakeLongTimeoutMs;
        hash = hash * 1000003 ^ (int) secretHandshakeShortTimeoutRetryMaxSpentTimeMs;
        hash = hash * 1000003 ^ (int) secretHandshakeLongTimeoutRetryMaxSpentTimeMs;
        hash = hash * 1000003 ^ (int) secretHandshakeRetryAttempts;
        // Here and at a few later steps the multiplier is not 1000003; each constant and its
        // position fix the result, so changing either alters the hash of every object.
        hash = hash * -721379959 ^ (int) secretHandshakeRetryGattConnectionMaxSpentTimeMs;
        hash = hash * 1000003 ^ (int) signalLostRetryMaxSpentTimeMs;
        // Called directly on the field, so the cached address must be non-null here, as in equals.
        hash = hash * -721379959 ^ cachedDeviceAddress.hashCode();
        hash = hash * 1000003 ^ cachedDeviceIdentityAddress.hashCode();
        hash = hash * -721379959 ^ 1237;
        hash = hash * 1000003 ^ (isDeviceFinishCheckAddressFromCache ? 1231 : 1237);
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ (maybeRemoveBondIfDeviceSupportsLe ? 1231 : 1237);
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ (connectWithoutSpecifyingProfileWithLeaDevice ? 1231 : 1237);
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        // Arrays.hashCode works on contents: {1, 2} gives 31 * (31 * 1 + 1) + 2 = 994, and a null
        // array gives 0.
        hash = hash * 1000003 ^ Arrays.hashCode(supportedProfileUuids);
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ (enableNamingCharacteristic ? 1231 : 1237);
        hash = hash * 1000003 ^ (enableFirmwareVersionCharacteristic ? 1231 : 1237);
        hash = hash * 1000003 ^ pairingEntryPoint;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ numSdpAttemptsAfterBonded;
        hash = hash * 583896283 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ (bleDeviceSpecSupported ? 1231 : 1237);
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ (skipGattRefresh ? 1231 : 1237);
        hash = hash * 1000003 ^ 1237;
        // The list's own hashCode is used even though equals compares it through czi.M; the list
        // must be non-null.
        hash = hash * 1000003 ^ verificationCode.hashCode();
        hash = hash * 1000003 ^ mitmGattNotificationTimeoutSeconds;
        hash = hash * 1000003 ^ mitmGattReadRetryCount;
        hash = hash * 1000003 ^ (int) mitmGattReadIdleMilliseconds;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        // Same non-null rule for the byte string as in equals and toString.
        hash = hash * 1000003 ^ validatorMockData.hashCode();
        hash = hash * -721379959 ^ dtNumber;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ (supportPersonalizedNameThroughDeviceAction ? 1231 : 1237);
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        hash = hash * 1000003 ^ 1237;
        // The result may be any int, negative included, after all the wrapping steps.
        return hash;
    }

    /**
     * Builds one line that starts with Preferences{ and lists name=value pairs in the same
     * sequence as equals. Constant properties appear as literal text rather than from any call, so
     * they always read false, 0 or null. Two labels differ from their field names:
     * verificationCodeForKeyBasedPairingRequest and validatorMockByteString, which matters when
     * searching printed output.
     */
    @Override
    public final String toString() {
        // The array reference is read once into a local and printed near the middle of the text.
        byte[] uuids = supportedProfileUuids;
        StringBuilder sb = new StringBuilder("Preferences{");
        sb.append("gattOperationTimeoutSeconds=");
        sb.append(gattOperationTimeoutSeconds);
        sb.append(", gattConnectionTimeoutSeconds=");
        sb.append(gattConnectionTimeoutSeconds);
        sb.append(", bluetoothToggleTimeoutSeconds=");
        sb.append(bluetoothToggleTimeoutSeconds);
        sb.append(", bluetoothToggleSleepSeconds=");
        sb.append(bluetoothToggleSleepSeconds);
        sb.append(", classicDiscoveryTimeoutSeconds=");
        sb.append(classicDiscoveryTimeoutSeconds);
        sb.append(", numDiscoverAttempts=");
        sb.append(numDiscoverAttempts);
        sb.append(", discoveryRetrySleepSeconds=");
        sb.append(discoveryRetrySleepSeconds);
        // Constant properties are written as literal text at their place in the sequence; the void
        // methods are never called here.
        sb.append(", ignoreDiscoveryError=false");
        sb.append(", sdpTimeoutSeconds=");
        sb.append(sdpTimeoutSeconds);
        sb.append(", numSdpAttempts=");
        sb.append(numSdpAttempts);
        sb.append(", numCreateBondAttempts=");
        sb.append(numCreateBondAttempts);
        sb.append(", numConnectAttempts=");
        sb.append(numConnectAttempts);
        sb.append(", numWriteAccountKeyAttempts=");
        sb.append(numWriteAccountKeyAttempts);
        sb.append(", bluetoothStatePollingMillis=");
        sb.append(bluetoothStatePollingMillis);
        sb.append(", numAttempts=");
        sb.append(numAttempts);
        sb.append(", enableBrEdrHandover=false");
        sb.append(", brHandoverDataCharacteristicId=");
        sb.append(brHandoverDataCharacteristicId);
        sb.append(", bluetoothSigDataCharacteristicId=");
        sb.append(bluetoothSigDataCharacteristicId);
        sb.append(", firmwareVersionCharacteristicId=");
        sb.append(firmwareVersionCharacteristicId);
        sb.append(", brTransportBlockDataDescriptorId=");
        sb.append(brTransportBlockDataDescriptorId);
        sb.append(", removeBondTimeoutSeconds=");
        sb.append(removeBondTimeoutSeconds);
        sb.append(", removeBondSleepMillis=");
        sb.append(removeBondSleepMillis);
        sb.append(", createBondTimeoutSeconds=");
        sb.append(createBondTimeoutSeconds);
        sb.append(", hidCreateBondTimeoutSeconds=");
        sb.append(hidCreateBondTimeoutSeconds);
        sb.append(", proxyTimeoutSeconds=");
        sb.append(proxyTimeoutSeconds);
        sb.append(", rejectPhonebookAccess=false");
        sb.append(", writeAccountKeySleepMillis=");
        sb.append(writeAccountKeySleepMillis);
        sb.append(", queryDeviceForEddystoneSupport=");
        sb.append(queryDeviceForEddystoneSupport);
        sb.append(", readEddystoneProvisioningStateWhilePairing=false");
        sb.append(", eddystoneProvisioningStateSleepMillis=");
        sb.append(eddystoneProvisioningStateSleepMillis);
        sb.append(", eddystoneProvisioningStateReadAttemptsNum=");
        sb.append(eddystoneProvisioningStateReadAttemptsNum);
        sb.append(", checkRogueCharacteristicDuringProvisioning=false");
        sb.append(", skipBondCreation=false");
        sb.append(", retryGattConnectionAndSecretHandshake=");
        sb.append(retryGattConnectionAndSecretHandshake);
        sb.append(", gattConnectShortTimeoutMs=");
        sb.append(gattConnectShortTimeoutMs);
        sb.append(", gattConnectLongTimeoutMs=");
        sb.append(gattConnectLongTimeoutMs);
        sb.append(", gattConnectShortTimeoutRetryMaxSpentTimeMs=");
        sb.append(gattConnectShortTimeoutRetryMaxSpentTimeMs);
        sb.append(", addressRotateRetryMaxSpentTimeMs=");
        sb.append(addressRotateRetryMaxSpentTimeMs);
        sb.append(", pairingRetryDelayMs=");
        sb.append(pairingRetryDelayMs);
        sb.append(", secretHandshakeShortTimeoutMs=");
        sb.append(secretHandshakeShortTimeoutMs);
        sb.append(", secretHandshakeLongTimeoutMs=");
        sb.append(secretHandshakeLongTimeoutMs);
        sb.append(", secretHandshakeShortTimeoutRetryMaxSpentTimeMs=");
        sb.append(secretHandshakeShortTimeoutRetryMaxSpentTimeMs);
        sb.append(", secretHandshakeLongTimeoutRetryMaxSpentTimeMs=");
        sb.append(secretHandshakeLongTimeoutRetryMaxSpentTimeMs);
        sb.append(", secretHandshakeRetryAttempts=");
        sb.append(secretHandshakeRetryAttempts);
        sb.append(", secretHandshakeRetryDelayMs=0");
        sb.append(", secretHandshakeRetryGattConnectionMaxSpentTimeMs=");
        sb.append(secretHandshakeRetryGattConnectionMaxSpentTimeMs);
        sb.append(", signalLostRetryMaxSpentTimeMs=");
        sb.append(signalLostRetryMaxSpentTimeMs);
        sb.append(", pairFailureCounts=0");
        // A null address prints as null here, because StringBuilder.append accepts it, unlike the
        // calls made on it in equals and hashCode.
        sb.append(", cachedDeviceAddress=");
        sb.append(cachedDeviceAddress);
        sb.append(", cachedDeviceIdentityAddress=");
        sb.append(cachedDeviceIdentityAddress);
        sb.append(", sameModelIdPairedDeviceCount=0");
        sb.append(", writeLeAudioMetadata=false");
        sb.append(", isDeviceFinishCheckAddressFromCache=");
        sb.append(isDeviceFinishCheckAddressFromCache);
        sb.append(", enableBredrBondingForKeyBasedPairingResponse=false");
        sb.append(", maybeRemoveBondIfDeviceSupportsLe=");
        sb.append(maybeRemoveBondIfDeviceSupportsLe);
        sb.append(", maybeRemoveBondBeforeHandshake=false");
        sb.append(", connectWithoutSpecifyingProfileWithLeaDevice=");
        sb.append(connectWithoutSpecifyingProfileWithLeaDevice);
        sb.append(", enableObserveKeyMissingIntent=false");
        sb.append(", enableHandleKeyMissingIntentForClassicConnection=false");
        sb.append(", supportedProfileUuids=");
        // Arrays.toString prints contents, for example [1, 2], and null for a null array.
        sb.append(Arrays.toString(uuids));
        sb.append(", skipConnectingProfiles=false");
        sb.append(", evaluatePerformance=false");
        sb.append(", enableNamingCharacteristic=");
        sb.append(enableNamingCharacteristic);
        sb.append(", enableFirmwareVersionCharacteristic=");
        sb.append(enableFirmwareVersionCharacteristic);
        sb.append(", pairingEntryPoint=");
        sb.append(pairingEntryPoint);
        sb.append(", isRetroactivePairing=false");
        sb.append(", isLeDevicePairing=false");
        sb.append(", numSdpAttemptsAfterBonded=");
        sb.append(numSdpAttemptsAfterBonded);
        sb.append(", gattConnectRetryTimeoutMillis=0");
        sb.append(", gattConnectMaxAttempts=0");
        sb.append(", handlePasskeyConfirmationByUi=false");
        sb.append(", enterPasskeyByUi=false");
        sb.append(", isSeekerWearOs=false");
        sb.append(", isTempBondForAudioSharing=false");
        sb.append(", bleDeviceSpecEnabledByGatt=false");
        sb.append(", bleDeviceSpecSupported=");
        sb.append(bleDeviceSpecSupported);
        sb.append(", leAudioSupported=false");
        sb.append(", logCheckLeaSupport=false");
        sb.append(", logLeAudioMetadataError=false");
        sb.append(", skipGattRefresh=");
        sb.append(skipGattRefresh);
        sb.append(", skipRetryHandshakeMissingCharacteristic=false");
        // toString is called on the list directly, so it must be non-null here.
        sb.append(", verificationCodeForKeyBasedPairingRequest=");
        sb.append(verificationCode.toString());
        sb.append(", mitmGattNotificationTimeoutSeconds=");
        sb.append(mitmGattNotificationTimeoutSeconds);
        sb.append(", mitmGattReadRetryCount=");
        sb.append(mitmGattReadRetryCount);
        sb.append(", mitmGattReadIdleMilliseconds=");
        sb.append(mitmGattReadIdleMilliseconds);
        sb.append(", forcePublicAddressTypeForAdditionalComponents=false");
        sb.append(", checkAddressRotationBeforePairing=false");
        sb.append(", logRobustCacheHash=false");
        // Printed under the label validatorMockByteString; toString is called directly, so the
        // byte string must be non-null.
        sb.append(", validatorMockByteString=");
        sb.append(validatorMockData.toString());
        sb.append(", validatorMockKeyBasedPairingRequestFlags=null");
        sb.append(", dtNumber=");
        sb.append(dtNumber);
        sb.append(", queryDeviceFeaturesDuringPairing=false");
        sb.append(", queryDeviceFeaturesBeforeWritingAccountKey=");
        // Appended as a separate string, but prints the same false as the inline constants.
        sb.append("false");
        sb.append(", supportPersonalizedNameThroughDeviceAction=");
        sb.append(supportPersonalizedNameThroughDeviceAction);
        sb.append(", skipGetProviderNameForPairingWithAccountKey=false");
        sb.append(", throwExceptionWhenFailedToConnectProfileForBondedDevice=false");
        sb.append(", addFlagForReceiverRegistration=false");
        sb.append(", fixBugForAutonomousRepairing=false");
        // The closing brace is part of this last literal, so any new pair has to be appended
        // before it.
        sb.append(", refineLogicForPostKbpProfileConnection=false}");
        return sb.toString();
    }
}
