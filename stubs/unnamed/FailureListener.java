// Stand-in for Play services' OnFailureListener (outside library, not rebuilt here).
package unnamed;

/** Called with the exception of a task that failed. */
public interface FailureListener {
    void onFailure(Exception exception);
}
