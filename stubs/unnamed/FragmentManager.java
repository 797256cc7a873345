// Stand-in for androidx FragmentManager (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager$LaunchedFragmentInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an activity's fragments: applies transactions, keeps the back stack and moves each
 * fragment through its lifecycle along with the activity.
 */
public class FragmentManager {
    /** The activity side of a fragment manager. */
    public static final class Host {
        public final Context context;
        final BaseActivity activity;

        Host(BaseActivity activity) {
            this.context = activity;
            this.activity = activity;
        }

        /** Starts an activity for a result on behalf of a fragment. */
        public void d(Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** A committed back-stack transaction and the fragments its operations took out. */
    private static final class BackStackEntry {
        final StackRecord record;
        final List<Fragment> addedFragments = new ArrayList<>();
        final List<Fragment> removedFragments = new ArrayList<>();

        BackStackEntry(StackRecord record) {
            this.record = record;
        }
    }

    /** The fragment owning this manager, null for an activity's manager. */
    public Fragment parent;
    public final Host host;
    /** Same as host. */
    public final Host l;
    /** Callbacks told of the fragments' lifecycle steps. */
    public final Coordinator lifecycleDispatcher;
    /** Launcher used by fragments to start activities for a result. */
    public Object p;
    /** Fragments that started an activity for a result, oldest first. */
    public final ArrayDeque q = new ArrayDeque();

    final List<Fragment> added = new ArrayList<>();
    private final ArrayList<BackStackEntry> backStack = new ArrayList<>();
    private final List<StackRecord> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LifecycleState state = LifecycleState.INITIALIZED;
    private int nextWho;

    FragmentManager(BaseActivity activity) {
        this.host = new Host(activity);
        this.l = host;
        this.lifecycleDispatcher = new Coordinator(this);
        this.p = activity.resultRegistry.register("FragmentManager:StartActivityForResult",
                new StartActivityContract(), this::onLaunchedResult);
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public StackTransaction beginTransaction() {
        return new StackRecord(this);
    }

    /** The added fragment with the tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        // This stub searches only added fragments, oldest first, unlike androidx, which looks
        // newest first and then through the other active fragments, including ones removed by a
        // back-stack transaction.
        for (Fragment fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /**
     * This stub accepts a commit at any time, unlike androidx, whose commit throws
     * IllegalStateException once the state has been saved.
     */
    void enqueue(StackRecord record) {
        pending.add(record);
        if (pending.size() == 1) {
            handler.post(this::executePendingTransactions);
        }
    }

    /** Applies every committed transaction now. */
    public boolean executePendingTransactions() {
        boolean any = !pending.isEmpty();
        while (!pending.isEmpty()) {
            execute(pending.remove(0));
        }
        return any;
    }

    void execute(StackRecord record) {
        BackStackEntry entry = new BackStackEntry(record);
        for (StackTransaction.Op op : record.ops) {
            if (op.cmd == StackTransaction.REMOVE) {
                if (removeFragment(op.fragment)) {
                    entry.removedFragments.add(op.fragment);
                }
                continue;
            }
            if (op.cmd == StackTransaction.REPLACE) {
                for (Fragment old : new ArrayList<>(added)) {
                    if (old.containerId == op.containerId && removeFragment(old)) {
                        entry.removedFragments.add(old);
                    }
                }
            }
            op.fragment.containerId = op.containerId;
            if (op.tag != null) {
                op.fragment.tag = op.tag;
            }
            addFragment(op.fragment);
            entry.addedFragments.add(op.fragment);
        }
        if (record.addToBackStack) {
            backStack.add(entry);
        }
    }

    /** Undoes the last back-stack transaction; false when there is none. */
    public boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) {
            return false;
        }
        BackStackEntry entry = backStack.remove(backStack.size() - 1);
        for (Fragment fragment : entry.addedFragments) {
            removeFragment(fragment);
        }
        for (Fragment fragment : entry.removedFragments) {
            addFragment(fragment);
        }
        return true;
    }

    private void addFragment(Fragment fragment) {
        // This stub ignores a fragment that is already added, unlike androidx, which throws
        // IllegalStateException.
        if (added.contains(fragment)) {
            return;
        }
        if (fragment.k == null) {
            fragment.k = "fragment-" + (nextWho++);
        }
        fragment.manager = this;
        fragment.removing = false;
        added.add(fragment);
        moveToExpectedState(fragment);
    }

