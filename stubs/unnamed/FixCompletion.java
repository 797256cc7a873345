// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

/** Result of one fixer run: the request and fixer, and which restart the fix needs. */
public final class FixCompletion {
    public static final FixCompletion NONE = new FixCompletion(null, null, false, false);

    public final FixRequest request;
    public final Fixer fixer;
    private final boolean processRestart;
    private final boolean appRestart;

    public FixCompletion(FixRequest request, Fixer fixer, boolean processRestart, boolean appRestart) {
        this.request = request;
        this.fixer = fixer;
        this.processRestart = processRestart;
        this.appRestart = appRestart;
    }

    public boolean requiresProcessRestart() {
        return processRestart;
    }

    public boolean requiresAppRestart() {
        return appRestart;
    }
}
