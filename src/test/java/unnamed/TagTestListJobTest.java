/*
 * Checks that a test launched from the firmware version row of a TestListDriver list reports its
 * result back to that row's status.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The locator tag category's list: a test started from its row runs and its verdict comes back to the row. */
@RunWith(RobolectricTestRunner.class)
public class TagTestListJobTest {
    private TagShadows tag;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh tag, closed in tearDown, so no state carries over between tests.
        tag = new TagShadows(0x0A1B2C, "11:22:33:44:55:66");
        tag.linkPlayServices();
    }

    @After
    public void tearDown() {
        tag.close();
    }

    @Test
    public void firmwareVersion_startedFromItsRow_showsItsVerdictThere() throws Exception {
        TestListDriver list = new TestListDriver(tag.model(), 2);
        int title = R.string.firmware_version_name;
        // The row starts as untested, so a passed status later can only come from this run.
        assertEquals(list.host.getString(R.string.not_tested), list.status(title));

        // The callback does nothing; the screen's result reaches the list only when handBack is
        // called after run returns.
        FeatureTestActivity screen = AudioShadows.run(list.start(title), 40, running -> { });
        list.handBack(screen);

        assertEquals(list.host.getString(R.string.passed), list.status(title));
    }
}
