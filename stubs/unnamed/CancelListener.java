// Stand-in for Play services' OnCanceledListener (outside library, not rebuilt here).
package unnamed;

/** Called when a task was canceled. */
public interface CancelListener {
    void onCanceled();
}
