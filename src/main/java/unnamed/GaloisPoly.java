/*
 * Immutable polynomial whose constructor strips leading zeros, so the first coefficient is nonzero
 * unless the polynomial is {0}. Degree, isZero and coefficient lookup all rely on that form.
 * Monomial products and sums return new instances over the same field.
 */
package unnamed;

/** A polynomial over a {@link GaloisField}, coefficients from the highest degree down. */
public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array has no degree; rejecting it keeps coefficients[0] valid.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException("No coefficients");
        }
        this.field = field;
        int first = 0;
        // Stops one short of the end so that all-zero input keeps a single 0; {0,0,3} becomes {3}
        // and {0,0} becomes {0}.
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        int[] kept = new int[coefficients.length - first];
        System.arraycopy(coefficients, first, kept, 0, kept.length);
        this.coefficients = kept;
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Holds only because of the stripping: the leading coefficient is 0 only for the zero
        // polynomial.
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    public int getCoefficient(int degree) {
        // Coefficients run from the highest degree down, so degree 0 is the last element.
        return coefficients[coefficients.length - 1 - degree];
    }

    /** This polynomial times coefficient * x^degree. */
    public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        // The extra slots at the end stay zero, which shifts every term up by degree; {1,2} times
        // 3x^1 gives {3,6,0}.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }

    /** Sum and difference are the same in GF(2^n): coefficients are XORed. */
    public GaloisPoly addOrSubtract(GaloisPoly other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        // The shorter array lines up with the low-degree end of the longer one; {1,2,3}+{4} XORs 4
        // into the last slot, giving {1,2,7}.
        int offset = longer.length - shorter.length;
        for (int i = 0; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        // The constructor strips leading zeros again, which matters when equal leading terms
        // cancel.
        return new GaloisPoly(field, sum);
    }
}
