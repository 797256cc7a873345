/*
 * Exercises the process-wide PairStageTimeRecorder. A call that names categories makes the tests
 * added after it belong to those categories, and list queries take categories and allowed states.
 * getTestState reports 0 for a listed test, 1 for one listed but unsupported, and 2 for one that
 * is dropped or excluded. Entry makes support depend on an extras key, so a test can turn support
 * off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The test registry that the category lists are read from. */
@RunWith(RobolectricTestRunner.class)
public class TestRegistryTest {

    /** A registry entry whose support depends on an extra of the device's arguments. */
    static final class Entry implements FastPairTest {
        final int id;

        Entry(int id) {
            this.id = id;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public boolean isAvailable(Bundle args) {
            return !args.getBoolean("unsupported_" + id, false);
        }
    }

    private final PairStageTimeRecorder registry = PairStageTimeRecorder.getInstance();

    @Before
    public void clear() {
        // Naming categories rebuilds them and drops their earlier tests, so this empties
        // categories 0 to 4 of whatever an earlier test registered in the shared registry.
        registry.setFilters(ImmutableList.of(0, 1, 2, 3, 4));
        // Fresh extras clear any unsupported_ flags an earlier test set.
        registry.extras = new Bundle();
    }

    private static int id(Object test) {
        return ((FastPairTest) test).getTestId();
    }

    @Test
    public void testsAreListedByCategory_inRegistrationOrder() {
        registry.setTestGroups(ImmutableList.of(0));
        registry.addTest(new Entry(11));
        registry.addTest(new Entry(10));
        registry.selectCategories(ImmutableList.of(2));
        registry.addTask(new Entry(40));

        List category0 = registry.selectTests(ImmutableList.of(0), ImmutableList.of(0, 1));
        assertEquals(2, category0.size());
        // 11 before 10 shows that the order is registration order, not id order.
        assertEquals(11, id(category0.get(0)));
        assertEquals(10, id(category0.get(1)));
        assertEquals(40, id(registry.getTests(ImmutableList.of(2), ImmutableList.of(0)).get(0)));
    }

    @Test
    public void rebuildingACategory_dropsItsEarlierTests() {
        registry.setFilters(ImmutableList.of(0));
        registry.addTest(new Entry(1));
        registry.setFilters(ImmutableList.of(0));
        registry.addTest(new Entry(100));

        assertEquals(2, registry.getTestState(1));
        assertNull(registry.getTest(1));
        assertEquals(0, registry.getTestState(100));
    }

    @Test
    public void unsupportedTest_isListedDisabled_excludedTest_isHidden() {
        registry.setFilters(ImmutableList.of(0));
        registry.addTest(new Entry(5));
        registry.addTest(new Entry(6));
        // This is set after the test was added and is still seen below, so support is read when
        // the state is asked for, not when the test is added.
        registry.extras.putBoolean("unsupported_5", true);
        registry.excludeTest(6);

        assertEquals(1, registry.getTestState(5));
        assertEquals(2, registry.getTestState(6));
        List listed = registry.selectTests(ImmutableList.of(0), ImmutableList.of(0, 1));
        assertEquals(1, listed.size());
        assertEquals(5, id(listed.get(0)));
        // Allowing only state 0 leaves out both the unsupported 5 and the excluded 6.
        assertEquals(0, registry.resolve(ImmutableList.of(0), ImmutableList.of(0)).size());
    }
}
