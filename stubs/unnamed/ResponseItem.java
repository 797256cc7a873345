// Stand-in for the aplos chart library's position-following item (outside library, not rebuilt here).
package unnamed;

/** An item that recomputes itself when the position it follows changes. */
public interface ResponseItem {
    void refresh();
}
