// Stand-in for kotlin.jvm.internal.markers.KMutableMap.Entry (outside library, not rebuilt here).
package unnamed;

/** Marks Kotlin map entries that may be changed (the check in ObfuscatedBase names it from the other side). */
public interface ImmutableEntryMarker extends EntryMarker {
}
