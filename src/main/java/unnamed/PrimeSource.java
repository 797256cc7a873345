package unnamed;

/** The source of a curve's prime, in the curve form that takes its prime and prefix apart. */
public interface PrimeSource {
}
