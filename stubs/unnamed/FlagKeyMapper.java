// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Converts a stored flag value to the flag's type. */
public interface FlagKeyMapper {
    Object convert(Object stored);
}
