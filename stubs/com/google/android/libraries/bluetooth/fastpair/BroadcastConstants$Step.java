// Stand-in for the Bluetooth library's Fast Pair broadcast step constants (outside library, not rebuilt here).
package com.google.android.libraries.bluetooth.fastpair;

/** Steps reported in the pair-progress broadcast; FINISHED ends a successful pairing. */
public enum BroadcastConstants$Step {
    FINISHED
}
