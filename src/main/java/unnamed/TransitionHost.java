/*
 * Listens to a step animation on the connection manager's view: it shows the view at the start,
 * then at the end restores full opacity and drops the animator.
 */
package unnamed;

import android.view.View;

final class TransitionHost extends AbstractStepListener {
  final ConnectionManager host;

  public TransitionHost(ConnectionManager host) {
    super();
    this.host = host;
  }

  @Override
  public void onStart() {
    host.view.setVisibility(View.VISIBLE);
    if (host.view.getParent() instanceof View) {
      ((View) host.view.getParent()).requestApplyInsets();
    }
  }

  @Override
  public void onEnd() {
    host.view.setAlpha(1.0f);
    host.animator.setListener(null);
    host.animator = null;
  }
}
