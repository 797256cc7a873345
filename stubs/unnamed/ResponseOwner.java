// Stand-in for the aplos chart library's switchable item owner (outside library, not rebuilt here).
package unnamed;

/** Owner of items that refreshes them only while {@link #active}. */
public class ResponseOwner {
    public boolean active;
}
