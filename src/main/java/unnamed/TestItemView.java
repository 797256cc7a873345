/*
 * Holds only the constant 3, which identifies test rows; the private constructor prevents
 * instances.
 */
package unnamed;

/** Type marker of a test row of the device's test list, read before the row's action runs. */
public final class TestItemView {
    public static final int TYPE = 3;

    private TestItemView() {}
}
