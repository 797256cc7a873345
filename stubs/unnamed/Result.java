// Stand-in for the Play services API Result interface (outside library, not rebuilt here).
package unnamed;

/** The outcome of an API call; a Status, or an object that carries one. */
public interface Result {
}
