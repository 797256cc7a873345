/*
 * show() attaches a TestDeviceFragment to a fresh BaseActivity, with a built model and a category
 * number as its arguments. It commits with commitNow and idles the main looper, so the fragment's
 * views and any work it posted exist before an assertion runs. Categories 0, 3 and 1 are checked
 * through the list's first row, the hearing-aid type dialog and the audio-switching switch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The device's test list, by category. */
@RunWith(RobolectricTestRunner.class)
public class TestDeviceFragmentTest {
    private BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        // FastPairUtils keeps its Play services client for the process; this test's application is a new one.
        java.lang.reflect.Field client = FastPairUtils.class.getDeclaredField("validatorService");
        // The field is private and static, so it is opened by reflection and written with a null
        // target; it is cleared before the activity below is built.
        client.setAccessible(true);
        client.set(null, null);
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private TestDeviceFragment show(int category) {
        MessageBuilder builder = new MessageBuilder(DeviceModel.DEFAULT_INSTANCE);
        ((DeviceModel) builder.instance).modelId = 0x00A1B2;
        ((DeviceModel) builder.instance).name = "Earbuds";
        DeviceModel model = (DeviceModel) builder.build();
        Bundle wrapper = new Bundle();
        // The model goes into an inner bundle under the "protoparsers" key, and that bundle goes
        // under the model extra key.
        wrapper.putParcelable("protoparsers", new ProtoParsers$InternalDontUse(null, model));
        Bundle args = new Bundle();
        args.putParcelable("com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_MODEL_DATA", wrapper);
        args.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_TEST_CATEGORY", category);
        TestDeviceFragment fragment = new TestDeviceFragment();
        fragment.setArguments(args);
        activity.getFragmentStack().beginTransaction().add(android.R.id.content, fragment, "tests").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static RecyclerView list(TestDeviceFragment fragment) {
        return (RecyclerView) fragment.P.findViewById(R.id.test_list);
    }

    @Test
    public void coreList_startsWithCalibration_withoutResult() {
        TestDeviceFragment fragment = show(0);
        RecyclerView list = list(fragment);
        // A RecyclerView has no row views until it is measured and laid out; measure(0, 0) passes
        // UNSPECIFIED specs, and the 1080 by 4000 box gives the rows their width and room.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        // More than one row shows that calibration is the first of several rows, not the only one.
        assertTrue(list.getAdapter().getItemCount() > 1);
        TextView title = (TextView) list.getChildAt(0).findViewById(R.id.test_item_title);
        assertEquals(fragment.getString(R.string.module_pairing_calibration_test), title.getText().toString());
    }

    @Test
    public void hearingAidCategory_asksTheHearingAidType() {
        TestDeviceFragment fragment = show(3);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        // Index 1 is the second of the three choices, which the assertion below expects to be
        // MONAURAL_LEFT.
        shadowOf(dialog).clickOnItem(1);

        assertEquals(AudioChannel.MONAURAL_LEFT, ((BinauralTestPresenter) fragment.categoryTester).audioMode);
    }

    @Test
    public void audioSwitchingCategory_withoutBondedDevice_leavesSwitchOff() {
        TestDeviceFragment fragment = show(1);
        Switch sw = fragment.switchView;

        // Robolectric's Bluetooth adapter reports no bonded devices by default, which is the case
        // this test covers.
        sw.performClick();

        assertFalse(sw.isChecked());
        assertEquals(fragment.getString(R.string.no_bonded_devices), ShadowToast.getTextOfLatestToast());
    }
}
