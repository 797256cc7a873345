// Stand-in for the aplos chart library's chart child layout params (outside library, not rebuilt here).
package unnamed;

import android.widget.LinearLayout;

/**
 * Layout params of a chart child: which side of the drawing area it sits on and its order there.
 * Positions are bit flags: {@link #START}, {@link #TOP}, {@link #END}, {@link #CENTER},
 * {@link #BOTTOM}.
 */
public class GridLayoutParams extends LinearLayout.LayoutParams {
    public static final byte START = 1;
    public static final byte TOP = 2;
    public static final byte END = 4;
    public static final byte CENTER = 8;
    public static final byte BOTTOM = 16;

    public byte position;
    public final int order;

    public GridLayoutParams(int width, int height, byte position, int order) {
        super(width, height);
        this.position = position;
        this.order = order;
    }

    /** Keeps one side only (the first set flag in START, TOP, END, BOTTOM order), else CENTER. */
    public void normalize() {
        byte[] sides = {START, TOP, END, BOTTOM};
        for (byte side : sides) {
            if ((position & side) != 0) {
                position = side;
                return;
            }
        }
        position = CENTER;
    }
}
