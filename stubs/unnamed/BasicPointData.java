// Stand-in for the aplos chart library's fallback point data (outside library, not rebuilt here).
package unnamed;

/** Point data a renderer draws from while user interaction is still going on. */
public class BasicPointData extends PointData {
    public BasicPointData() {
    }
}
