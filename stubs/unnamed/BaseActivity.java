// Stand-in for androidx AppCompatActivity (outside library, not rebuilt here).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * An activity with a lifecycle that observers follow, fragments, a view model store, an
 * activity-result registry, back-press callbacks and a support action bar.
 */
public class BaseActivity extends Activity implements LifecycleOwner {
    /** The lifecycle of this activity. */
    public final Lifecycle lifecycle = new Lifecycle(this);
    /** The activity-result registry. */
    public final OAuthController resultRegistry = new OAuthController(this);
    private final FragmentManager fragments = new FragmentManager(this);
    private final ack viewModelStore = new ack();
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(this::onBackPressedFallback);
    private ActionBar supportActionBar;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public FragmentManager getFragmentStack() {
        return fragments;
    }

    public FragmentManager getParentStack() {
        return fragments;
    }

    /** The view model store, kept until the activity finishes. */
    public ack C() {
        return viewModelStore;
    }

    /** The back-press dispatcher. */
    public OnBackPressedDispatcher n() {
        return backDispatcher;
    }

    /** The action bar of the window, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new ActionBar(getActionBar());
        }
        return supportActionBar;
    }

    /** Same as getSupportActionBar(). */
    public ActionBar getHeaderBar() {
        return getSupportActionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        fragments.dispatch(LifecycleState.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(LifecycleState.STARTED);
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.executePendingTransactions();
        fragments.dispatch(LifecycleState.RESUMED);
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
        fragments.dispatch(LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        fragments.dispatch(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        fragments.dispatch(LifecycleState.DESTROYED);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Back goes to the enabled back callbacks first. */
    @Override
    public void onBackPressed() {
        backDispatcher.b();
    }

    private void onBackPressedFallback() {
        if (!fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
