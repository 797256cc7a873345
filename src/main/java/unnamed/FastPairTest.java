/*
 * Describes a validator test module through four rings of default methods: the id, the
 * description, the task and the run check. Each method in a ring calls the next, and the last
 * calls the first. An implementation therefore has to override at least one member of every ring
 * it uses, and the other members then reach that override. getModuleId and getTestInfo sit outside
 * the rings and call into them.
 */
package unnamed;

import android.os.Bundle;

/**
 * A validator test module: its id, its description (title, summary, scenarios, minimum SDK), the
 * module task that runs it and whether it can run with the given arguments.
 *
 * <p>The test definitions give these members several names. Each name below falls back to the
 * next one of its group, so a definition implements any one name of a group and every other name
 * of that group answers the same.
 */
public interface FastPairTest {

    default int getTestId() {
        return getId();
    }

    default int getId() {
        return getTestTypeId();
    }

    default int getTestTypeId() {
        return getTaskId();
    }

    default int getTaskId() {
        return getPriority();
    }

    default int getPriority() {
        // Closes the id ring back to getTestId.
        return getTestId();
    }

    /** The module id that FeatureTestActivity and the presenters use: the test id. */
    default int getModuleId() {
        return getTestId();
    }

    default Object getTestConfig() {
        return buildTestInfo();
    }

    default Object buildTestInfo() {
        return buildConfig();
    }

    default Object buildConfig() {
        return createTestItem();
    }

    default Object createTestItem() {
        return getDescription();
    }

    default Object getDescription() {
        return getInfo();
    }

    default Object getInfo() {
        return createConfig();
    }

    default Object createConfig() {
        return buildTaskInfo();
    }

    default Object buildTaskInfo() {
        // Closes the description ring back to getTestConfig.
        return getTestConfig();
    }

    /** The description of the test. */
    default TestConfig2 getTestInfo() {
        // The description has to be a TestConfig2, or this cast throws ClassCastException.
        return (TestConfig2) getTestConfig();
    }

    default ModuleTask createTask() {
        return createRunner();
    }

    default ModuleTask createRunner() {
        return getRunPolicy();
    }

    default ModuleTask getRunPolicy() {
        return createStep();
    }

    default ModuleTask createStep() {
        // Closes the task ring back to createTask.
        return createTask();
    }

    default boolean isSupported(Bundle args) {
        return isAvailable(args);
    }

    default boolean isAvailable(Bundle args) {
        return shouldRun(args);
    }

    default boolean shouldRun(Bundle args) {
        // Closes the run-check ring back to isSupported.
        return isSupported(args);
    }
}
