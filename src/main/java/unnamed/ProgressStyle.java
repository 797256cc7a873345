/*
 * Converts elapsed and total time into a 0 to 100 percentage, and every kind takes the default
 * branch.
 */
package unnamed;

import java.util.function.LongBinaryOperator;

/** How a countdown shows on a progress bar (kind 10: the elapsed share of the time, 0 to 100). */
public final class ProgressStyle implements LongBinaryOperator {
    private final int kind;

    public ProgressStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(long elapsed, long total) {
        switch (kind) {
            default:
                // Returning 100 here avoids a division by zero.
                if (total <= 0) {
                    return 100;
                }
                // For example, 30 of 120 gives 3000 / 120 = 25; a negative elapsed clamps to 0,
                // and an elapsed beyond total clamps to 100.
                return Math.min(100, Math.max(0, elapsed * 100 / total));
        }
    }
}
