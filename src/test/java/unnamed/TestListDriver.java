/*
 * Each driver resets the shared result session, builds its own BaseActivity and attaches the
 * fragment with the same argument keys and wrapper as TestDeviceFragmentTest. Calls go in order:
 * start() presses a row and keeps the intent it launched, the test runs that screen, handBack()
 * closes the screen and delivers its result to the host, and status() reads the row again.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The device's test list as the user drives it: opened for a model and a category as the console
 * opens it (in a new test session), a row's Start pressed, and the result of the screen it started
 * handed back to it.
 */
final class TestListDriver {
    final BaseActivity host;
    final TestDeviceFragment list;
    /**
     * Null until start() runs; handBack() reads its intent, so calling handBack() first throws
     * NullPointerException.
     */
    private ShadowActivity.IntentForResult started;

    TestListDriver(DeviceModel model, int category) {
        // The console starts the model's test session with no results.
        MessageBuilder session = ResultLogger.getInstance().stateBuilder;
        // The builder is shared through the ResultLogger instance, so it is locked while written;
        // a built, immutable instance is copied first, because its fields cannot be set in place.
        synchronized (session) {
            if (!session.instance.isMutable()) {
                session.copyOnWrite();
            }
            ((DeviceState) session.instance).pairingResults = ProtoList.EMPTY;
        }
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Bundle wrapper = new Bundle();
        wrapper.putParcelable("protoparsers", new ProtoParsers$InternalDontUse(null, model));
        Bundle args = new Bundle();
        args.putParcelable("com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_MODEL_DATA", wrapper);
        args.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_TEST_CATEGORY", category);
        list = new TestDeviceFragment();
        list.setArguments(args);
        host.getFragmentStack().beginTransaction().add(android.R.id.content, list, "tests").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bound row of the test with the given title. */
    View row(int titleRes) {
        RecyclerView view = (RecyclerView) list.P.findViewById(R.id.test_list);
        // Rows become child views only after measure and layout; the 20000-pixel height leaves
        // room for every row.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 20000);
        String title = host.getString(titleRes);
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            TextView rowTitle = (TextView) row.findViewById(R.id.test_item_title);
            // Rows without a title view are skipped, and only bound children are searched, so a
            // title with no row fails with an AssertionError naming it.
            if (rowTitle != null && title.equals(rowTitle.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("No row " + title);
    }

    /** Presses the row's Start (it must be enabled); returns the Intent of the screen the list started. */
    Intent start(int titleRes) {
        // checkedPerformClick throws if the button is not shown or not enabled, which is how the
        // enabled precondition is checked.
        shadowOf((View) row(titleRes).findViewById(R.id.action)).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the earliest recorded launch-for-result; it is null when the press launched
        // nothing, and the next line then throws.
        started = shadowOf(host).getNextStartedActivityForResult();
        return started.intent;
    }

    /**
     * Presses OK on the result dialog of the feature test the list started, which closes it with
     * its result, and hands that result back to the list.
     */
    void handBack(Activity screen) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result code and intent are read only after OK is pressed, since that press is what
        // closes the screen with its result; receiveResult matches the saved intent to its request
        // code.
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The verdict text on the row. */
    String status(int titleRes) {
        return ((TextView) row(titleRes).findViewById(R.id.test_status)).getText().toString();
    }
}
