package unnamed;

/** A scan-by-EID hit: the advertisement found and the component filter its EID belongs to. */
public final class FoundEvent {
    public final ScanResultWrapper session;
    public final ComponentFilter filter;

    public FoundEvent(ScanResultWrapper session, ComponentFilter filter) {
        this.session = session;
        this.filter = filter;
    }
}
