// Stand-in for Play services' GoogleApiClient as seen by pending results (outside library, not rebuilt here).
package unnamed;

/** The client a pending result belongs to. */
public interface AccountRequest {
}