    private boolean removeFragment(Fragment fragment) {
        if (!added.remove(fragment)) {
            return false;
        }
        fragment.removing = true;
        // This stub destroys and detaches every removed fragment, unlike androidx, which only
        // destroys the view of a fragment removed by a back-stack transaction and keeps it created
        // until that entry is popped or dropped.
        moveFragment(fragment, LifecycleState.INITIALIZED);
        return true;
    }

    /** Moves all fragments along with the host to the state. */
    void dispatch(LifecycleState newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            moveToExpectedState(fragment);
        }
    }

    /** Moves the fragment to the host's state, capped by the fragment's own maximum. */
    void moveToExpectedState(Fragment fragment) {
        LifecycleState target = state;
        if (state == LifecycleState.DESTROYED) {
            target = LifecycleState.INITIALIZED;
        }
        if (target.compareTo(fragment.maxState) > 0) {
            target = fragment.maxState;
        }
        moveFragment(fragment, target);
    }

    private void moveFragment(Fragment f, LifecycleState target) {
        while (f.state.compareTo(target) < 0) {
            switch (f.state) {
                case INITIALIZED:
                    f.B = host.activity;
                    f.onAttach(host.context);
                    lifecycleDispatcher.dispatchOnFragmentAttached(f, false);
                    f.onCreate(f.g);
                    f.state = LifecycleState.CREATED;
                    f.ab.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
                    lifecycleDispatcher.dispatchOnFragmentCreated(f, f.g, false);
                    break;
                case CREATED:
                    if (f.P == null) {
                        createView(f);
                    }
                    f.onStart();
                    f.state = LifecycleState.STARTED;
                    f.ab.handleLifecycleEvent(LifecycleEvent.ON_START);
                    lifecycleDispatcher.dispatchOnFragmentStarted(f, false);
                    break;
                default:
                    f.onResume();
                    f.state = LifecycleState.RESUMED;
                    f.ab.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                    lifecycleDispatcher.dispatchOnFragmentResumed(f, null, false);
                    break;
            }
        }
        while (f.state.compareTo(target) > 0) {
            switch (f.state) {
                case RESUMED:
                    f.ab.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                    f.onPause();
                    f.state = LifecycleState.STARTED;
                    lifecycleDispatcher.dispatchOnFragmentPaused(f, false);
                    break;
                case STARTED:
                    f.ab.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                    f.onStop();
                    f.state = LifecycleState.CREATED;
                    lifecycleDispatcher.dispatchOnFragmentStopped(f, false);
                    break;
                default:
                    if (f.P != null) {
                        f.onDestroyView();
                        ViewGroup parentView = (ViewGroup) f.P.getParent();
                        if (parentView != null) {
                            parentView.removeView(f.P);
                        }
                        f.P = null;
                        lifecycleDispatcher.dispatchOnFragmentViewDestroyed(f, false);
                    }
                    f.ab.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
                    f.onDestroy();
                    lifecycleDispatcher.dispatchOnFragmentDestroyed(f, false);
                    f.onDetach();
                    lifecycleDispatcher.dispatchOnFragmentDetached(f, false);
                    f.B = null;
                    f.state = LifecycleState.INITIALIZED;
                    f.ab = new Lifecycle(f);
                    return;
            }
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.containerId != 0) {
            container = (ViewGroup) host.activity.findViewById(f.containerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId) + " for fragment " + f);
            }
        }
        f.container = container;
        View view = f.onCreateView(host.activity.getLayoutInflater(), container);
        f.P = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            f.onViewCreated(view);
            lifecycleDispatcher.dispatchOnFragmentViewCreated(f, view, f.g, false);
        }
        f.onActivityCreated(f.g);
        lifecycleDispatcher.dispatchOnFragmentActivityCreated(f, f.g, false);
    }

    private void onLaunchedResult(Object result) {
        FragmentManager$LaunchedFragmentInfo info = (FragmentManager$LaunchedFragmentInfo) q.pollFirst();
        if (info == null) {
            return;
        }
        // This stub looks only among added fragments, unlike androidx, which finds the fragment by
        // its who among all active fragments.
        for (Fragment fragment : added) {
            if (info.who.equals(fragment.k)) {
                ActivityResult activityResult = (ActivityResult) result;
                fragment.onActivityResult(info.requestCode, activityResult.resultCode, activityResult.data);
                return;
            }
        }
    }

    /** Contract of the fragments' start-for-result launcher: the input is the intent itself. */
    private static final class StartActivityContract extends ResultContract {
        @Override
        public Intent createIntent(Object input) {
            return (Intent) input;
        }

        @Override
        public Object parseResult(int resultCode, Intent data) {
            return new ActivityResult(resultCode, data);
        }
    }
}
