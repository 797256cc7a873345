/*
 * Dispatches one message-stream request for a test session. Kinds 7 to 10 go through the shared
 * validator service with the session's device. The playback kinds act on the session's primary
 * session instead.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

/**
 * One request of the message stream test to the accessory of a test session, by kind: 7 reads the
 * SASS capability, 8 notifies the initiated connection, 9 switches the active source to this phone,
 * 10 indicates the account key in use, 11 starts and 12 stops the test's music.
 */
public final class SessionTask implements Runnable {
    private final TestSession session;
    private final int kind;

    public SessionTask(TestSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The service is read when the task runs, not when it is built, so sharedState must be set
        // by then. The playback kinds do not use it.
        ValidatorService service = ValidatorInTestService.sharedState;
        switch (kind) {
            case 7:
                service.sassGetCapability(session.getDevice());
                return;
            case 8:
                service.sassNotifyInitiatedConnection(session.getDevice());
                return;
            case 9:
                service.sassSwitchActive(session.getDevice());
                return;
            case 10:
                service.sassIndicateInUseAccountKey(session.getDevice());
                return;
            case 11:
                session.primarySession.startPlayback();
                return;
            // Any kind not listed, not only 12, stops playback.
            default:
                session.primarySession.stopPlayback();
                return;
        }
    }
}
