/*
 * Exposes two independent boolean tests, and nothing in the interface makes them mutually
 * exclusive.
 */
package unnamed;

public interface TwoStateCheck
{
    boolean isPrimary();
    
    boolean isSecondary();
}
