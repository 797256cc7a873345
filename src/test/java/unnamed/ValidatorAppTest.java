/*
 * One test reads the application Robolectric built from the manifest, along with its component's
 * bindings; the other reads a boolean flag through LocalConfigs, with its static cache cleared
 * around each step.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the program's Application as the manifest names it and reads its start-up graph and flags. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorAppTest {

  @Test
  public void startBuildsTheComponentAndRunsItsStartupListeners() {
    // Robolectric creates the manifest's application class and runs its onCreate before the test
    // body.
    Application application = RuntimeEnvironment.getApplication();

    assertTrue(application instanceof ValidatorApp);
    ValidatorApp app = (ValidatorApp) application;
    assertSame(app, ValidatorApp.instance);
    // The AppDoctor binding hands out the module's context, which is the application itself.
    ContextHolder appDoctor = (ContextHolder) app.component.appDoctorProvider.get();
    assertSame(app, appDoctor.context);
    // onCreate installed a handler of the kind the graph's handler binding provides.
    assertSame(app.component.uncaughtExceptionHandler.get().getClass(),
        Thread.getDefaultUncaughtExceptionHandler().getClass());
  }

  @Test
  public void flagWithoutStoredValueGivesItsDefault_andAStoredOneWins() {
    // The static cache would otherwise serve values left by earlier tests.
    LocalConfigs.valueCache.clear();

    assertTrue(LocalConfigs.getBoolean(BoolConfigKey.ENABLE_VALIDATOR_CONNECTION_API));

    LocalConfigs.setBoolean(BoolConfigKey.ENABLE_VALIDATOR_CONNECTION_API, false);
    LocalConfigs.valueCache.clear();
    // Read back from the stored preferences, not the cache.
    assertFalse(LocalConfigs.getBoolean(BoolConfigKey.ENABLE_VALIDATOR_CONNECTION_API));
    // Cleared again so the cached false does not reach later tests in the process.
    LocalConfigs.valueCache.clear();
  }
}
