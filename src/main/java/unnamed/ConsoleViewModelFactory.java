/*
 * Creates the console and sandbox view models from the application and API manager it was built
 * with, choosing by the requested class. The two extra entry points delegate to ViewModelCreators
 * and pass this factory along.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;

public final class ConsoleViewModelFactory implements ViewModelCreator {
    private final Application application;
    private final ApiManager repository;

    public ConsoleViewModelFactory(Application application, ApiManager apiManager) {
        application.getClass();
        apiManager.getClass();
        this.application = application;
        this.repository = apiManager;
    }

    @Override
    public final ViewModelBase create(Class cls) {
        // isAssignableFrom matches ConsoleViewModel or any supertype of it, and because this
        // branch is tested first, a request for a supertype shared by both models yields a
        // ConsoleViewModel.
        if (cls.isAssignableFrom(ConsoleViewModel.class)) {
            Application application = this.application;
            ApiManager apiManager = this.repository;
            SectionItem sectionItem = DispatcherProvider.defaultDispatcher;
            IoDispatcher ioDispatcher = IoDispatcher.instance;
            // The console view model also gets the shared IO dispatcher, while the sandbox one
            // takes only the application and API manager.
            ViewModelBase viewModel = (ViewModelBase) cls.cast(new ConsoleViewModel(application, apiManager, ioDispatcher));
            if (viewModel != null) {
                return viewModel;
            }
            throw new IllegalArgumentException("Required value was null.");
        } else if (cls.isAssignableFrom(SandboxViewModel.class)) {
            Application application2 = this.application;
            ApiManager apiManager2 = this.repository;
            ViewModelBase viewModel2 = (ViewModelBase) cls.cast(new SandboxViewModel(application2, apiManager2));
            if (viewModel2 != null) {
                return viewModel2;
            }
            throw new IllegalArgumentException("Required value was null.");
        } else {
            Objects.toString(cls);
            // Any class matching neither view model ends here with an IllegalStateException naming
            // it.
            throw new IllegalStateException("ConsoleViewModelFactory cannot create an instance of ".concat(cls.toString()));
        }
    }

    @Override
    public final ViewModelBase createWithExtras(ModelType type, aco extras) {
        return ViewModelCreators.createForType(this, type);
    }

    @Override
    public final ViewModelBase createDefault(Class cls) {
        return ViewModelCreators.createForClass(this, cls);
    }
}
