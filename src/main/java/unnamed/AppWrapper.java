/*
 * Holds an Android Application for the AppBase hierarchy and refuses a null one at construction.
 */
package unnamed;

import android.app.Application;

public class AppWrapper extends AppBase
{
    public final Application application;

    public AppWrapper(Application application)
    {
        super();
        if (application == null)
            throw new NullPointerException();
        this.application = application;
    }

}
