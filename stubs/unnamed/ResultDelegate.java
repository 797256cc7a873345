// Stand-in for a Play services delegate paired with a task source (outside library, not rebuilt here).
package unnamed;

/** Delegate handed to a Coordinator together with a fresh task source. */
public class ResultDelegate {
    public ResultDelegate() {
    }
}
