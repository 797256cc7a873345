package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the program's Application as the manifest names it and reads its start-up graph. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorAppTest {

  @Test
  public void startBuildsTheComponentAndRunsItsStartupListeners() {
    Application application = RuntimeEnvironment.getApplication();

    assertTrue(application instanceof ValidatorApp);
    ValidatorApp app = (ValidatorApp) application;
    assertSame(app, ValidatorApp.instance);
    // The AppDoctor binding hands out the module's context, which is the application itself.
    ContextHolder appDoctor = (ContextHolder) app.component.appDoctorProvider.get();
    assertSame(app, appDoctor.context);
    // onCreate installed the graph's uncaught-exception handler.
    Object handler = app.component.uncaughtExceptionHandler.get();
    assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
  }
}
