// Stand-in for appcompat ActionMenuItemView.PopupCallback (outside library, not rebuilt here).
package unnamed;

/** Gives an action item view the popup of its presenter. */
public class MenuPopupCallback {
    public final ActionPresenter delegate;

    public MenuPopupCallback(ActionPresenter delegate) {
        this.delegate = delegate;
    }
}
