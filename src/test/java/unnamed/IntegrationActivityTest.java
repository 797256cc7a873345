/*
 * Robolectric tests that drive the integration wizard end to end from the core test list. setUp
 * hosts TestDeviceFragment in a BaseActivity, with the provider's model packed into its arguments.
 * Each test presses Start on the list's integration row to capture the intent started for a
 * result, builds IntegrationActivity from that intent, and walks its pages with Next. The shared
 * provider shadow keeps advertising while waitForNext advances the main looper, so each page's
 * work can finish. The wizard's result code is then handed back to the host with receiveResult,
 * and the row's status text shows the verdict.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.ui.integration.IntegrationActivity;
import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The integration wizard started from the core test list against a provider: it pairs, unpairs,
 * pairs again with the account key and unpairs again, and its verdict goes back to the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessoryShadows.BondingDevice.class)
public class IntegrationActivityTest {
    /**
     * Shared by setUp, the tests and waitForNext; tearDown unlinks it after every test.
     */
    private AccessoryShadows provider;
    private BaseActivity host;
    private TestDeviceFragment tests;

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        // Play services is linked and set to pair before advertising starts, so the provider is
        // already discoverable when the list first draws.
        provider.linkPlayServices();
        provider.pairsThroughPlayServices();
        provider.advertiseModelId();
        // The model goes into a nested Bundle under "protoparsers", and that Bundle goes under the
        // device-model extra; the fragment only sees it through setArguments.
        Bundle wrapper = new Bundle();
        wrapper.putParcelable("protoparsers", new ProtoParsers$InternalDontUse(null, provider.model()));
        Bundle args = new Bundle();
        args.putParcelable("com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_MODEL_DATA", wrapper);
        tests = new TestDeviceFragment();
        tests.setArguments(args);
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment at once, and idling the main looper then runs its posted
        // work before any test looks for rows.
        host.getFragmentStack().beginTransaction().add(android.R.id.content, tests, "tests").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        provider.unlink();
    }

    @Test
    public void passesEveryStep_againstAProviderThatLeavesPairingModeOnceItHasAKey() throws Exception {
        // Building the wizard from the captured intent gives it exactly the extras the list sent.
        ShadowActivity.IntentForResult started = start();
        IntegrationActivity wizard = Robolectric.buildActivity(IntegrationActivity.class, started.intent).setup().get();

        // next asserts that Next is enabled, so each pass must end in waitForNext; if a page never
        // finishes, the 60 s deadline runs out and the following press fails that assertion.
        for (int page = 1; page <= 5; page++) {
            next(wizard);
            // The operator puts the provider in pairing mode for the frequency check there, then out.
            if (page == 2) {
                provider.advertiseModelId();
            } else if (page == 3) {
                provider.advertiseAccountKeyFilter();
            }
            waitForNext(wizard);
        }
        // After the five pages, Next opens the last page and its skip button ends the wizard with
        // whatever result code it has set.
        next(wizard);
        wizard.findViewById(R.id.skip_button).performClick();
        shadowOf(host).receiveResult(started.intent, shadowOf(wizard).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // Every PairingStep3 step is looked up by its index and must hold 5, the value the failing
        // test also expects for a step that got through.
        for (PairingStep3 step : PairingStep3.values()) {
            assertEquals(step.name(), 5, wizard.testStatuses.get(step.index));
        }
        // The page whose testPosition is 3 carries the title "7. Pair again".
        assertEquals("7. Pair again", pageTitle(wizard, 3));
        assertEquals(wizard.getString(R.string.passed), rowStatus());
    }

    @Test
    public void failsStepTwo_againstAProviderThatNeverAdvertisesItsAccountKey() throws Exception {
        provider.hidesAccountKey();
        ShadowActivity.IntentForResult started = start();
        IntegrationActivity wizard = Robolectric.buildActivity(IntegrationActivity.class, started.intent).setup().get();

        // Only the first page is run: with the account key hidden, the wizard is left by Back once
        // Next comes on, and it reports the result code it holds at that point.
        next(wizard);
        waitForNext(wizard);
        wizard.onBackPressed();
        shadowOf(host).receiveResult(started.intent, shadowOf(wizard).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // PAIR holds 5 while GET_ACCOUNT_KEY holds 6, and the list row then reads failed.
        assertEquals(5, wizard.testStatuses.get(PairingStep3.PAIR.index));
        assertEquals(6, wizard.testStatuses.get(PairingStep3.GET_ACCOUNT_KEY.index));
        assertEquals(wizard.getString(R.string.failed), rowStatus());
    }

    /** Presses Start on the list's integration row; returns the screen it starts for a result. */
    private ShadowActivity.IntentForResult start() {
        ((Button) row().findViewById(R.id.action)).performClick();
        // Idling lets the click's posted work start the wizard before the shadow is asked for the
        // started intent.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivityForResult();
    }

    private View row() {
        RecyclerView list = (RecyclerView) tests.P.findViewById(R.id.test_list);
        // RecyclerView has no child views until it is measured and laid out; the 1080 by 4000 box
        // must be tall enough for the integration row to be among the laid-out children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The row is matched by the title of test 1 from PairStageTimeRecorder; if no laid-out row
        // has that title, an AssertionError names it.
        String name = host.getString(PairStageTimeRecorder.getInstance().getTest(1).getTestInfo().nameResId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.test_item_title);
            if (title != null && name.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + name);
    }

    private String rowStatus() {
        return ((TextView) row().findViewById(R.id.test_status)).getText().toString();
    }

    private static String pageTitle(IntegrationActivity wizard, int testIndex) {
        // Pages are matched by testPosition among the wizard's fragments, and the cast to Fragment
        // is only there to reach P.
        for (Object page : wizard.getFragmentStack().getFragments()) {
            if (page instanceof IntegrationTestFragment && ((IntegrationTestFragment) page).testPosition == testIndex) {
                return ((TextView) ((Fragment) page).P.findViewById(R.id.integration_page_title)).getText().toString();
            }
        }
        throw new AssertionError("No page " + testIndex);
    }

    private static void next(IntegrationActivity wizard) {
        // Asserting first makes a disabled button fail here, rather than the click being dropped
        // with no effect.
        assertTrue(wizard.findViewById(R.id.next_button).isEnabled());
        wizard.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The provider keeps advertising, every 10 ms of the phone's clock, until the page is done. */
    private void waitForNext(IntegrationActivity wizard) throws InterruptedException {
        // Wall-clock deadline of 60 s; the loop leaves at once when Next turns on, and returns
        // quietly on timeout so the following next() reports it.
        long deadline = System.currentTimeMillis() + 60000;
        while (!wizard.findViewById(R.id.next_button).isEnabled() && System.currentTimeMillis() < deadline) {
            provider.advertiseAgain();
            // idleFor moves the looper's clock by 10 ms and runs tasks that fall due, while the 5
            // ms real sleep gives work on other threads time to move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }
}
