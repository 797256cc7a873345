/*
 * Finds this package's launcher activity through the package manager as the manifest declares it,
 * starts it with the launcher intent and checks that it did not finish itself during setup. If
 * nothing matches, found.get(0) throws and the test fails.
 */
package com.google.location.nearby.apps.fastpair.validator;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the launcher activity that the manifest names, started under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Test
  public void launcherActivityStarts() throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.getPackageName());
    List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
    Class<? extends Activity> start =
        Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

    Activity activity = Robolectric.buildActivity(start, launcher).setup().get();

    assertFalse(activity.isFinishing());
  }
}
