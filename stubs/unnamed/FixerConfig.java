// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

/** Configuration of one fixer: its id. */
public final class FixerConfig {
    public final String id;

    public FixerConfig(String id) {
        this.id = id;
    }
}
