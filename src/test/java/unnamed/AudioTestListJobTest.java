/*
 * Runs the hearing-aid and LE-audio lists through TestListDriver against a fresh AudioShadows for
 * each test. The tester answers the dialog each list shows on opening. The row's intent then goes
 * to AudioShadows.run, and its screen is handed back so the row shows the verdict. The second test
 * queues its advertisement and pairing answer before the list opens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The hearing-aid and LE-audio categories' lists: the tester answers the question each list asks
 * on open, then a test started from its row runs and its verdict comes back to the row.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTestListJobTest {
    private AudioShadows shadows;

    @Before
    public void setUp() throws Exception {
        // A new instance for each test, because its constructor clears the process-wide static
        // fields and binds a new service.
        shadows = new AudioShadows();
    }

    @After
    public void tearDown() {
        // Destroys the service this test created, so it does not outlive the test.
        shadows.destroy();
    }

    @Test
    public void hearingAidRetroactivePairing_startedFromItsRow_showsItsVerdictThere() throws Exception {
        TestListDriver list = new TestListDriver(AudioShadows.model(), 3);
        // The hearing-aid type: monaural, left.
        AlertDialog type = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(type).clickOnItem(1);
        type.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        int title = R.string.module_hearing_aid_retroactive_pairing_title;
        assertEquals(list.host.getString(R.string.not_tested), list.status(title));

        // Member type 0 goes into the group info that the retroactive step sends with its pairing
        // steps.
        FeatureTestActivity screen = AudioShadows.run(list.start(title), shadows.retroactivelyPairedHearingAid(0));
        list.handBack(screen);

        assertEquals(list.host.getString(R.string.passed), list.status(title));
    }

    @Test
    public void temporaryPairWithWrongKey_startedFromItsRow_showsItsVerdictThere() throws Exception {
        // The advertised bytes 00 A1 B2 equal AudioShadows.MODEL_ID, so the scan matches the model
        // under test.
        android.bluetooth.le.ScanResult discoverable = shadows.advertise("11:22:33:44:55:66",
                new int[] {0xFE2C}, new byte[] {0x00, (byte) 0xA1, (byte) 0xB2});
        // A null key: the queued pairing sends no account key.
        shadows.pairingSucceeds(discoverable.getDevice(), null);
        TestListDriver list = new TestListDriver(AudioShadows.model(), 4);
        // No coordinated set (CSIP) on the accessory.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        int title = R.string.module_temporary_pair_after_wrong_key_title;
        assertEquals(list.host.getString(R.string.not_tested), list.status(title));

        // No accessory step is needed; the advertisement and the queued pairing answers cover the
        // run.
        FeatureTestActivity screen = AudioShadows.run(list.start(title));
        list.handBack(screen);

        assertEquals(list.host.getString(R.string.passed), list.status(title));
    }
}
