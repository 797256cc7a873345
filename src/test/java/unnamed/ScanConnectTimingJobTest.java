/*
 * Runs the scan-and-connect timing row against a tag played by TagShadows and checks the log it
 * leaves. The log must hold twenty attempts, each with its own timing line, plus a summary whose
 * maximum and average match the ones recomputed here from those lines. A fresh tag is built and
 * linked to Play services before each test and closed after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scan and connect timing test (47), run from its test row's FeatureTestActivity against a tag
 * played by TagShadows. The test makes 20 scan/connect attempts with random pauses of 6 to 10
 * seconds between them, about two and a half minutes in real time.
 */
@RunWith(RobolectricTestRunner.class)
public final class ScanConnectTimingJobTest {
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
    public void scanConnectTiming_twentyQuickAttempts_passes() throws Exception {
        FeatureTestActivity activity = tag.run(47, 300);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(47));
        assertTrue(log, log.contains("Scan/connect 20 of 20"));
        // Each attempt's time, from the start of its scan to the tag's answer.
        Matcher attempt = Pattern.compile("Scan/connect done in (\\d+) ms").matcher(log);
        // Count, sum and maximum are rebuilt from the per-attempt lines so the task's own summary
        // can be checked against them.
        int attempts = 0;
        long total = 0;
        long max = 0;
        while (attempt.find()) {
            long millis = Long.parseLong(attempt.group(1));
            attempts++;
            total += millis;
            max = Math.max(max, millis);
        }
        assertEquals(log, 20, attempts);
        // The summary of the 20 timings: the tag answers each scan at once, so none is long.
        assertTrue(log, log.contains(String.format(Locale.getDefault(),
                "Max = %d ms, Avg = %d ms, Long delays = 0", max, total / 20)));
        // The threshold is a Duration; the slowest attempt must not exceed it, in line with the
        // zero count of long delays.
        assertTrue(log, max <= ValidatorImpl.LONG_DELAY_THRESHOLD.toMillis());
    }
}
