/*
 * Updates the account display when the account id changes, with kind choosing the target. For kind
 * 0, target is a Fragment, and the id is written into its testing_account view; nothing happens
 * when the root view or that view is absent. Any other kind treats target as a WelcomeActivity
 * that is also a BaseActivity. It then clears that activity's pendingCallback and switches between
 * the logged-out and logged-in layouts.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.WelcomeActivity;

/** Callback instance that updates the account ID display. */
public final class TextUpdateCallback implements AccountIdListener {
    private final int kind;
    public final Object target;

    public TextUpdateCallback(final Object target, final int type) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public void onAccountIdChanged(final String newId) {
        final int kind = this.kind;
        final Object target = this.target;
        if (kind != 0) {
            WelcomeActivity activity = (WelcomeActivity) target;
            // ThreadUtil.a runs only when a callback is pending, and before the field is cleared.
            if (activity.pendingCallback != null) {
                ThreadUtil.a();
                activity.pendingCallback = null;
            }

            // A null id selects the logged-out layout. The title changes, the subtitle, the
            // signed-in panel and both signed-in actions are hidden, and the sign-in button is
            // shown.
            if (newId == null) {
                activity.titleView.setText(activity.getString(R.string.welcome_logged_out_title));
                activity.subtitleView.setVisibility(View.GONE);
                BaseActivity layout = (BaseActivity) target;
                layout.findViewById(R.id.signed_in_panel).setVisibility(View.GONE);
                layout.findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.signed_in_action_first).setVisibility(View.GONE);
                layout.findViewById(R.id.signed_in_action_second).setVisibility(View.GONE);
            } else {
                activity.titleView.setText(activity.getString(R.string.welcome_logged_in_title));
                activity.subtitleView.setVisibility(View.VISIBLE);
                activity.subtitleView.setText(newId);
                BaseActivity layout = (BaseActivity) target;
                layout.findViewById(R.id.signed_in_panel).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.sign_in_button).setVisibility(View.GONE);
                layout.findViewById(R.id.signed_in_action_first).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.signed_in_action_second).setVisibility(View.VISIBLE);
                // Only the logged-in branch clears the logout button's long-click listener.
                layout.findViewById(R.id.logout_button).setOnLongClickListener(null);
            }
        } else {
            View rootView = ((Fragment) target).P;
            if (rootView != null) {
                TextView childView = (TextView) rootView.findViewById(R.id.testing_account);
                if (childView != null) {
                    childView.setText(newId);
                }
            }
        }
    }
}
