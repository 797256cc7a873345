// Stand-in for androidx ViewModelProvider (outside library, not rebuilt here).
package unnamed;

/** Gets a view model from a store, making it with the factory the first time. */
public final class akj {
    private final ack store;
    private final ViewModelCreator factory;
    final aco extras;

    public akj(ack store, ViewModelCreator factory, aco extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public ViewModelBase get(Class cls) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + cls.getCanonicalName();
        ViewModelBase existing = store.get(key);
        if (cls.isInstance(existing)) {
            return existing;
        }
        // The extras are never passed here; androidx hands them to the factory's create(Class,
        // CreationExtras).
        ViewModelBase made = factory.create(cls);
        store.put(key, made);
        return made;
    }
}
