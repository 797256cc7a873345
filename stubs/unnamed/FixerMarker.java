// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

/** Marker tagging a fix request with the id of the fixer it is handed to. */
public final class FixerMarker {
    public final String id;
    public final int kind;

    public FixerMarker(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }
}
