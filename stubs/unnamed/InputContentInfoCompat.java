// Stand-in for androidx InputContentInfoCompat (outside library, not rebuilt here).
package unnamed;

/** Content committed by an input method, held through its platform implementation. */
public final class InputContentInfoCompat {
    public final InputContentInfoWrapper value;

    public InputContentInfoCompat(InputContentInfoWrapper value) {
        this.value = value;
    }
}
