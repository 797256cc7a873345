/*
 * Builds one asynchronous EIK setup step, and the variant picks what it does. Variant 0 derives an
 * EIK and writes it to a BLE characteristic. Variant 1 reports the beacon's Eddystone parameters
 * and then sets the EIK through a tracking client. Any other value provisions Eddystone for a
 * non-owner account. The three constructors fill the same untyped slots with different objects, so
 * apply casts each slot back by variant. A constructor paired with the wrong variant fails only as
 * a ClassCastException inside the future chain.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

public final class EikSetupStep implements Function2 {
    private final int variant;
    public final Object source;
    public final Object target;
    public final Object context;
    public final ByteString eik;
    /**
     * Holds the account key in variant 1, the optional extra key in the provisioning branch, and a
     * ConsoleResultBuilder pair in variant 0.
     */
    public final Object keyMaterial;

    public EikSetupStep(RingingDevice ringingDevice, BluetoothGattCharacteristic bluetoothGattCharacteristic, SetupDetails setupDetails, ByteString byteString, ConsoleResultBuilder consoleResultBuilder, int i) {
        this.variant = i;
        this.source = ringingDevice;
        this.target = bluetoothGattCharacteristic;
        this.context = setupDetails;
        this.eik = byteString;
        this.keyMaterial = consoleResultBuilder;
    }

    /**
     * For variant 1 the validator goes into context and the optional non-owner key into source,
     * unlike the other constructors.
     */
    public EikSetupStep(ValidatorImpl validatorImpl, OptionalValue maybe, TrackingClient trackingClient, ByteString byteString, ByteString byteString2, int i) {
        this.variant = i;
        this.context = validatorImpl;
        this.source = maybe;
        this.target = trackingClient;
        this.keyMaterial = byteString;
        this.eik = byteString2;
    }

    /**
     * Fills the slots for the provisioning branch; ValidatorStep case 19 uses it with variant 2,
     * passing its ownerData as target and the device data as context.
     */
    public EikSetupStep(NonOwnerProvisioning nonOwnerProvisioning, DeviceData deviceData, DeviceData deviceData2, ByteString byteString, ByteString byteString2, int i) {
        this.variant = i;
        this.source = nonOwnerProvisioning;
        this.target = deviceData;
        this.context = deviceData2;
        this.keyMaterial = byteString;
        this.eik = byteString2;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        int currentVariant = this.variant;
        if (currentVariant != 0) {
            if (currentVariant != 1) {
                ByteString eikValue = this.eik;
                DeviceOperations operations = ((NonOwnerProvisioning) this.source).operations;
                ByteString accountKey = ((DeviceData) this.target).accountKey;
                Object keyValue = this.keyMaterial;
                // The account key comes from target and the address from context, and keyMaterial
                // is always passed as a present optional.
                return operations.provisionEddystoneForNonOwnerAccount(accountKey, OptionalValue.of(((DeviceData) this.context).address), OptionalValue.of(keyValue), eikValue);
            }
            EddystoneParamsImpl eddystoneParams = (EddystoneParamsImpl) obj;
            int beaconTime = eddystoneParams.beaconTime;
            // Offset is host seconds minus the beacon clock: a beacon at 940 read when the host is
            // at 1000 gives 60.
            long offset = ValidatorImpl.currentTimeSeconds() - ((long) beaconTime);
            int curveType = eddystoneParams.curveType;
            String curveName = ApiUtils.curveName(curveType);
            if (curveType == 0) {
                throw null;
            }
            Object validatorValue = this.context;
            ByteString eikValue = this.eik;
            Object accountKey = this.keyMaterial;
            Object trackingClient = this.target;
            Object nonOwnerKey = this.source;
            String curveMessage = "Elliptic curve: ".concat(curveName);
            ValidatorImpl validatorImpl = (ValidatorImpl) validatorValue;
            CallbackWrapper callbacks = validatorImpl.callbacks;
            callbacks.reportSuccess(curveMessage);
            callbacks.reportSuccess("Beacon clock: " + beaconTime + " offset: " + ((int) offset));
            StringBuilder sb = new StringBuilder();
            sb.append("Beacon calibrated power: ");
            sb.append(eddystoneParams.calibratedPower);
            callbacks.reportSuccess(sb.toString());
            // A present non-owner key selects setEikForNonOwner with that key as second argument;
            // otherwise setEik uses just the account key and EIK.
            if (((OptionalValue) nonOwnerKey).isPresent()) {
                return validatorImpl.reportStep("Setting EIK using non-owner account key", ((TrackingClient) trackingClient).setEikForNonOwner((ByteString) accountKey, (ByteString) ((OptionalValue) nonOwnerKey).get(), eikValue));
            }
            return validatorImpl.reportStep("Setting EIK using non-owner account key", ((TrackingClient) trackingClient).setEik((ByteString) accountKey, eikValue));
        } else {
            BleException bleException = (BleException) obj;
            ConnectionLogger logger = ValidatorImpl.LOGGER;
            ByteString emptyValue = ByteString.EMPTY;
            Object keyPair = this.keyMaterial;
            Object firstValue = ((ConsoleResultBuilder) keyPair).firstValue;
            Object secondValue = ((ConsoleResultBuilder) keyPair).secondValue;
            ByteString eikValue = this.eik;
            // What is written is the computeEik result from the setup details, stored EIK, an
            // empty value and the key pair, not this.eik itself.
            ByteString computedEik = EikCrypto.computeEik((SetupDetails) this.context, eikValue, emptyValue, (ByteString) firstValue, (KeyEntry) secondValue);
            return ((RingingDevice) this.source).writeCharacteristic((BluetoothGattCharacteristic) this.target, computedEik);
        }
    }
}
