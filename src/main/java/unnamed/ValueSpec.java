/*
 * A value exposed as a label, an int and a float.
 */
package unnamed;

public interface ValueSpec {
    String getLabel();

    int getIntValue();

    float getFloatValue();
}
