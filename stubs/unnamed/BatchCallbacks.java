// Stand-in for the completion callbacks of a batched Play services parcel (outside library, not rebuilt here).
package unnamed;

/** Callbacks of a batched entry: the source of the task that ends when the entry is sent. */
public final class BatchCallbacks {
    private final Animator2 completion;

    public BatchCallbacks(Animator2 completion) {
        this.completion = completion;
    }

    @Override
    public String toString() {
        return "BatchCallbacks{" + completion.result + "}";
    }
}
