/*
 * Adapts methods of the three hearing aid pairing tasks to Function1 so they can be passed around
 * as callbacks. Each instance stores a receiver task and an integer id. invoke() switches on that
 * id, casts the receiver to the matching task type, and does one of two things: forwards a String
 * to one of the task's send*Event methods, or, for ids 12 to 14, processes a Bluetooth broadcast
 * Intent against the retroactive task's shared sets and latches. The constructor overload chosen
 * only sets the method name and signature handed to AdaptedFunctionReference, while invoke depends
 * solely on callbackId, so callers should keep the two in agreement.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import java.util.Set;
import java.util.concurrent.CountDownLatch;

final class BluetoothEventCallback extends AdaptedFunctionReference implements Function1 {
    // Selects which target method invoke() forwards to.
    private final int callbackId;

    /**
     * Records sendSuccessfulEvent of the initial-pairing task as the referenced method; the byte[]
     * argument only picks this overload, and the shown callers pass null.
     */
    public BluetoothEventCallback(Object obj, int i, byte[] bArr) {
        super(obj, HearingAidInitialPairingTask.class, "sendSuccessfulEvent", "sendSuccessfulEvent(Ljava/lang/String;)V");
        this.callbackId = i;
    }

    @Override
    public final Object invoke(Object arg) {
        // Ids 0 to 9 expect a HearingAidInitialPairingTask receiver, 10 to 14 a
        // HearingAidRetroactivePairingTask, and 15 upward a HearingAidSubsequentPairingTask, and a
        // mismatched receiver fails the cast with ClassCastException. For example, new
        // BluetoothEventCallback(task, 1, (byte[]) null) invoked with "X" calls
        // task.sendSuccessfulEvent("X") and returns Unit.INSTANCE.
        switch (this.callbackId) {
            case 0:
                ((HearingAidInitialPairingTask) this.receiver).sendFailedEvent((String) arg);
                return Unit.INSTANCE;
            case 1:
                ((HearingAidInitialPairingTask) this.receiver).sendSuccessfulEvent((String) arg);
                return Unit.INSTANCE;
            case 2:
                ((HearingAidInitialPairingTask) this.receiver).sendFailedEvent((String) arg);
                return Unit.INSTANCE;
            case 3:
                ((HearingAidInitialPairingTask) this.receiver).sendSuccessfulEvent((String) arg);
                return Unit.INSTANCE;
            case 4:
                ((HearingAidInitialPairingTask) this.receiver).sendSuccessfulEvent((String) arg);
                return Unit.INSTANCE;
            case 5:
                ((HearingAidInitialPairingTask) this.receiver).sendInformationEvent((String) arg);
                return Unit.INSTANCE;
            case 6:
                ((HearingAidInitialPairingTask) this.receiver).sendSuccessfulEvent((String) arg);
                return Unit.INSTANCE;
            case 7:
                ((HearingAidInitialPairingTask) this.receiver).sendFailedEvent((String) arg);
                return Unit.INSTANCE;
            case 8:
                ((HearingAidInitialPairingTask) this.receiver).sendSuccessfulEvent((String) arg);
                return Unit.INSTANCE;
            case 9:
                ((HearingAidInitialPairingTask) this.receiver).sendFailedEvent((String) arg);
                return Unit.INSTANCE;
            case 10:
                HearingAidRetroactivePairingTask hearingAidRetroactivePairingTask = (HearingAidRetroactivePairingTask) this.receiver;
                hearingAidRetroactivePairingTask.sendSuccessfulEvent((String) arg);
                return Unit.INSTANCE;
            case 11:
                HearingAidRetroactivePairingTask hearingAidRetroactivePairingTask2 = (HearingAidRetroactivePairingTask) this.receiver;
                hearingAidRetroactivePairingTask2.sendFailedEvent((String) arg);
                return Unit.INSTANCE;
            case 12:
                Intent bondIntent = (Intent) arg;
                // Dereferences the intent so a null argument fails at once with
                // NullPointerException.
                bondIntent.getClass();
                HearingAidRetroactivePairingTask hearingAidRetroactivePairingTask3 = (HearingAidRetroactivePairingTask) this.receiver;
                // CommonUtils.asType yields a BluetoothDevice for this intent or null; with null,
                // the whole broadcast is ignored without any event.
                BluetoothDevice device = CommonUtils.asType(bondIntent, BluetoothDevice.class);
                if (device != null) {
                    // -1 is the fallback when the extra is absent, and it never equals 12
                    // (BluetoothDevice.BOND_BONDED), so such intents only log the state change.
                    int intExtra = bondIntent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
                    String address = device.getAddress();
                    String formattedAddress = BluetoothAddressUtils.formatDeviceAddress(address);
                    // Every bond state change of a resolvable device is logged as a success event,
                    // whether or not it is the bonded state.
                    hearingAidRetroactivePairingTask3.sendSuccessfulEvent(formattedAddress + " bond state changed to " + ObfuscatedBase.bondStateName(intExtra));
                    if (intExtra == 12) {
                        Set set = hearingAidRetroactivePairingTask3.pairedAddresses;
                        // pairedAddresses must be assigned by the task before these broadcasts
                        // arrive; while it is still null, AddressUtils.throwUninitialized is
                        // called with the label "bondDevice".
                        if (set == null) {
                            AddressUtils.throwUninitialized("bondDevice");
                            set = null;
                        }
                        address.getClass();
                        // add returns false for an address already recorded, so a repeated BONDED
                        // broadcast for the same device neither re-announces it nor reaches the
                        // latch again.
                        if (set.add(address)) {
                            hearingAidRetroactivePairingTask3.sendSuccessfulEvent(String.valueOf(formattedAddress).concat(" bonded successfully."));
                            Set set2 = hearingAidRetroactivePairingTask3.pairedAddresses;
                            if (set2 == null) {
                                AddressUtils.throwUninitialized("bondDevice");
                                set2 = null;
                            }
                            // Example: with a coordinated set size of 2, the first bonded address
                            // leaves size 1 and nothing more happens, while the second makes size
                            // 2 and counts deviceBondedCountDownLatch down. Because the test is
                            // >=, a further distinct address would call countDown again, which
                            // does nothing once the latch is at zero.
                            if (set2.size() >= FastPairPairingVerifier.getCoordinatedSetSize(hearingAidRetroactivePairingTask3.hearingAidType)) {
                                hearingAidRetroactivePairingTask3.sendSuccessfulEvent("Bonded all expected devices.");
                                CountDownLatch countDownLatch = hearingAidRetroactivePairingTask3.deviceBondedCountDownLatch;
                                if (countDownLatch == null) {
                                    AddressUtils.throwUninitialized("deviceBondedCountDownLatch");
                                    countDownLatch = null;
                                }
                                countDownLatch.countDown();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                Intent leAudioIntent = (Intent) arg;
                leAudioIntent.getClass();
                HearingAidRetroactivePairingTask hearingAidRetroactivePairingTask4 = (HearingAidRetroactivePairingTask) this.receiver;
                BluetoothDevice leAudioDevice = CommonUtils.asType(leAudioIntent, BluetoothDevice.class);
                if (leAudioDevice != null) {
                    String address2 = leAudioDevice.getAddress();
                    // 2 is BluetoothProfile.STATE_CONNECTED; connecting, disconnecting and
                    // disconnected states fall through without any event.
                    int intExtra2 = leAudioIntent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    String formattedAddress2 = BluetoothAddressUtils.formatDeviceAddress(address2);
                    if (intExtra2 == 2) {
                        Set set3 = hearingAidRetroactivePairingTask4.seenDevices;
                        if (set3 == null) {
                            AddressUtils.throwUninitialized("connectedLeAudioDevices");
                            set3 = null;
                        }
                        address2.getClass();
                        // Unlike the bond case, the result of add is not checked, so every
                        // connected broadcast logs a message and re-runs the completion test, even
                        // for an address already recorded.
                        set3.add(address2);
                        hearingAidRetroactivePairingTask4.sendSuccessfulEvent(String.valueOf(formattedAddress2).concat(" connected to LE Audio."));
                        Set set4 = hearingAidRetroactivePairingTask4.seenDevices;
                        if (set4 == null) {
                            AddressUtils.throwUninitialized("connectedLeAudioDevices");
                            set4 = null;
                        }
                        if (set4.size() >= FastPairPairingVerifier.getCoordinatedSetSize(hearingAidRetroactivePairingTask4.hearingAidType)) {
                            Set set5 = hearingAidRetroactivePairingTask4.pairedAddresses;
                            if (set5 == null) {
                                AddressUtils.throwUninitialized("bondDevice");
                                set5 = null;
                            }
                            Set set6 = hearingAidRetroactivePairingTask4.seenDevices;
                            if (set6 == null) {
                                AddressUtils.throwUninitialized("connectedLeAudioDevices");
                                set6 = null;
                            }
                            // Reaching the size is not enough: the latch is released only when the
                            // LE Audio addresses equal the bonded addresses. For example, bonded
                            // {A, B} and connected {A, C} have the same size but fail equals, so
                            // waiting continues.
                            if (set5.equals(set6)) {
                                hearingAidRetroactivePairingTask4.sendSuccessfulEvent("LE Audio connection established with all expected devices.");
                                CountDownLatch countDownLatch2 = hearingAidRetroactivePairingTask4.leAudioConnectedCountDownLatch;
                                if (countDownLatch2 == null) {
                                    AddressUtils.throwUninitialized("leAudioConnectedCountDownLatch");
                                    countDownLatch2 = null;
                                }
                                countDownLatch2.countDown();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 14:
                Intent hearingAidIntent = (Intent) arg;
                hearingAidIntent.getClass();
                HearingAidRetroactivePairingTask hearingAidRetroactivePairingTask5 = (HearingAidRetroactivePairingTask) this.receiver;
                BluetoothDevice hearingAidDevice = CommonUtils.asType(hearingAidIntent, BluetoothDevice.class);
                if (hearingAidDevice != null) {
                    // Any ASHA connection-state broadcast from a resolvable device, whatever its
                    // state value, is reported as a failure; no set or latch is touched.
                    hearingAidRetroactivePairingTask5.sendFailedEvent(CommonUtils.concat3(BluetoothAddressUtils.formatDeviceAddress(hearingAidDevice.getAddress()), "Unexpected hearing aid profile(ASHA) connected event received from ", "."));
                }
                return Unit.INSTANCE;
            case 15:
                ((HearingAidSubsequentPairingTask) this.receiver).sendSuccessfulEvent((String) arg);
                return Unit.INSTANCE;
            case 16:
                ((HearingAidSubsequentPairingTask) this.receiver).sendFailedEvent((String) arg);
                return Unit.INSTANCE;
            case 17:
                ((HearingAidSubsequentPairingTask) this.receiver).sendFailedEvent((String) arg);
                return Unit.INSTANCE;
            case 18:
                ((HearingAidSubsequentPairingTask) this.receiver).sendSuccessfulEvent((String) arg);
                return Unit.INSTANCE;
            case 19:
                ((HearingAidSubsequentPairingTask) this.receiver).sendSuccessfulEvent((String) arg);
                return Unit.INSTANCE;
            // Ids 15 to 19 are handled above; every other id, including 20 upward and negative
            // values, forwards to sendInformationEvent of a subsequent-pairing task.
            default:
                ((HearingAidSubsequentPairingTask) this.receiver).sendInformationEvent((String) arg);
                return Unit.INSTANCE;
        }
    }

    /**
     * Records sendFailedEvent of the initial-pairing task; the shown task uses this overload with
     * ids 0, 2, 7 and 9, which all forward to sendFailedEvent.
     */
    public BluetoothEventCallback(Object obj, int i) {
        super(obj, HearingAidInitialPairingTask.class, "sendFailedEvent", "sendFailedEvent(Ljava/lang/String;)V");
        this.callbackId = i;
    }

    /**
     * Records sendInformationEvent of the initial-pairing task; the shown task uses it with id 5,
     * the one initial-task id that forwards to sendInformationEvent.
     */
    public BluetoothEventCallback(Object obj, int i, boolean[] zArr) {
        super(obj, HearingAidInitialPairingTask.class, "sendInformationEvent", "sendInformationEvent(Ljava/lang/String;)V");
        this.callbackId = i;
    }

    public BluetoothEventCallback(Object obj, int i, int[][] iArr) {
        super(obj, HearingAidRetroactivePairingTask.class, "sendSuccessfulEvent", "sendSuccessfulEvent(Ljava/lang/String;)V");
        this.callbackId = i;
    }

    public BluetoothEventCallback(Object obj, int i, boolean[][] zArr) {
        super(obj, HearingAidRetroactivePairingTask.class, "sendFailedEvent", "sendFailedEvent(Ljava/lang/String;)V");
        this.callbackId = i;
    }

    /**
     * Names the retroactive task's bond-state handler, but invoke's case 12 carries that logic
     * inline and never calls a method of that name on the receiver.
     */
    public BluetoothEventCallback(Object obj, int i, float[][] fArr) {
        super(obj, HearingAidRetroactivePairingTask.class, "handleHearingAidBondStateChangedEvent", "handleHearingAidBondStateChangedEvent(Landroid/content/Intent;)V");
        this.callbackId = i;
    }

    public BluetoothEventCallback(Object obj, int i, byte[][][] bArr) {
        super(obj, HearingAidRetroactivePairingTask.class, "handleLeAudioConnectedEvent", "handleLeAudioConnectedEvent(Landroid/content/Intent;)V");
        this.callbackId = i;
    }

    public BluetoothEventCallback(Object obj, int i, char[][][] cArr) {
        super(obj, HearingAidRetroactivePairingTask.class, "handleHearingAidConnectedEvent", "handleHearingAidConnectedEvent(Landroid/content/Intent;)V");
        this.callbackId = i;
    }

    public BluetoothEventCallback(Object obj, int i, int[][][] iArr) {
        super(obj, HearingAidSubsequentPairingTask.class, "sendFailedEvent", "sendFailedEvent(Ljava/lang/String;)V");
        this.callbackId = i;
    }

    public BluetoothEventCallback(Object obj, int i, float[][][] fArr) {
        super(obj, HearingAidSubsequentPairingTask.class, "sendSuccessfulEvent", "sendSuccessfulEvent(Ljava/lang/String;)V");
        this.callbackId = i;
    }

    public BluetoothEventCallback(Object obj, int i, char[] cArr, byte[] bArr) {
        super(obj, HearingAidSubsequentPairingTask.class, "sendInformationEvent", "sendInformationEvent(Ljava/lang/String;)V");
        this.callbackId = i;
    }
}
