// Stand-in for the aplos chart library's primary point data (outside library, not rebuilt here).
package unnamed;

/** Point data a renderer draws from once user interaction is settled. */
public class PrimaryPointData extends PointData {
    public PrimaryPointData() {
    }
}
