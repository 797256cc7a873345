/*
 * Elapsed timer that reads Channel.now() on each call.
 */
package unnamed;

final class ElapsedTimeSource extends ElapsedTimer {

    public ElapsedTimeSource() {}

    @Override
    public final long currentTime() {
        return Channel.now();
    }

}
