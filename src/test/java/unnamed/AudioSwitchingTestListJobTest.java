/*
 * Drives the audio switching category's list from start to end. SassShadows plays the accessory
 * and Play services' answers, and TestListDriver plays the list screen. The test checks three
 * things in order: the row's action is disabled before the tester readies the list, the status
 * shows not tested after the tester picks the accessory, and the failed verdict comes back once
 * the run's screen is handed back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The audio switching category's list: the tester readies it with the bonded accessory, then a
 * test started from its row runs and its verdict comes back to the row.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioSwitchingTestListJobTest {

    @Test
    public void payloadVerification_readiedAndStartedFromItsRow_showsItsVerdictThere() throws Exception {
        SassShadows accessory = new SassShadows(true);
        // The accessory is already advertising before the list opens.
        accessory.advertiseKeyState(ConnectionState2.NOT_CONNECTED);
        // Play services knows the bonded accessory as one of the model.
        Bundle ofModel = BundleUtils2.successBundle();
        ofModel.putStringArrayList("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_ADDRESSES",
                new ArrayList<>(List.of(SassShadows.ADDRESS)));
        // The answer to the filter-by-model request lists only this address, so the chooser dialog
        // offers exactly one item.
        accessory.host.answer(
                "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_FILTER_ADDRESS_BY_MODEL_ID", ofModel);
        TestListDriver list = new TestListDriver(AudioShadows.model(), 1);
        int title = R.string.module_sass_verify_msg;
        // The row can't be started until the list is readied.
        assertFalse(list.row(title).findViewById(R.id.action).isEnabled());

        // "Ready to test": the tester picks the accessory and confirms.
        list.list.switchView.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the single address from the answer above.
        shadowOf(choice).clickOnItem(0);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.host.getString(R.string.not_tested), list.status(title));

        // The returned screen must be handed back to the list, or its verdict never reaches the
        // row.
        FeatureTestActivity screen = accessory.run(list.start(title), 40_000);
        list.handBack(screen);

        assertEquals(list.host.getString(R.string.failed), list.status(title));
    }
}
