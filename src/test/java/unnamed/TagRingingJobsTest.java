/*
 * Runs the category 2 ringing and component-state tests, each against a fresh tag. The tag answers
 * ring actions (0x05) and ringing-state reads (0x06). It also ends a ringing by itself with a
 * timer on its radio thread and notifies the phone: status 2 after the asked time, or status 3 one
 * second in when userPressesButton is set. Knobs set on the tag before run choose which ending or
 * fault each test sees.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ringing tests of category 2 (locator tags), each run from its test row's FeatureTestActivity
 * against a tag played by Robolectric's Bluetooth shadows (TagShadows) that rings when asked.
 */
@RunWith(RobolectricTestRunner.class)
public final class TagRingingJobsTest {
    private TagShadows tag;

    @Before
    public void setUp() throws Exception {
        tag = new TagShadows(0x0A1B2C, "11:22:33:44:55:66");
        tag.linkPlayServices();
    }

    @After
    public void tearDown() {
        tag.close();
    }

    @Test
    public void ringTillTimeout_tagStopsByItself() throws Exception {
        // The timeout notification is signed with the ring key over the current link's nonce, so
        // it reaches the phone only while a link is active and an EIK is set.
        FeatureTestActivity activity = tag.run(43, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(43));
        // Timed from the ring command to the tag's "stopped: timeout" notification.
        assertTrue(log, log.contains("Ringing termination time delta: "));
    }

    @Test
    public void ringAndStopByGatt() throws Exception {
        FeatureTestActivity activity = tag.run(44, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(44));
        assertTrue(log, log.contains("Ringing command succeeded in "));
        // A ring request, then the stop request over GATT; the tag no longer rings.
        assertTrue(tag.served.toString(), tag.served.stream().filter(id -> id == 0x05).count() >= 2);
        // A ring of zero components calls stopRinging, which puts the count back to 0 and cancels
        // the pending timeout.
        assertEquals(0, tag.ringingComponents);
    }

    @Test
    public void readRingingState() throws Exception {
        FeatureTestActivity activity = tag.run(46, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(46));
        assertTrue(log, log.contains("Reading ringing state while ringing"));
        // A served 0x06 means the state read passed authentication with an account key or the ring
        // key.
        assertTrue(tag.served.toString(), tag.served.contains(0x06));
    }

    @Test
    public void ringAndStopByButton() throws Exception {
        // Read by startRinging when a ring starts, which then schedules the button ending at 1000
        // ms instead of the timeout ending.
        tag.userPressesButton = true;
        FeatureTestActivity activity = tag.run(45, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(45));
        // Timed from the ring command to the tag's "stopped: button" notification.
        assertTrue(log, log.contains("Ringing stopped in: "));
    }

    @Test
    public void ringTillTimeout_failsWhenTheTagRingsLongerThanAsked() throws Exception {
        // Added to every ring's deciseconds, both in the timer and in the started answer: a
        // request for 60 becomes 80, so the answer says 8 s where 6 s were asked for.
        tag.extraRingingDeciseconds = 20;
        FeatureTestActivity activity = tag.run(43, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, TagShadows.verdict(43));
        // The tag's started notification says 8 s where 6 s were asked for.
        assertTrue(log, log.contains("Actual timeout exceeds requested timeout"));
    }

    @Test
    public void readComponentsState_readsEachBudOfATwoBudTag() throws Exception {
        // Sets the test list to two trackable components so the component tests are registered,
        // and makes both buds advertise together until a placement prompt picks one.
        tag.twoBuds();

        FeatureTestActivity activity = tag.run(60, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(60));
        // Right comes first, then left; each attempt follows its own placement prompt, which run
        // answers by making only that bud advertise.
        assertTrue(log, log.contains("Attempt 1, right: "));
        assertTrue(log, log.contains("Attempt 2, left: "));
    }
}
