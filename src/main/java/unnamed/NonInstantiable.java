/*
 * Registry type with no members of its own. Its static initialiser runs once when the class is
 * initialised, and its constructor ends in throw null, which raises NullPointerException.
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public final class NonInstantiable implements Registry
{
	static {
		new Random();
		new HashMap<>();
	}

	// Construction always fails.
	public NonInstantiable(){
		new HashMap<>();
		new HashMap<>();
		throw null;
	}
}
