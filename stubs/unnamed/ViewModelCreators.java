// Stand-in for the default methods of androidx ViewModelProvider.Factory (outside library, not rebuilt here).
package unnamed;

/** What a view model factory does for the create forms it does not write itself. */
public final class ViewModelCreators {
    private ViewModelCreators() {
    }

    /** create(Class, extras) falls back to create(Class). */
    public static ViewModelBase createForClass(ViewModelCreator factory, Class cls) {
        return factory.create(cls);
    }

    /**
     * create(KClass, extras) goes to create(Class) with the class's Java class; a class reference
     * here carries none, so it is refused.
     */
    public static ViewModelBase createForType(ViewModelCreator factory, ModelType type) {
        // Always throws here, unlike androidx, which forwards to create with the class's Java
        // class.
        throw new UnsupportedOperationException("No Java class for " + type + "; use create(Class)");
    }
}
