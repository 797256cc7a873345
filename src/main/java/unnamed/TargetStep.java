package unnamed;

interface TargetStep {
    /**
     * Runs one step against a scan target.
     */
    CancelableTask processTarget(ScanFutureProvider target);
}
