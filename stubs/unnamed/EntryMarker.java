// Stand-in for kotlin.jvm.internal.markers.KMappedMarker (outside library, not rebuilt here).
package unnamed;

/** Marks Kotlin read-only collections and map entries. */
public interface EntryMarker {
}
