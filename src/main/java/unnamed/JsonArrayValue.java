/*
 * JSON array node that keeps its elements in an ArrayList. Equality, hashing and iteration all go
 * to that list, so two arrays are equal when their elements are equal in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArrayValue extends JsonWriter implements Iterable
{
	private final ArrayList elements = new ArrayList();
	
	@Override
	public final boolean equals(Object other){
		return other == this || other instanceof JsonArrayValue && ((JsonArrayValue) other).elements.equals(this.elements);
	}
	
	@Override
	public final int hashCode(){
		return this.elements.hashCode();
	}
	
	@Override
	public final Iterator iterator(){
		return this.elements.iterator();
	}
}
