/*
 * Like Step, but the work returns a value, which may be null.
 */
package unnamed;

interface ValueStep {
    Object executeForResult() throws InterruptedException;
}
