/*
 * One attach-state listener class whose role is chosen by kind. Kind 1 waits for attachment, then
 * unregisters itself and requests insets. Kind 0 and every other value remove the layout listener
 * held by the target on detach, then unregister.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
  final Object target;
  private final int kind;

  /**
   * obj must be a View for kind 1, an ep for kind 0 and an fn for other kinds, or the casts fail.
   */
  public AttachStateListener(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    if (this.kind != 1) {
      return;
    }
    View view2 = (View) this.target;
    view2.removeOnAttachStateChangeListener(this);
    int[] iArr = ContentUtils.IDS;
    view2.requestApplyInsets();
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    switch (this.kind) {
      case 0:
        ep pendingLayoutHolder = (ep) this.target;
        ViewTreeObserver viewTreeObserver = pendingLayoutHolder.e;
        if (viewTreeObserver != null) {
          // A dead ViewTreeObserver throws when used, so the view's current observer replaces it
          // before the removal.
          if (!viewTreeObserver.isAlive()) {
            pendingLayoutHolder.e = view.getViewTreeObserver();
          }
          pendingLayoutHolder.e.removeGlobalOnLayoutListener(pendingLayoutHolder.c);
        }
        view.removeOnAttachStateChangeListener(this);
        return;
      case 1:
        return;
      default:
        fn layoutListenerHolder = (fn) this.target;
        ViewTreeObserver viewTreeObserver2 = layoutListenerHolder.d;
        if (viewTreeObserver2 != null) {
          if (!viewTreeObserver2.isAlive()) {
            layoutListenerHolder.d = view.getViewTreeObserver();
          }
          layoutListenerHolder.d.removeGlobalOnLayoutListener(layoutListenerHolder.b);
        }
        view.removeOnAttachStateChangeListener(this);
        return;
    }
  }
}
