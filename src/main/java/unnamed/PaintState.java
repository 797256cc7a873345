package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.SparseArray;

import java.util.Collections;
import java.util.IdentityHashMap;

/**
 * Holds one of several unrelated states depending on the constructor; callers must use the
 * accessors matching the constructor used.
 */
public final class PaintState {
  public final Object secondary;
  public int addedCount;
  public final Object payload;

  /**
   * Holds a shader, a color list and the current color. While a shader is set, the color list
   * is not used.
   */
  public PaintState(
  Shader shader, ColorStateList colors, int color) {
    this.secondary = shader;
    this.payload = colors;
    this.addedCount = color;
  }

  /**
   * The cache is created with a size of 150.
   */
  public PaintState(CacheSource source) {
    payload = CacheFactory.create(150, new IndexedCallback(this, 1));
    this.secondary = source;
  }

  public PaintState(byte[] tag) {
    this.payload = new SparseArray<>();
    addedCount = 0;
    this.secondary = Collections.newSetFromMap(new IdentityHashMap<>());
  }

  /**
   * Returns releasedCost when acquiredCost is 0, otherwise three quarters of acquiredCost plus
   * a quarter of releasedCost.
   */
  public static final long combineSizes(long acquiredCost, long releasedCost) {
    if (acquiredCost == 0L) {
      return releasedCost;
    } else {
      // Example: acquired 100, released 40 gives 75 + 10 = 85; each part is divided before
      // multiplying, so small values round down.
      return acquiredCost / 4L * 3L + releasedCost / 4L;
    }
  }

  public final void addPoint(float x, float y) {
    // Buffers hold four entries; addedCount starts at -1 so at most four points fit.
    Preconditions.checkState(addedCount + 1 < 4, "Attempt to add more than 3 segments");
    ++addedCount;
    ((float[]) payload)[addedCount] = x;
    ((float[]) secondary)[addedCount] = y;
  }

  /**
   * Replaces the y of the most recent point.
   */
  public final void setLastY(float y) {
    Preconditions.checkState(addedCount >= 0, "Attempt to correct a point not added yet");
    ((float[]) secondary)[addedCount] = y;
  }

  /**
   * The point at index 0 is not drawn here; callers move or line to it first.
   */
  public final void appendTo(Path p) {
    // Adds a line to every point after the first.
    for (int i = 1; i <= addedCount; ++i) {
      p.lineTo(((float[]) payload)[i], ((float[]) secondary)[i]);
    }
  }

  /**
   * Point buffer form: addedCount -1 means empty.
   */
  public PaintState() {
    this.addedCount = -1;
    this.payload = new float[4];
    this.secondary = new float[4];
  }

  /**
   * Returns whether a shader is set.
   */
  public final boolean hasShader() {
    return secondary != null;
  }

  public final boolean isStateful2() {
    return !hasShader() && (payload != null)
        && ((ColorStateList) payload).isStateful();
  }

  /**
   * Updates the color from the color list for the given state.
   * @return whether color has changed.
   */
  public final boolean updateColor(int[] states) {
    if (!isStateful2()) {
      return false;
    }
    ColorStateList colorStateList = (ColorStateList) payload;
    int newColor = colorStateList.getColorForState(states, colorStateList.getDefaultColor());
    if (newColor != addedCount) {
      this.addedCount = newColor;
      return true;
    }
    return false;
  }

  public final boolean hasContent() {
    // In the color form a color of 0 without a shader counts as no content.
    return hasShader() || addedCount != 0;
  }

  public final EntryGroup getOrCreate(int xIndex) {
    SparseArray<EntryGroup> buckets = (SparseArray<EntryGroup>) payload;
    EntryGroup set = buckets.get(xIndex);
    if (set == null) {
      set = new EntryGroup();
      buckets.put(xIndex, set);
    }
    return set;
  }
}
