// Stand-in for appcompat ActionMenuPresenter (outside library, not rebuilt here).
package unnamed;

/** Presents a menu as action buttons; holds the popup of an action button's submenu. */
public class ActionPresenter {
    /** The submenu popup of the action button last tapped, or null. */
    public SubmenuPopup actionButtonPopup;
}
