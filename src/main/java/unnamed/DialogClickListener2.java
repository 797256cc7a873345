package unnamed;

import android.content.DialogInterface;
import android.widget.Switch;

/**
 * Dialog button or choice that acts on its owner with a payload: 8 the hearing-aid type chosen,
 * 9-14 the steps of the integration capability questions, 15 the SASS device choice confirmed.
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

    public DialogClickListener2(Object owner, Object payload, int kind, Void marker) {
        this(owner, payload, kind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 8: {
                String label = ((String[]) payload)[which];
                for (AudioChannel channel : AudioChannel.values()) {
                    if (channel.label.equals(label)) {
                        ((BinauralTestPresenter) owner).audioMode = channel;
                    }
                }
                return;
            }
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
            case 10:
            case 12:
                ((Switch) payload).setChecked(false);
                return;
            case 15: {
                SassTestPresenter presenter = (SassTestPresenter) owner;
                Switch sw = (Switch) payload;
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
