// Stand-in for Play services' Api.ApiOptions marker (outside library, not rebuilt here).
package unnamed;

/** Options an API client is built with. */
public interface ValueObject {
}
