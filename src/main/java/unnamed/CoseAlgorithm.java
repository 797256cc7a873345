/*
 * Contract for algorithms that expose their COSE identifier as an int.
 */
package unnamed;

public interface CoseAlgorithm {
    int getCoseValue();
}
