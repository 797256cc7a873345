package unnamed;

interface RingTask {
    /**
     * Starts ringing; startedAt is used to measure the delay.
     */
    CancelableTask ring(ScanFutureProvider target, long startedAt, RingSession session);
}
