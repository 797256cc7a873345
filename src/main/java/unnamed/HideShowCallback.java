/*
 * Reacts to show and hide steps by changing the content view of the host's owner, which must be a
 * ConnectionManager: showing makes it visible, and hiding restores full opacity and detaches and
 * clears the fade animator.
 */
package unnamed;

import android.view.View;

public final class HideShowCallback extends AbstractStepListener {

  final CallbackHost host;

  public HideShowCallback(CallbackHost host) {
    this.host = host;
  }

  @Override
  public final void onShow() {
    ((ConnectionManager) host.owner).contentView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onHide() {
    ConnectionManager board = (ConnectionManager) host.owner;
    board.contentView.setAlpha(1.0f);
    board.fadeAnimator.setListener(null);
    board.fadeAnimator = null;
  }
}
