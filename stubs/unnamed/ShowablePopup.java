// Stand-in for appcompat ShowableListMenu (outside library, not rebuilt here).
package unnamed;

/** A popup list that can be shown and dismissed. */
public interface ShowablePopup {
    void show();

    void dismiss();

    boolean isShowing();
}
