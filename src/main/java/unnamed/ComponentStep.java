/*
 * Contract for one validation step: given a reader, it returns the step's future result.
 */
package unnamed;

/** A step of a tag validation run on a connected component reader. */
public interface ComponentStep {
    ListenableFuture run(ComponentReader componentReader);
}
