// Stand-in for the dump target of Play services clients (outside library, not rebuilt here).
package unnamed;

import java.io.PrintWriter;
import java.io.Writer;

/** Text sink a client writes its state to when dumped. */
public class DumpWriter extends PrintWriter {
    public DumpWriter(Writer out) {
        super(out);
    }
}
