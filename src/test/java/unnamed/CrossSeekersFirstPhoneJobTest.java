/*
 * Runs test 125 on a phone whose adapter refuses to switch off, and checks the first-phone path.
 * The log must hold the QR code string built from the account key that pairing stored, a shown
 * dialog must hold a 512-pixel bitmap, and the verdict must be failure. The AdapterThatCannotReset
 * shadow, registered in @Config next to BondingDevice, makes the adapter refuse to turn off. setUp
 * registers the core tests and has Play services pair the provider, so provider.accountKeys holds
 * a key once the run ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cross-seeker test (125) on the first phone: its Bluetooth can't be reset, so it pairs the
 * provider itself and shows the account key as a QR code for the second phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AccessoryShadows.BondingDevice.class, CrossSeekersFirstPhoneJobTest.AdapterThatCannotReset.class})
public final class CrossSeekersFirstPhoneJobTest {
    /** The phone's adapter refuses to turn off. */
    @Implements(BluetoothAdapter.class)
    public static class AdapterThatCannotReset extends ShadowBluetoothAdapter {
        @Implementation
        @Override
        protected boolean disable() {
            // Returning false reports that disabling failed, and the shadow keeps its current
            // state.
            return false;
        }
    }

    private AccessoryShadows provider;

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.registerCoreTests();
        provider.advertiseModelId();
        provider.pairsThroughPlayServices();
    }

    @After
    public void tearDown() {
        provider.unlink();
    }

    // A depth-first search from the view for the first ImageView whose drawable is a
    // BitmapDrawable. It returns null for a leaf that doesn't match and for a group in which
    // nothing matches.
    private static ImageView findImage(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            return (ImageView) view;
        }
        // Because instanceof is tested in the loop condition, a leaf view ends the loop at once,
        // before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView image = findImage(((ViewGroup) view).getChildAt(i));
            if (image != null) {
                return image;
            }
        }
        return null;
    }

    @Test
    public void firstPhone_pairsAndShowsTheAccountKeyAsAQrCode() throws Exception {
        Bundle args = provider.arguments();
        // The module name goes into the QR payload next to the account key, where the assertion
        // below looks for it.
        args.putString("extra_module_name", "Cross seekers");

        // Test 125 is run directly with these arguments, not from a list row.
        String log = provider.run(125, args, 30).logView.getText().toString();

        // The first stored account key, hex-encoded, is the value the JSON in the log must carry.
        String key = HexFormatter.INSTANCE.encode(provider.accountKeys.get(0));
        assertTrue(log, log.contains("Succeed to generate QR code string: {\"account key\":\"" + key
                + "\",\"module name\":\"Cross seekers\""));
        ImageView image = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps the first match over all shown dialogs; once image is set, the ternary skips
            // findImage for later dialogs.
            image = image != null ? image : findImage(dialog.getWindow().getDecorView());
        }
        // If no dialog shows a bitmap, image is still null here and this line throws, which fails
        // the test.
        Bitmap qrCode = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(512, qrCode.getWidth());
        // The first phone's run always ends failed; the result that counts comes from the second.
        assertTrue(log, log.contains("This is just a preliminary step"));
        assertEquals(log, TestResult.FAILURE, AccessoryShadows.verdict(125));
    }
}
