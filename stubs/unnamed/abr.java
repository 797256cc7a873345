// Stand-in for androidx MediatorLiveData (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A live value fed by other live values: each source's changes go to its own observer. */
public class abr extends abs {
    private final List<abp> sources = new ArrayList<>();

    public abr() {
    }

    /** Adds a source; its observer hears every change of it from now on. */
    public void k(abp source, abt onChanged) {
        if (sources.contains(source)) {
            return;
        }
        sources.add(source);
        // Observes forever here; androidx observes sources only while the mediator is active.
        source.observeForever(onChanged);
    }
}
