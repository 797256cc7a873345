// Stand-in for androidx FragmentStateAdapter (outside library, not rebuilt here).
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;
import java.util.Map;

/**
 * Pager adapter whose pages are fragments of an activity: each page is a container view into
 * which the page's fragment is added. Only the selected page's fragment is resumed; the others
 * stay started. a()/c() are the obfuscated getCount()/getItem(); each calls its readable twin.
 */
public class afj extends RecyclerAdapter {
    private final FragmentManager manager;
    /**
     * Fragments are kept for every page ever bound and never removed here; androidx's adapter
     * removes fragments of pages gone from the data set and saves their state.
     */
    private final Map<Integer, Fragment> fragments = new HashMap<>();
    private int selected;

    public afj(BaseActivity activity) {
        this.manager = activity.getFragmentStack();
    }

    /** Number of pages. */
    @Override
    public int a() {
        return getCount();
    }

    public int getCount() {
        // Zero unless overridden here; in androidx the item count is abstract and the subclass
        // must supply it.
        return 0;
    }

    @Override
    public int getItemCount() {
        return a();
    }

    /** Makes the fragment of a page. */
    public Fragment c(int position) {
        return getItem(position);
    }

    public Fragment getItem(int position) {
        throw new IllegalStateException(getClass().getName() + " makes no pages");
    }

    @Override
    public kf onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setSaveEnabled(false);
        return new kf(container);
    }

    /** Puts the page's fragment in the holder's container, making and adding it the first time. */
    @Override
    public void onBindViewHolder(kf holder, int position) {
        FrameLayout container = (FrameLayout) holder.itemView;
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = c(position);
            fragments.put(position, fragment);
        }
        fragment.maxState = position == selected ? LifecycleState.RESUMED : LifecycleState.STARTED;
        if (fragment.isAdded()) {
            if (fragment.P != null && fragment.P.getParent() != container) {
                ContainerViews.addViewToContainer(fragment.P, container);
            }
            return;
        }
        manager.beginTransaction().add(container.getId(), fragment, "f" + position).commitNow();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getParent() instanceof ViewPager2) {
            ((ViewPager2) recyclerView.getParent()).j(new vm(null, null) {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
    }

    /** Resumes the selected page's fragment and lets the others go back to started. */
    private void select(int position) {
        selected = position;
        for (Map.Entry<Integer, Fragment> entry : fragments.entrySet()) {
            Fragment fragment = entry.getValue();
            fragment.maxState = entry.getKey() == position ? LifecycleState.RESUMED : LifecycleState.STARTED;
            if (fragment.isAdded()) {
                manager.moveToExpectedState(fragment);
            }
        }
    }
}
