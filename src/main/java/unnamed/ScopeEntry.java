/*
 * Ties a series to a chart key under the fixed key __DEFAULT__ and holds listener and pending
 * lists plus optional start and end handles. resolve asks the series for the accessor of that key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScopeEntry {

  public final Series registry;
  public final String key;
  public final ChartKey mode;
  public final List listeners = new ArrayList();
  public final List pending = new ArrayList();
  public ScaleConfig startHandle;
  public ScaleConfig endHandle;

  public ScopeEntry(Series registry, ChartKey mode) {
    this.registry = registry;
    this.key = "__DEFAULT__";
    this.mode = mode;
  }

  public final ValueAccessor resolve() {
    return this.registry.getAccessor(this.mode);
  }
}
