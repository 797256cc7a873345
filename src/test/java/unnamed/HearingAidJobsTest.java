/*
 * Runs retroactive-pairing row 213 for a monaural left hearing aid twice. With group info naming
 * member type 0, which matches the left side, the row passes. With member type 1, the task reports
 * a mismatch and the verdict is failure. Each test builds a fresh AudioShadows and destroys it
 * afterwards, so the runs share no state.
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
 * Hearing-aid pairing (category 3), run from its test row against a hearing aid played through the
 * shadows.
 */
@RunWith(RobolectricTestRunner.class)
public final class HearingAidJobsTest {
    private AudioShadows shadows;

    @Before
    public void setUp() throws Exception {
        shadows = new AudioShadows();
    }

    @After
    public void tearDown() {
        shadows.destroy();
    }

    @Test
    public void hearingAidRetroactivePairing_monaural_passes() throws Exception {
        FeatureTestActivity activity = retroactivePairing(AudioChannel.MONAURAL_LEFT, 0);

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(213));
        assertTrue(log, log.contains("Verified group info successfully."));
        assertTrue(log, log.contains("Retroactive pairing test passed."));
    }

    @Test
    public void hearingAidRetroactivePairing_groupInfoOfTheOtherSide_fails() throws Exception {
        // Member type 1 against a left aid: the log must report 1 where 0 was expected.
        FeatureTestActivity activity = retroactivePairing(AudioChannel.MONAURAL_LEFT, 1);

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, AudioShadows.verdict(213));
        assertTrue(log, log.contains("coordinated set member type is 1, but expected to be 0."));
        assertTrue(log, log.contains("Pairing failed."));
    }

    /** Runs the retroactive pairing row against a hearing aid whose group info names the given set member type. */
    private FeatureTestActivity retroactivePairing(AudioChannel kind, int memberType) throws Exception {
        // The row id 213 must match the id whose verdict the tests read.
        return AudioShadows.run(AudioShadows.hearingAidRow(213, kind), shadows.retroactivelyPairedHearingAid(memberType));
    }
}
