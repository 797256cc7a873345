// Stand-in for appcompat MenuPopupHelper (outside library, not rebuilt here).
package unnamed;

/** Holds the popup that shows a submenu. */
public class SubmenuPopup {
    private final ShowablePopup popup;

    public SubmenuPopup(ShowablePopup popup) {
        this.popup = popup;
    }

    public ShowablePopup getPopup() {
        return popup;
    }
}
