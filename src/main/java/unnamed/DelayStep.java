/*
 * Step that only pauses the calling thread: kind 0 sleeps 10 s, kind 1 sleeps 5 s, and any other
 * kind 2 s; an interrupt propagates as InterruptedException.
 */
package unnamed;

public final class DelayStep implements Step {
    private final int kind;

    public DelayStep(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.Step
    public final void execute() throws InterruptedException {
        int i = this.kind;
        if (i == 0) {
            Thread.sleep(10000);
        } else if (i != 1) {
            Thread.sleep(2000);
        } else {
            Thread.sleep(5000);
        }
    }
}
