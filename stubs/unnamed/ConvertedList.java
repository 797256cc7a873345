// Stand-in for protobuf's Internal.ListAdapter (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** Read-only view of a repeated field (such as enum numbers) converted element by element. */
public final class ConvertedList extends AbstractList {
    /** Converts one stored element (such as an enum number) to the value callers see. */
    public interface Converter {
        Object convert(Object from);
    }

    private final List fromList;
    private final Converter converter;

    public ConvertedList(List fromList, Converter converter) {
        this.fromList = fromList;
        this.converter = converter;
    }

    @Override
    public Object get(int index) {
        return converter.convert(fromList.get(index));
    }

    @Override
    public int size() {
        return fromList.size();
    }
}
