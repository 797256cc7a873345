// Stand-in for dagger.internal.SetFactory (outside library, not rebuilt here).
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Provider of a multibound set: one element from each individual provider plus each collection provider's elements. */
public final class SetBindingFactory implements Factory {
    public static final SetBindingFactory EMPTY =
            new SetBindingFactory(Collections.emptyList(), Collections.emptyList());

    private final List individualProviders;
    private final List collectionProviders;

    /**
     * This stub's constructor is public and takes the two provider lists directly, whereas
     * Dagger's SetFactory keeps its constructor private and is built through SetFactory.builder.
     */
    public SetBindingFactory(List individualProviders, List collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Object get() {
        Set elements = new LinkedHashSet();
        for (Object provider : individualProviders) {
            Object element = ((Provider) provider).get();
            if (element == null) {
                throw new NullPointerException("a null element was provided");
            }
            elements.add(element);
        }
        for (Object provider : collectionProviders) {
            for (Object element : (Collection) ((Provider) provider).get()) {
                if (element == null) {
                    throw new NullPointerException("a null element was provided");
                }
                elements.add(element);
            }
        }
        return Collections.unmodifiableSet(elements);
    }
}
