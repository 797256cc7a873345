/*
 * Holds only the constant 2, which identifies section headers; the private constructor prevents
 * instances.
 */
package unnamed;

/** Type marker of a section header of the device's test list, read before the section is toggled. */
public final class TestResultList {
    public static final int TYPE = 2;

    private TestResultList() {}
}
