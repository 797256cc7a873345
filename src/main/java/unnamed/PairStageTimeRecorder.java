/*
 * Keeps one shared table of Fast Pair tests keyed by id. Each test is tagged with the category
 * list that was selected when it was added, and a separate set holds excluded ids. Callers select
 * categories through setFilters or its aliases before adding, because addTest tags each test with
 * the current selection. selectTests then filters the table by category overlap and by a state
 * computed from exclusion and from isSupported against the shared extras. Every method that
 * changes or reads the table synchronizes on the single instance.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registry of the validator's tests. A presenter first selects the categories it builds (which
 * drops the tests registered for them before), then adds its tests; the lists are read back by
 * category and by test state.
 *
 * <p>Test states: 0 the test can run, 1 it is listed but cannot run with the device's extras (the
 * list explains why), 2 it is excluded or not registered.
 */
public final class PairStageTimeRecorder {
    /**
     * Created eagerly; getInstance and create both return this object, so every presenter reads
     * and rebuilds the same table.
     */
    private static final PairStageTimeRecorder INSTANCE = new PairStageTimeRecorder();

    /** Registered tests by test id, in registration order. */
    public final Map tests = new LinkedHashMap();
    /** The same map, read by the list to find the test definition of an id. */
    public final Map testDefinitions = tests;
    /** The arguments the tests' isSupported checks read (the device model of the DUT). */
    public Bundle extras = new Bundle();
    /**
     * Test id to the category list selected at its registration; ids added under one selection
     * share the same list object.
     */
    private final Map<Integer, List<Integer>> testCategories = new HashMap<>();
    private final Set<Integer> excluded = new HashSet<>();
    /**
     * Tests added before any setFilters call are tagged with category 0.
     */
    private List<Integer> currentCategories = new ArrayList<>(ImmutableList.of(0));

    private PairStageTimeRecorder() {
    }

    public static PairStageTimeRecorder getInstance() {
        return INSTANCE;
    }

    /** The registry, for a presenter that builds a list of tests. */
    public static PairStageTimeRecorder create() {
        return INSTANCE;
    }

    /**
     * Selects the categories that following tests are added to, and drops every test registered
     * before for one of them, so a rebuilt list holds only the new tests.
     */
    public synchronized void setFilters(List categories) {
        // Copied so that later changes to the caller's list do not retag tests; a new list is made
        // each time, so lists already shared by registered tests never change.
        currentCategories = new ArrayList<>(categories);
        // Ids are collected first because removing from testCategories while iterating its entry
        // set would throw ConcurrentModificationException.
        List<Integer> dropped = new ArrayList<>();
        for (Map.Entry<Integer, List<Integer>> entry : testCategories.entrySet()) {
            for (Object category : categories) {
                // Any overlap drops the test: one tagged [0, 2] is dropped by setFilters([2, 3])
                // even though category 0 is not selected again.
                if (entry.getValue().contains(category)) {
                    dropped.add(entry.getKey());
                    break;
                }
            }
        }
        for (Integer id : dropped) {
            tests.remove(id);
            testCategories.remove(id);
            // The exclusion goes too, so a test added again later starts out listed.
            excluded.remove(id);
        }
    }

    public void setTestGroups(List categories) {
        setFilters(categories);
    }

    public void selectCategories(List categories) {
        setFilters(categories);
    }

    /** Registers a test under the selected categories; a test of the same id is replaced. */
    public synchronized void addTest(FastPairTest test) {
        Integer id = test.getTestId();
        // A put on an existing key of a LinkedHashMap keeps the key's old position, so the removal
        // is what moves a re-added test to the end.
        tests.remove(id);
        tests.put(id, test);
        testCategories.put(id, currentCategories);
        // Re-adding an excluded id makes it listed again, so an exclusion made before the test is
        // added has no lasting effect.
        excluded.remove(id);
    }

    public void addTask(FastPairTest task) {
        addTest(task);
    }

    /** Keeps the test registered but never lists or runs it. */
    public synchronized void excludeTest(int testId) {
        // The exclusion lasts until the id is added again or dropped by setFilters.
        excluded.add(testId);
    }

    public synchronized FastPairTest getTest(int testId) {
        return (FastPairTest) tests.get(testId);
    }

    public synchronized int getTestState(int testId) {
        FastPairTest test = (FastPairTest) tests.get(testId);
        // Exclusion is checked before isSupported, so the support check never runs for an excluded
        // or unknown id.
        if (test == null || excluded.contains(testId)) {
            return 2;
        }
        return test.isSupported(extras) ? 0 : 1;
    }

    /** The tests of any of the categories whose state is one of the states, in registration order. */
    public synchronized ImmutableList selectTests(List categories, List states) {
        List result = new ArrayList();
        for (Object value : tests.values()) {
            FastPairTest test = (FastPairTest) value;
            int id = test.getTestId();
            // own is null only for an entry put into the public map directly rather than through
            // addTest, and such a test never matches.
            List<Integer> own = testCategories.get(id);
            boolean inCategory = false;
            for (Object category : categories) {
                if (own != null && own.contains(category)) {
                    inCategory = true;
                    break;
                }
            }
            // getTestState is synchronized too; Java locks are reentrant, so calling it under this
            // lock does not block. For example, states [0] returns only runnable tests, and [0, 1]
            // also returns those listed with a reason.
            if (inCategory && states.contains(getTestState(id))) {
                result.add(test);
            }
        }
        // Returns a copy taken under the lock, so later registrations do not change a list already
        // handed out.
        return ImmutableList.copyOf(result);
    }

    public ImmutableList resolve(List categories, List states) {
        return selectTests(categories, states);
    }

    public ImmutableList getTests(List categories, List states) {
        return selectTests(categories, states);
    }
}
