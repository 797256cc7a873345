// Stand-in for androidx Fragment (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of an activity's screen with its own lifecycle and view, placed in a container view of
 * its activity by a FragmentManager. The short names (x(), K(), ab(...) ...) are the ones the
 * obfuscated callers use; each readable lifecycle method calls its short-named twin, so a subclass
 * overrides either.
 */
public class Fragment implements RegistryOwner {
    /** Arguments. */
    public Bundle l;
    /** Same as l. */
    public Bundle arguments;
    /** The inflater made for this fragment's views, once made. */
    public LayoutInflater layoutInflater;
    /** The fragment's view, null while it has none. */
    public View P;
    /** The host activity while attached. */
    public BaseActivity B;
    /** Unique id within the manager. */
    public String k;
    /** Saved state to restore from. */
    public Bundle g;
    /** The lifecycle of this fragment. */
    public Lifecycle ab = new Lifecycle(this);
    /** Saved-state registry controller of this fragment. */
    public final SavedStateController ac = new SavedStateController();

    FragmentManager manager;
    LifecycleState state = LifecycleState.INITIALIZED;
    LifecycleState maxState = LifecycleState.RESUMED;
    int containerId;
    ViewGroup container;
    String tag;
    boolean hidden;
    boolean removing;

    /** Holds the state saved for this fragment's registry. */
    public static final class SavedStateController {
        private boolean attached;
        private Bundle restored;

        /** Attaches the registry to the owner's lifecycle (once). */
        public void p() {
            attached = true;
        }

        /** Restores the registry from the saved bundle. */
        public void q(Bundle state) {
            if (!attached) {
                p();
            }
            restored = state;
        }

        public Bundle getRestored() {
            return restored;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return ab;
    }

    @Override
    public SavedStateController getSavedStateController() {
        return ac;
    }

    // Arguments, host and manager.

    public void setArguments(Bundle args) {
        // This stub never checks state here, unlike androidx, which throws IllegalStateException
        // when the fragment is already added and its state has been saved.
        this.l = args;
        this.arguments = args;
    }

    public void O(Bundle args) {
        setArguments(args);
    }

    public Bundle getArguments() {
        return l;
    }

    public Context getContext() {
        return B;
    }

    public Context s() {
        return getContext();
    }

    public Context requireContext() {
        if (B == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return B;
    }

    public Context t() {
        return requireContext();
    }

    public BaseActivity getActivity() {
        return B;
    }

    public BaseActivity requireActivity() {
        if (B == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return B;
    }

    public BaseActivity x() {
        return requireActivity();
    }

    public BaseActivity u() {
        return requireActivity();
    }

    public BaseActivity getHostActivity() {
        return requireActivity();
    }

    public FragmentManager getManager() {
        return manager;
    }

    public FragmentManager getParentStack() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public FragmentManager z() {
        return getParentStack();
    }

    public View getView() {
        return P;
    }

    public View requireView() {
        if (P == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return P;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public String getString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    public String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    /** Makes (and keeps) the inflater for this fragment's views. */
    public LayoutInflater createLayoutInflater() {
        // This stub hands out the activity's own inflater, unlike androidx, which clones the
        // host's inflater and sets the child fragment manager's factory on the clone.
        layoutInflater = requireActivity().getLayoutInflater();
        return layoutInflater;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    public String E(int resId) {
        return getString(resId);
    }

    public boolean isAdded() {
        return B != null && manager != null && manager.added.contains(this);
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isResumed() {
        return state == LifecycleState.RESUMED;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // This stub starts through the activity and puts nothing in the manager's queue q, unlike
        // androidx, which launches through the fragment manager so the result reaches this
        // fragment's onActivityResult.
        requireActivity().startActivityForResult(intent, requestCode);
    }

    // Lifecycle callbacks.

    public void onAttach(Context context) {
        c(context);
    }

    public void c(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
        bh(savedInstanceState);
    }

    public void bh(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return ab(inflater, container);
    }

    public View ab(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
        ad(view);
    }

    public void ad(View view) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
        h();
    }

    public void h() {
    }

    public void onResume() {
        K();
    }

    public void K() {
    }

    public void onPause() {
        J();
    }

    public void J() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        H(requestCode, resultCode, data);
    }

    public void H(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this)) + (k != null ? " " + k : "") + "}";
    }
}
