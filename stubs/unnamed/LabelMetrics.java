// Stand-in for the aplos chart library's measured label box (outside library, not rebuilt here).
package unnamed;

/**
 * Box of a measured axis label: offsets of its top-left corner from the anchor point, its extent,
 * and the size of the text itself.
 */
public class LabelMetrics {
    public float topOffset;
    public float leftOffset;
    public float height;
    public float width;
    public int textWidth;
    public int textHeight;
}
