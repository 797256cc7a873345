// Stand-in for protobuf's Internal.ProtobufList / ProtobufArrayList (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

/** List of a repeated proto field; it becomes read-only once its message is built. */
public final class ProtoList extends AbstractList implements RandomAccess {
    /** The shared empty list every repeated field starts with. */
    public static final ProtoList EMPTY = new ProtoList(new ArrayList(0), false);

    private final ArrayList elements;
    private boolean modifiable;

    private ProtoList(ArrayList elements, boolean modifiable) {
        this.elements = elements;
        this.modifiable = modifiable;
    }

    /** A modifiable copy of the given elements. */
    static ProtoList copyOf(Collection source) {
        return new ProtoList(new ArrayList(source), true);
    }

    public boolean isModifiable() {
        return modifiable;
    }

    /** Adds an int element (an enum number of a repeated enum field). */
    public void addInt(int value) {
        // The int is stored boxed in this same list, whereas protobuf keeps repeated int and enum
        // fields in a separate primitive IntArrayList.
        add(value);
    }

    public void makeImmutable() {
        modifiable = false;
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public Object set(int index, Object element) {
        ensureModifiable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        ensureModifiable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureModifiable();
        modCount++;
        return elements.remove(index);
    }
}
