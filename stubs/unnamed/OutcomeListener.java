// Stand-in for Guava's FutureCallback (outside library, not rebuilt here).
package unnamed;

/** Receives the outcome of a future: its value or the cause of its failure. */
public interface OutcomeListener {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
