/*
 * JSON object node backed by an OrderedTreeMap with natural key order and the flag false. Equality
 * and hashing go to that map, so two objects with equal entries are equal.
 */
package unnamed;

public final class JsonObjectWrapper extends JsonWriter
{
    public final OrderedTreeMap tree;
    
    public JsonObjectWrapper() {
        this.tree = new OrderedTreeMap(OrderedTreeMap.NATURAL_ORDER, false);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof JsonObjectWrapper && ((JsonObjectWrapper)o).tree.equals(this.tree));
    }
    
    @Override
    public final int hashCode() {
        return this.tree.hashCode();
    }
}
