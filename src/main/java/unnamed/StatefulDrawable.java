/*
 * Extends df with two maps. keyMap is keyed by a pair of states packed into one long, and indexMap
 * is read by getMappedValue for int keys. A copy built from src shares src's maps until d()
 * replaces them with clones. newDrawable passes this state to a new da.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

public final class StatefulDrawable extends df {
  oa keyMap;
  public oj indexMap;

  public StatefulDrawable(StatefulDrawable src, da owner, Resources resources) {
    super(src, owner, resources);
    // With src non-null, both maps are shared by reference rather than rebuilt.
    if (src != null) {
      this.keyMap = src.keyMap;
      this.indexMap = src.indexMap;
    } else {
      this.keyMap = new oa();
      this.indexMap = new oj();
    }
  }

  final int getMappedValue(int key) {
    // Negative keys return 0 without a lookup. Otherwise the value comes from indexMap at the
    // index ol.a returns, and a negative index or a slot holding ok.a also gives 0.
    if (key < 0) {
      return 0;
    }
    oj map = this.indexMap;
    Object value = 0;
    int index = ol.a(map.b, map.d, key);
    if (index >= 0) {
      Object stored = map.c[index];
      if (stored != ok.a) {
        value = stored;
      }
    }
    return (Integer) value;
  }

  // The first key goes into the upper 32 bits.
  public static long packKeys(int key1, int key2) {
    // For example, packKeys(1, 2) gives 0x100000002.
    return key2 | ((long) key1 << 32);
  }

  final int findStateIndex(int[] state) {
    int stateIndex = super.m(state);
    if (stateIndex >= 0) {
      return stateIndex;
    }
    // Falls back to the lookup for StateSet.WILD_CARD when m returns a negative index for the
    // given state.
    return super.m(StateSet.WILD_CARD);
  }

  @Override
  public final void d() {
    // Swaps in the clone() results, so later addDrawable calls no longer write into maps shared
    // with src.
    this.keyMap = this.keyMap.clone();
    this.indexMap = this.indexMap.clone();
  }

  public final void addDrawable(int state1, int state2, Drawable drawable, boolean z) {
    long flag;

    long queriedIndex;
    // The value from super.f fills the low bits of what keyMap stores.
    queriedIndex = super.f(drawable);

    oa transitions = this.keyMap;
    if (z) {
      // Bit 33 (0x200000000) marks entries added with z true.
      flag = 8589934592L;
    } else {
      flag = 0;
    }
    long firstKey = packKeys(state1, state2);
    // For example, an index of 3 with z true stores 0x200000003 under packKeys(state1, state2).
    transitions.g(firstKey, queriedIndex | flag);

    if (z) {
      // The reverse entry is additionally marked with bit 32.
      long secondKey = packKeys(state2, state1);
      // Continuing the example, the reverse key stores 0x300000003.
      this.keyMap.g(secondKey, 0x100000000L | queriedIndex | flag);
    }
  }

  @Override
  public final Drawable newDrawable() {
    return new da(this, null);
  }

  @Override
  public final Drawable newDrawable(Resources resources) {
    return new da(this, resources);
  }
}
