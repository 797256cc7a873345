/*
 * Runnable that hands one custom-data byte, with the primary session's device, to the shared
 * validator state's sassSendCustomData; TestSession.sendCustomData runs it and waits for the ack.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

public final class SendDataTask implements Runnable {
    public final TestSession session;
    public final byte data;

    public SendDataTask(TestSession testSession, byte data) {
        this.session = testSession;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ValidatorInTestService.sharedState.sassSendCustomData(this.session.getDevice(), this.data);
    }
}
