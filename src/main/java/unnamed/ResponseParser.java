/*
 * Packs many unrelated future-producing functions into one class, with the case chosen by the
 * constructor's integer. apply casts its argument to the type that case expects and returns an
 * immediate or failed future or a running action. Cases 0 to 10 check and decode raw replies for
 * AccessoryNonOwnerClient's getters. Cases 11 and 12 decode EddystoneParams data, 13 runs a
 * ConnectAction on a RingingDevice, 16 decodes per-component state and 17 a role result. The rest
 * turn exceptions into failures.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeoutException;

public final class ResponseParser implements Function2 {
    /**
     * Values 0 to 19 select their own case; any other value falls to the default case.
     */
    private final int operation;

    public ResponseParser(int i) {
        this.operation = i;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // Only the enum search in case 11 uses this index.
        int i = 0;
        boolean z;
        switch (this.operation) {
            case 0:
                ByteString byteString = (ByteString) obj;
                ComponentSet componentSet = AccessoryNonOwnerClient.COMPANY_ID_VENDOR_SPECIFIC_TYPE;
                // Exactly 8 bytes are returned unchanged; any other size, such as 7 or 9, fails
                // with DeviceException.
                if (byteString.size() == 8) {
                    return DeviceTypeValues.immediateFuture(byteString);
                }
                return DeviceTypeValues.failedFuture(new DeviceException("Unexpected product data size"));
            case 1:
                // Throws synchronously instead of returning a failed future, keeping the original
                // code and message and the ErrorException as cause.
                ErrorException errorException = (ErrorException) obj;
                throw new AppException(errorException.getCode(), errorException.getMessage(), errorException);
            case 2:
                ByteString byteString2 = (ByteString) obj;
                ComponentSet componentSet2 = AccessoryNonOwnerClient.COMPANY_ID_VENDOR_SPECIFIC_TYPE;
                // For example, a reply of 01 02 00 00 read little-endian yields 0x201 = 513; any
                // size other than 4 fails.
                if (byteString2.size() == 4) {
                    return DeviceTypeValues.immediateFuture(Integer.valueOf(ByteStrings.readLittleEndianInt(byteString2)));
                }
                return DeviceTypeValues.failedFuture(new DeviceException("Unexpected firmware version size"));
            case 3:
                ByteString byteString3 = (ByteString) obj;
                ComponentSet componentSet3 = AccessoryNonOwnerClient.COMPANY_ID_VENDOR_SPECIFIC_TYPE;
                // An empty reply means no battery level and gives an absent value; one byte is
                // wrapped as present; two or more fail.
                if (byteString3.isEmpty()) {
                    return DeviceTypeValues.immediateFuture(AbsentValue.ABSENT);
                }
                if (byteString3.size() == 1) {
                    return DeviceTypeValues.immediateFuture(OptionalValue.of(Byte.valueOf(byteString3.byteAt(0))));
                }
                return DeviceTypeValues.failedFuture(new DeviceException("Unexpected battery level size"));
            case 4:
                ByteString byteString4 = (ByteString) obj;
                ComponentSet componentSet4 = AccessoryNonOwnerClient.COMPANY_ID_VENDOR_SPECIFIC_TYPE;
                // Same rule as case 2: exactly four bytes, decoded as a little-endian int.
                if (byteString4.size() == 4) {
                    return DeviceTypeValues.immediateFuture(Integer.valueOf(ByteStrings.readLittleEndianInt(byteString4)));
                }
                return DeviceTypeValues.failedFuture(new DeviceException("Unexpected protocol implementation size"));
            case 5:
                ByteString byteString5 = (ByteString) obj;
                ComponentSet componentSet5 = AccessoryNonOwnerClient.COMPANY_ID_VENDOR_SPECIFIC_TYPE;
                // Succeeds only on an empty reply, with a null result; any content counts as an
                // error.
                if (!byteString5.isEmpty()) {
                    return DeviceTypeValues.failedFuture(new DeviceException("Unexpected stop ringing response"));
                }
                return CompletedFuture.NULL;
            case 6:
                ByteString byteString6 = (ByteString) obj;
                ComponentSet componentSet6 = AccessoryNonOwnerClient.COMPANY_ID_VENDOR_SPECIFIC_TYPE;
                // The category is accepted only as exactly 8 bytes and returned undecoded.
                if (byteString6.size() == 8) {
                    return DeviceTypeValues.immediateFuture(byteString6);
                }
                return DeviceTypeValues.failedFuture(new DeviceException("Unexpected accessory category size"));
            case 7:
                ByteString byteString7 = (ByteString) obj;
                ComponentSet componentSet7 = AccessoryNonOwnerClient.COMPANY_ID_VENDOR_SPECIFIC_TYPE;
                // The first two bytes must read 768, the command startRinging sends. For example,
                // 00 03 2C 01 passes and returns 0x012C = 300.
                if (byteString7.size() != 4 || ByteStrings.readLittleEndianShort(byteString7.substring(0, 2)) != 768) {
                    return DeviceTypeValues.failedFuture(new DeviceException("Unexpected start ringing response"));
                }
                return DeviceTypeValues.immediateFuture((int) ByteStrings.readLittleEndianShort(byteString7.substring(2)));
            case 8:
                ByteString byteString8 = (ByteString) obj;
                ComponentSet componentSet8 = AccessoryNonOwnerClient.COMPANY_ID_VENDOR_SPECIFIC_TYPE;
                // Exactly one byte, returned as a ByteString rather than decoded.
                if (byteString8.size() == 1) {
                    return DeviceTypeValues.immediateFuture(byteString8);
                }
                return DeviceTypeValues.failedFuture(new DeviceException("Unexpected network id size"));
            case 9:
                ByteString byteString9 = (ByteString) obj;
                ComponentSet componentSet9 = AccessoryNonOwnerClient.COMPANY_ID_VENDOR_SPECIFIC_TYPE;
                // Same optional one-byte rule as case 3.
                if (byteString9.isEmpty()) {
                    return DeviceTypeValues.immediateFuture(AbsentValue.ABSENT);
                }
                if (byteString9.size() == 1) {
                    return DeviceTypeValues.immediateFuture(OptionalValue.of(Byte.valueOf(byteString9.byteAt(0))));
                }
                return DeviceTypeValues.failedFuture(new DeviceException("Unexpected battery type size"));
            case 10:
                ByteString byteString10 = (ByteString) obj;
                ComponentSet componentSet10 = AccessoryNonOwnerClient.COMPANY_ID_VENDOR_SPECIFIC_TYPE;
                // A 4-byte little-endian int, as in cases 2 and 4.
                if (byteString10.size() == 4) {
                    return DeviceTypeValues.immediateFuture(Integer.valueOf(ByteStrings.readLittleEndianInt(byteString10)));
                }
                return DeviceTypeValues.failedFuture(new DeviceException("Unexpected accessory capabilities size"));
            case 11:
                ByteString byteString11 = ((EddystoneParams) obj).data;
                ConnectionLogger connectionLogger = FastPairConstantsB.LOGGER;
                // Empty data goes to FastPairConstantsB.fallback instead of failing.
                if (byteString11.size() <= 0) {
                    return FastPairConstantsB.fallback(byteString11);
                }
                byte byteAt = byteString11.byteAt(0);
                // Bit 0 of the first byte says whether key data follows; bit 1 becomes the second
                // StatusBlock flag.
                int i2 = byteAt & 1;
                boolean z2 = false;
                if ((byteAt & 2) == 2) {
                    z2 = true;
                }
                if (i2 != 0) {
                    ByteString substring = byteString11.substring(1);
                    // Under 20 bytes after the header falls back. 20 to 31 bytes keep the first
                    // 20, and 32 or more keep the first 32; for example, 25 bytes keep 20, and
                    // index 20 is checked as a component code.
                    if (substring.size() < 20) {
                        return FastPairConstantsB.fallback(byteString11);
                    }
                    ByteString truncated;
                    if (substring.size() < 32) {
                        truncated = substring.substring(0, 20);
                    } else {
                        truncated = substring.substring(0, 32);
                    }
                    OptionalValue optionalValue = AbsentValue.ABSENT;
                    // An optional trailing byte after the truncated data identifies the component
                    if (substring.size() > truncated.size()) {
                        byte byteAt2 = substring.byteAt(truncated.size());
                        ComponentCallbackInput[] values = ComponentCallbackInput.values();
                        int length = values.length;
                        // The first enum constant whose code matches wins; with no match the
                        // component stays absent.
                        while (i < length) {
                            ComponentCallbackInput componentCallbackInput = values[i];
                            if (byteAt2 == componentCallbackInput.code) {
                                optionalValue = OptionalValue.of(componentCallbackInput);
                                break;
                            }
                            i++;
                        }
                    }
                    return DeviceTypeValues.immediateFuture(new StatusBlock(true, z2, OptionalValue.of(truncated), optionalValue));
                }
                // With bit 0 clear, only bit 1 survives; the key data and component are both
                // absent.
                OptionalValue optionalValue2 = AbsentValue.ABSENT;
                return DeviceTypeValues.immediateFuture(new StatusBlock(false, z2, optionalValue2, optionalValue2));
            case 12:
                ByteString byteString12 = ((EddystoneParams) obj).data;
                // Needs at least 3 bytes; byte 0 is ignored. Bytes 1 and 2 form a big-endian
                // unsigned count of 100 ms units. For example, 00 00 32 gives 50, so 5000 ms and
                // ringing; a zero count means not ringing with end time 0.
                if (byteString12.size() >= 3) {
                    int readBigEndianUnsignedShort = ByteStrings.readBigEndianUnsignedShort(byteString12.substring(1, 3));
                    if (readBigEndianUnsignedShort == 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    long durationMillis = ((long) readBigEndianUnsignedShort) * 100L;
                    RingingStateBuilder ringingStateBuilder = new RingingStateBuilder();
                    ringingStateBuilder.setRinging(z);
                    ringingStateBuilder.setState(2);
                    ringingStateBuilder.setComponent(DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED);
                    ringingStateBuilder.setDurationMillis(durationMillis);
                    // Based on SystemClock.elapsedRealtime, so the end time is unaffected by
                    // wall-clock changes and compares only with that clock.
                    ringingStateBuilder.setEndRealtimeMillis(z ? SystemClock.elapsedRealtime() + durationMillis : 0L);
                    return DeviceTypeValues.immediateFuture(ringingStateBuilder.build());
                }
                return DeviceTypeValues.failedFuture(new DeviceException("Invalid ringing state data size in response:" + byteString12.size()));
            case 13:
                // Logs at severe level with the console item's description, or "?" when it is
                // null, then requires the device to be connecting.
                final RingingDevice ringingDevice = (RingingDevice) obj;
                LogBuilder logCall = RingingDevice.LOGGER.atSevere().withTag(LogTagHolder.TAG, 284).at("com/google/android/libraries/spot/ble/GattClientImpl", "discoverServices", 849, "GattClientImpl.java");
                ConsoleItem consoleItem = ringingDevice.consoleItem;
                logCall.log("discoverServices() - %s", consoleItem == null ? "?" : consoleItem.describe());
                Preconditions.checkState(ringingDevice.connecting);
                ConnectAction connectAction = new ConnectAction(ringingDevice, 3);
                // With autoConnect the device runs the action itself; otherwise the action is
                // wrapped directly into a future.
                if (ringingDevice.autoConnect) {
                    return ringingDevice.runConnectAction(connectAction);
                }
                return FutureAdapter.toFuture(connectAction);
            case 14:
                // The failure carries the ScanException's cause, not the ScanException.
                return DeviceTypeValues.failedFuture(((ScanException) obj).getCause());
            case 15:
                // The timeout is wrapped so callers see a GattTimeoutException.
                return DeviceTypeValues.failedFuture(new GattTimeoutException((TimeoutException) obj));
            case 16:
                ByteString byteString13 = (ByteString) obj;
                // Byte 0 holds two 4-bit values, high for left and low for right, and bytes 1 and
                // 2 pair with them. For example, 0x52 gives left 5 and right 2. A fourth byte adds
                // the case with first value 0, and later bytes are ignored.
                if (byteString13.size() < 3) {
                    return DeviceTypeValues.failedFuture(new DeviceException("Incomplete component state data"));
                }
                DeviceModelListBuilder deviceModelListBuilder = new DeviceModelListBuilder();
                deviceModelListBuilder.put(DeviceComponent.DEVICE_COMPONENT_LEFT, ComponentState.of((byte) (byteString13.byteAt(0) >> 4), byteString13.byteAt(1)));
                deviceModelListBuilder.put(DeviceComponent.DEVICE_COMPONENT_RIGHT, ComponentState.of((byte) (byteString13.byteAt(0) & 15), byteString13.byteAt(2)));
                if (byteString13.size() > 3) {
                    deviceModelListBuilder.put(DeviceComponent.DEVICE_COMPONENT_CASE, ComponentState.of((byte) 0, byteString13.byteAt(3)));
                }
                return DeviceTypeValues.immediateFuture(deviceModelListBuilder.build());
            case 17:
                ByteString byteString14 = (ByteString) obj;
                if (byteString14.isEmpty()) {
                    return DeviceTypeValues.failedFuture(new DeviceException("switchRole: No data in result"));
                }
                byte byteAt3 = byteString14.byteAt(0);
                // A first byte of 0 means true and 1 means false; any other value fails, with the
                // whole reply shown in hex.
                if (byteAt3 == 0) {
                    return DeviceTypeValues.immediateFuture(true);
                }
                if (byteAt3 == 1) {
                    return DeviceTypeValues.immediateFuture(false);
                }
                return DeviceTypeValues.failedFuture(new DeviceException("switchRole: Invalid data in result: ".concat(String.valueOf(ByteStrings.toHexString(byteString14)))));
            case 18:
                // Cases 18, 19 and the default pass a fixed message and the exception to
                // ValidatorImpl.fail.
                return ValidatorImpl.fail("Could not authenticate for ringing", (ConnectionException) obj);
            case 19:
                return ValidatorImpl.fail("Failed to read ringing state", (BleException) obj);
            default:
                return ValidatorImpl.fail("Incompatible device", (BleException) obj);
        }
    }
}
