// Stand-in for Play services' OnCompleteListener (outside library, not rebuilt here).
package unnamed;

/** Called with a task once it has finished, whatever the outcome. */
public interface CompleteListener {
    void onComplete(ResultTask task);
}
