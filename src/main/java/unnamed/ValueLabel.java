/*
 * A tick or data value paired with its display text and its layout size and bounds. Equality and
 * hashing use only value and text, so labels that differ only in layout compare equal.
 */
package unnamed;

public class ValueLabel {
    public final Object value;
    public CharSequence text;
    public Bounds bounds;
    public Size layoutBounds;

    public ValueLabel(Object value, CharSequence text) {
        Preconditions.checkNotNull(value);
        this.value = value;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ValueLabel) {
            final ValueLabel l = (ValueLabel) o;
            return value.equals(l.value) && (text == null ? l.text == null : text.equals(l.text));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int i = value.hashCode();
        // Mixes the same two fields that equals compares, with null text counting as 0.
        return 31 * (31 + i) + (text == null ? 0 : text.hashCode());
    }

    @Override
    public final String toString() {
        return String.format("{%s, \"%s\"}", value.toString(), text);
    }
}
