/*
 * Integration page of a paged flow. Each time it becomes visible, it makes itself the host
 * activity's navigation listener and has the activity unregister its scan receiver; it always
 * allows advancing and does nothing on retreat.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.location.nearby.apps.fastpair.validator.ui.integration.IntegrationActivity;

/** Integration page that registers itself with its host activity when it becomes visible. */
public final class IntegrationFragment extends VisibilityAwareFragment
    implements PageNavigationListener {

  public IntegrationFragment() {}

  @Override
  protected void onBecameVisible() {
    IntegrationActivity hostActivity = (IntegrationActivity) getHostActivity();
    hostActivity.listener = this;
    hostActivity.unregisterScanReceiver();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    // The view is not attached here because the fragment framework adds the returned view to the
    // container itself.
    return inflater.inflate(R.layout.fragment_integration, container, /* attachToRoot= */ false);
  }

  @Override
  public boolean canAdvance() {
    return true;
  }

  @Override
  public void onRetreat() {}
}
