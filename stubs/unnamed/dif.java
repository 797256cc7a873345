// Stand-in for suppliers of Guava's map collectors (outside library, not rebuilt here).
package unnamed;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

/** Supplier by kind: 4 makes a DeviceModelListBuilder, 5 a LinkedHashMap for groupingBy. */
public final class dif implements Supplier {
    private final int kind;

    public dif(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 4) {
            return new DeviceModelListBuilder();
        }
        return new LinkedHashMap();
    }
}
