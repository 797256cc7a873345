/*
 * Receives animation progress, which Coordinator animates from 0 to 1.
 */
package unnamed;

public interface PercentAnimationTarget {
    void setAnimationPercent(float percent);
}
