// Stand-in for kotlin.coroutines.Continuation (outside library, not rebuilt here).
package unnamed;

/** Where a suspended computation resumes: its context and the resume call (value or fdt failure). */
public interface ContinuationHandle {
    ffk getContext();

    void resumeWith(Object result);
}
