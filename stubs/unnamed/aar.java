// Stand-in for androidx AndroidViewModel (outside library, not rebuilt here).
package unnamed;

import android.app.Application;

/** A view model that knows the application. */
public abstract class aar extends ViewModelBase {
    public final Application a;

    public aar(Application application) {
        this.a = application;
    }
}
