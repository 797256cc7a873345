// Stand-in for the aplos chart library's axis tick label formatter (outside library, not rebuilt here).
package unnamed;

/** Gives the text drawn for a tick: the label's own text, or its value when it has none. */
public class TickFormatter {
    public TickFormatter() {
    }

    public CharSequence format(ValueLabel label) {
        return label.text != null ? label.text : String.valueOf(label.value);
    }
}
