// Stand-in for the list building of dagger.internal.SetFactory.Builder (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the providers that contribute to a multibound set. */
public final class ProviderLists {
    private ProviderLists() {}

    public static List presizedList(int expectedSize) {
        return new ArrayList(expectedSize);
    }

    /** Adds a provider of one set element. */
    public static void addProvider(Provider provider, List individualProviders) {
        individualProviders.add(provider);
    }

    /** Adds a provider of a collection of set elements. */
    public static void addCollectionProvider(Provider provider, List collectionProviders) {
        collectionProviders.add(provider);
    }
}
