/*
 * Maps verdicts to their wire numbers and back. UNRECOGNIZED stands for a number this enum does
 * not know and has no number of its own.
 */
package unnamed;

/** App proto enum: the verdict of one test case. */
public enum TestResult {
    TEST_RESULT_UNSPECIFIED(0),
    SUCCESS(1),
    FAILURE(2),
    UNRECOGNIZED(-1);

    private final int number;

    TestResult(int number) {
        this.number = number;
    }

    public final int getNumber() {
        // Asking UNRECOGNIZED for its number throws, so callers must rule it out first.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The value stored under the number, or null when no value has it. */
    public static TestResult forNumber(int number) {
        switch (number) {
            case 0:
                return TEST_RESULT_UNSPECIFIED;
            case 1:
                return SUCCESS;
            case 2:
                return FAILURE;
            default:
                // For example, forNumber(3) gives null, not UNRECOGNIZED.
                return null;
        }
    }
}
