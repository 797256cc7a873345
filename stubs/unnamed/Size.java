// Stand-in for the aplos chart library's width/height pair (outside library, not rebuilt here).
package unnamed;

/** A width and a height in pixels. */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
