/*
 * Single-method source of a value, which getValue returns as a plain Object.
 */
package unnamed;

public interface ValueSupplier2
{
	public abstract Object getValue();
}
