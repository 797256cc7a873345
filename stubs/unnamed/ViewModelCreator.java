// Stand-in for androidx ViewModelProvider.Factory (outside library, not rebuilt here).
package unnamed;

/** Makes view models for a view model provider. */
public interface ViewModelCreator {
    ViewModelBase create(Class cls);

    ViewModelBase createWithExtras(ModelType type, aco extras);

    ViewModelBase createDefault(Class cls);
}
