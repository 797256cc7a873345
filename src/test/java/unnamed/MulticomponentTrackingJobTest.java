/*
 * Two Robolectric tests that run test 61 through TagShadows against a tag whose two buds advertise
 * together. They differ only in whether the tag enters tracking mode once rung. If it does, the
 * buds advertise apart and the run passes, validating right+left. If not, the combined EID is
 * still seen in tracking mode and the run fails. The passing case gets a limit of 120 against 60.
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
 * The multicomponent tracking mode test (61), run from its test row's FeatureTestActivity against
 * a two-bud tag played by TagShadows. The test waits out the tracking mode's retry window, about a
 * minute in real time.
 */
@RunWith(RobolectricTestRunner.class)
public final class MulticomponentTrackingJobTest {
    /**
     * A fresh tag for each test, closed in tearDown.
     */
    private TagShadows tag;

    @Before
    public void setUp() throws Exception {
        tag = new TagShadows(0x0A1B2C, "11:22:33:44:55:66");
        tag.linkPlayServices();
        // The tag's buds advertise together until they are rung.
        tag.twoBuds();
    }

    @After
    public void tearDown() {
        tag.close();
    }

    @Test
    public void multicomponentTracking_budsAdvertiseApartOnceRung_passes() throws Exception {
        // Set before run, so the shadow already acts on it when the ring happens.
        tag.entersTrackingMode = true;

        FeatureTestActivity activity = tag.run(61, 120);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(61));
        assertTrue(log, log.contains("Validating tracking for right+left"));
    }

    @Test
    public void multicomponentTracking_budsStillAdvertisingTogether_fails() throws Exception {
        // entersTrackingMode is left unset here, so after the ring the right+left EID shows up
        // again.
        FeatureTestActivity activity = tag.run(61, 60);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, TagShadows.verdict(61));
        assertTrue(log, log.contains("EID for right+left detected while in tracking mode"));
    }
}
