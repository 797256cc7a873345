package unnamed;

/**
 * Callback that lets the current page veto forward navigation and react to backward navigation.
 */
public interface PageNavigationListener {
    /**
     * Called when user is attempting to advance the page.
     *
     * @return true if the request to advance page should proceed, false otherwise.
     */
    boolean canAdvance();

    /**
     * Called when user is attempting to retreat to a previous page.
     */
    void onRetreat();
}
