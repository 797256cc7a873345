/*
 * The kind picks how owner and payload are cast and what a click does: set an answer and release a
 * latch, store a choice on a presenter, open the next integration question, or untick a switch.
 * Unlisted kinds, such as 0 and 1, throw IllegalArgumentException when clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Switch;

/**
 * Dialog button or choice that acts on its owner with a payload: 8 the hearing-aid type chosen,
 * 9-14 the steps of the integration capability questions, 15 the SASS device choice confirmed.
 * In a task's prompt the payload is the latch the task waits on: 2 and 3 answer a yes/no question
 * (the owner is the answer), 4 and 5 confirm the noise control modes checked in the list (the
 * list's own listener already set them on the task), 6 and 7 answer yes to a prompt.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    private final Object owner;
    private final Object payload;
    private final int kind;

    public DialogClickListener2(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * The Void marker only selects this overload, which delegates with the same arguments.
     */
    public DialogClickListener2(Object owner, Object payload, int kind, Void marker) {
        this(owner, payload, kind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // The answer is written before countDown, so the task released from its await reads
            // it.
            case 2:
            case 6:
            case 7:
                ((java.util.concurrent.atomic.AtomicBoolean) owner).set(true);
                ((java.util.concurrent.CountDownLatch) payload).countDown();
                return;
            case 3:
                ((java.util.concurrent.atomic.AtomicBoolean) owner).set(false);
                ((java.util.concurrent.CountDownLatch) payload).countDown();
                return;
            // There is no answer to store, so only the latch is released.
            case 4:
            case 5:
                ((java.util.concurrent.CountDownLatch) payload).countDown();
                return;
            case 8: {
                // which indexes the shown labels. Every channel whose label equals that label is
                // stored, so the last match wins, and with no match audioMode stays as it was.
                String label = ((String[]) payload)[which];
                for (AudioChannel channel : AudioChannel.values()) {
                    if (channel.label.equals(label)) {
                        ((BinauralTestPresenter) owner).audioMode = channel;
                    }
                }
                return;
            }
            // Kinds 9, 11 and 13 open the next question as step 2, 3 and 4, passing on the same
            // switch.
            case 9:
                ((IntegrationTestController) owner).showStateDialog((Switch) payload, 2);
                return;
            case 11:
                ((IntegrationTestController) owner).showStateDialog((Switch) payload, 3);
                return;
            case 13:
                ((IntegrationTestController) owner).showStateDialog((Switch) payload, 4);
                return;
            case 14:
                // Without the seeker modules the classic-profile variants are listed.
                ((IntegrationTestController) owner).onConfirmed((Switch) payload, true, false);
                return;
            // A declined question unticks the switch and opens no further step.
            case 10:
            case 12:
                ((Switch) payload).setChecked(false);
                return;
            case 15: {
                SassTestPresenter presenter = (SassTestPresenter) owner;
                Switch sw = (Switch) payload;
                // pending and the switch both follow whether DialogButtonListener kind 6 picked a
                // device earlier. The host is told the tests are finished either way.
                boolean chosen = presenter.selectedDevice != null;
                presenter.pending = chosen;
                sw.setChecked(chosen);
                presenter.host.onTestsFinished();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown dialog kind " + kind);
        }
    }
}
