// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

/** A registered fixer: its type, id, configuration, and whether it runs asynchronously. */
public abstract class Fixer {
    public final FixType type;
    public final String uuid;
    public final FixerConfig config;
    public final boolean async;

    protected Fixer(FixType type, String uuid, FixerConfig config, boolean async) {
        this.type = type;
        this.uuid = uuid;
        this.config = config;
        this.async = async;
    }

    /** Whether the fixer has something to do for the request. */
    public abstract boolean appliesTo(FixRequest request);

    /** Prepares the run; the default does nothing. */
    public void prepare(FixRequest request, FixerConfig config, FixState state) {}

    /** Applies the fix. */
    public abstract FixCompletion apply(FixRequest request, FixState state, FixerConfig config);
}
