/*
 * Checks each pair-progress broadcast for the retroactive pairing task against the queue of
 * expected steps that the task holds. It reads and updates the task's shared state: stepQueue,
 * pairedAddresses, activeStep, isPairingSuccessful and pairProgressCountDownLatch. Any mismatch
 * sends a failure event and counts the latch down. The final FINISHED step counts it down too once
 * the queue is empty, and also sets isPairingSuccessful. A matching intermediate step must also
 * come from the expected component, whose address is taken as the first or last element of
 * pairedAddresses.
 */
package unnamed;

import android.content.Intent;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

final class PairProgressHandler extends AdaptedFunctionReference implements Function1 {
    public PairProgressHandler(Object obj) {
        super(obj, HearingAidRetroactivePairingTask.class, "handleValidatorPairProgressIntent", "handleValidatorPairProgressIntent(Landroid/content/Intent;)V");
    }

    @Override
    public final Object invoke(Object arg) {
        HearingAidPairStepItem poll;
        Intent intent = (Intent) arg;
        intent.getClass();
        HearingAidRetroactivePairingTask hearingAidRetroactivePairingTask = (HearingAidRetroactivePairingTask) this.receiver;
        // The latch must be assigned before pairing broadcasts arrive; a null field leads to
        // throwUninitialized with the label "pairProgressCountDownLatch".
        CountDownLatch countDownLatch = hearingAidRetroactivePairingTask.pairProgressCountDownLatch;
        Set set = null;
        if (countDownLatch == null) {
            AddressUtils.throwUninitialized("pairProgressCountDownLatch");
            countDownLatch = null;
        }
        // Once the latch reaches zero, this return keeps late broadcasts from consuming expected
        // steps or sending further events.
        if (countDownLatch.getCount() == 0) {
            return Unit.INSTANCE;
        }
        // A null step from PairStep.fromIntent means no step could be read from the intent, and it
        // is treated as a failure.
        PairStep fromIntent = PairStep.fromIntent(intent);
        if (fromIntent == null) {
            hearingAidRetroactivePairingTask.sendFailedEvent("It shouldn't happen that received null pair step.");
            CountDownLatch countDownLatch2 = hearingAidRetroactivePairingTask.pairProgressCountDownLatch;
            if (countDownLatch2 == null) {
                AddressUtils.throwUninitialized("pairProgressCountDownLatch");
                countDownLatch2 = null;
            }
            countDownLatch2.countDown();
            return Unit.INSTANCE;
        } else if (fromIntent.isException) {
            // An exception step fails immediately, quoting its message, without consulting the
            // expected-step queue.
            hearingAidRetroactivePairingTask.sendFailedEvent("Received exception pair step: ".concat(String.valueOf(fromIntent.message)));
            CountDownLatch countDownLatch3 = hearingAidRetroactivePairingTask.pairProgressCountDownLatch;
            if (countDownLatch3 == null) {
                AddressUtils.throwUninitialized("pairProgressCountDownLatch");
                countDownLatch3 = null;
            }
            countDownLatch3.countDown();
            return Unit.INSTANCE;
        } else {
            Queue queue = hearingAidRetroactivePairingTask.stepQueue;
            if (queue == null) {
                AddressUtils.throwUninitialized("expectedPairStepsQueue");
                queue = null;
            }
            // poll removes the head, so each broadcast consumes exactly one expected step whether
            // or not it matches; a null means more steps arrived than were expected.
            poll = (HearingAidPairStepItem) queue.poll();
            if (poll == null) {
                hearingAidRetroactivePairingTask.sendFailedEvent("It shouldn't happen that no more expected pair step.");
                CountDownLatch countDownLatch4 = hearingAidRetroactivePairingTask.pairProgressCountDownLatch;
                if (countDownLatch4 == null) {
                    AddressUtils.throwUninitialized("pairProgressCountDownLatch");
                    countDownLatch4 = null;
                }
                countDownLatch4.countDown();
                return Unit.INSTANCE;
            }
            String str = poll.pairStep;
            // Steps are matched by comparing the broadcast's message string with the expected
            // item's pairStep.
            boolean areEqual = AddressUtils.areEqual(str, fromIntent.message);
            String str2 = fromIntent.message;
            if (!areEqual) {
                hearingAidRetroactivePairingTask.sendFailedEvent("Received unexpected pair step: " + str2 + ", expected: " + str);
                CountDownLatch countDownLatch5 = hearingAidRetroactivePairingTask.pairProgressCountDownLatch;
                if (countDownLatch5 == null) {
                    AddressUtils.throwUninitialized("pairProgressCountDownLatch");
                    countDownLatch5 = null;
                }
                countDownLatch5.countDown();
                return Unit.INSTANCE;
            } else if (AddressUtils.areEqual(str2, BroadcastConstants$Step.FINISHED.toString())) {
                // Example: with expected steps [..., FINISHED, ..., FINISHED], the first FINISHED
                // leaves items queued and only logs that more are awaited. The second empties the
                // queue, sets isPairingSuccessful and releases the latch. FINISHED steps skip the
                // address check below.
                hearingAidRetroactivePairingTask.sendSuccessfulEvent("Received FINISHED step.");
                Queue queue2 = hearingAidRetroactivePairingTask.stepQueue;
                if (queue2 == null) {
                    AddressUtils.throwUninitialized("expectedPairStepsQueue");
                    queue2 = null;
                }
                if (queue2.isEmpty()) {
                    hearingAidRetroactivePairingTask.sendSuccessfulEvent("Pairing successful.");
                    AtomicBoolean atomicBoolean = hearingAidRetroactivePairingTask.isPairingSuccessful;
                    if (atomicBoolean == null) {
                        AddressUtils.throwUninitialized("isPairingSuccessful");
                        atomicBoolean = null;
                    }
                    atomicBoolean.set(true);
                    CountDownLatch countDownLatch6 = hearingAidRetroactivePairingTask.pairProgressCountDownLatch;
                    if (countDownLatch6 == null) {
                        AddressUtils.throwUninitialized("pairProgressCountDownLatch");
                        countDownLatch6 = null;
                    }
                    countDownLatch6.countDown();
                } else {
                    hearingAidRetroactivePairingTask.sendSuccessfulEvent("Still waiting for remaining events.");
                }
                return Unit.INSTANCE;
            } else {
                // Every non-FINISHED step must name its sender in the BLE_ADDRESS extra, and a
                // missing one fails the check.
                String stringExtra = intent.getStringExtra("com.google.android.gms.nearby.discovery.BLE_ADDRESS");
                if (stringExtra == null) {
                    hearingAidRetroactivePairingTask.sendFailedEvent("It shouldn't happen that no address is found.");
                    CountDownLatch countDownLatch7 = hearingAidRetroactivePairingTask.pairProgressCountDownLatch;
                    if (countDownLatch7 == null) {
                        AddressUtils.throwUninitialized("pairProgressCountDownLatch");
                        countDownLatch7 = null;
                    }
                    countDownLatch7.countDown();
                    return Unit.INSTANCE;
                }
                // isFirstComponent chooses which bonded address must have sent this step: the
                // first element of pairedAddresses when true, otherwise the last, so the outcome
                // follows that set's iteration order. From here, str holds the expected address
                // rather than the expected step.
                boolean z = poll.isFirstComponent;
                if (z) {
                    Set set2 = hearingAidRetroactivePairingTask.pairedAddresses;
                    if (set2 == null) {
                        AddressUtils.throwUninitialized("bondDevice");
                        set2 = null;
                    }
                    str = (String) CollectionUtils.firstElement(set2);
                } else {
                    Set set3 = hearingAidRetroactivePairingTask.pairedAddresses;
                    if (set3 == null) {
                        AddressUtils.throwUninitialized("bondDevice");
                        set3 = null;
                    }
                    str = (String) CollectionUtils.lastElement(set3);
                }
                // Raw addresses are compared; formatting is applied only to the failure message.
                if (!AddressUtils.areEqual(stringExtra, str)) {
                    hearingAidRetroactivePairingTask.sendFailedEvent("Received expected pair step: " + str2 + " from unexpected address: " + BluetoothAddressUtils.formatDeviceAddress(stringExtra) + ", expected: " + BluetoothAddressUtils.formatDeviceAddress(str));
                    CountDownLatch countDownLatch8 = hearingAidRetroactivePairingTask.pairProgressCountDownLatch;
                    if (countDownLatch8 == null) {
                        AddressUtils.throwUninitialized("pairProgressCountDownLatch");
                        countDownLatch8 = null;
                    }
                    countDownLatch8.countDown();
                    return Unit.INSTANCE;
                }
                // Group info is parsed only for the "Get Group Info" step. activeStep is null for
                // the first such step and carries the stored result into later parses, while ids
                // 10 and 11 route the parser's messages to the task.
                if (AddressUtils.areEqual(str2, "Get Group Info")) {
                    hearingAidRetroactivePairingTask.sendSuccessfulEvent("Verifying group info...");
                    ExtendedGroupMessage parseExtendedGroupMessage = FastPairPairingVerifier.parseExtendedGroupMessage(intent, stringExtra, hearingAidRetroactivePairingTask.hearingAidType, null, false, hearingAidRetroactivePairingTask.activeStep, new BluetoothEventCallback((Object) hearingAidRetroactivePairingTask, 10, (int[][]) null), new BluetoothEventCallback((Object) hearingAidRetroactivePairingTask, 11, (boolean[][]) null));
                    // A null parse result ends the check by releasing the latch; this branch sends
                    // no failure event of its own.
                    if (parseExtendedGroupMessage == null) {
                        CountDownLatch countDownLatch9 = hearingAidRetroactivePairingTask.pairProgressCountDownLatch;
                        if (countDownLatch9 == null) {
                            AddressUtils.throwUninitialized("pairProgressCountDownLatch");
                            countDownLatch9 = null;
                        }
                        countDownLatch9.countDown();
                        return Unit.INSTANCE;
                    } else if (hearingAidRetroactivePairingTask.activeStep == null) {
                        // Only the first successfully parsed group message is kept; later ones
                        // leave activeStep unchanged.
                        hearingAidRetroactivePairingTask.activeStep = parseExtendedGroupMessage;
                    }
                }
                // The expected address is looked up again and formatted for the success message. A
                // matched step only logs and leaves the latch untouched, so waiting continues for
                // the remaining steps.
                if (z) {
                    Set set4 = hearingAidRetroactivePairingTask.pairedAddresses;
                    if (set4 == null) {
                        AddressUtils.throwUninitialized("bondDevice");
                        set4 = null;
                    }
                    str = BluetoothAddressUtils.formatDeviceAddress(CollectionUtils.firstElement(set4));
                } else {
                    Set set5 = hearingAidRetroactivePairingTask.pairedAddresses;
                    if (set5 != null) {
                        set = set5;
                    } else {
                        AddressUtils.throwUninitialized("bondDevice");
                    }
                    str = BluetoothAddressUtils.formatDeviceAddress(CollectionUtils.lastElement(set));
                }
                hearingAidRetroactivePairingTask.sendSuccessfulEvent("Received expected pair step: " + str2 + " from " + str);
                return Unit.INSTANCE;
            }
        }
    }
}
