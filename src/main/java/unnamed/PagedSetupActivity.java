/*
 * Base for multi-page setup screens. onCreate binds a ViewPager2 to the adapter from createAdapter
 * and the object from getPageHost, and hooks the back, next and skip buttons to ClickListeners.
 * goToNextPage and goToPreviousPage move the pager's index by one. advanceIfAllowed asks the
 * optional PageNavigationListener first, and a retreat notifies it. Leaving by back press or the
 * home button runs onExit first.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

public abstract class PagedSetupActivity extends BaseActivity {
    protected Button backButton;
    protected Button nextButton;
    protected ViewPager2 pager;
    protected Button skipButton;

    public PageNavigationListener listener;

    public final void setBackButtonVisible(boolean visible) {
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden button still keeps its space.
        backButton.setVisibility(visible == true ? 0 : 4);
    }

    public final void setSkipButtonVisible(boolean visible) {
        skipButton.setVisibility(visible == true ? 0 : 4);
    }

    public final void setNextButtonEnabled(boolean enabled) {
        // A disabled next button is greyed as well as disabled. getColor with a theme argument
        // needs API 23 or later.
        nextButton.setTextColor(getResources().getColor(enabled != true ? android.R.color.darker_gray : android.R.color.white, null));
        nextButton.setEnabled(enabled);
    }

    public final void setNextButtonVisible(boolean visible) {
        nextButton.setVisibility(visible == true ? 0 : 4);
    }

    @Override
    public final void onBackPressed() {
        // onExit runs before the default back handling, while the activity is still open.
        onExit();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wizard);

        ActionBar actionBar = getSupportActionBar();
        // getClass() throws NullPointerException at once when there is no action bar, before
        // setDisplayHomeAsUpEnabled is reached.
        actionBar.getClass();
        actionBar.setDisplayHomeAsUpEnabled(true);

        afj pager = getPageHost();

        ViewPager2 viewPager2 =
            (ViewPager2) findViewById(R.id.pager);
        this.pager =  viewPager2;
        viewPager2.j(createAdapter());

        ViewPager2 wrapper = viewPager2;

        // Before the host is swapped in, the current adapter gets n with j.b and with i. The same
        // two objects are then given to m on the new host.
        RecyclerAdapter current = wrapper.e.l;
        PagerStateAdapter previous = wrapper.j;
        if (current != null) {
            current.n(previous.b);
        }
        if (current != null) {
            current.n(wrapper.i);
        }
        wrapper.e.R(pager);

        wrapper.b = 0;
        wrapper.d();

        PagerStateAdapter fragmentAdapter = wrapper.j;
        fragmentAdapter.A();
        if (pager != null) {
            pager.m(fragmentAdapter.b);
        }
        if (pager != null) {
            pager.m(wrapper.i);
        }
        wrapper.g = false;
        wrapper.j.A();

        backButton = (Button) findViewById(R.id.back_button);
        backButton.setOnClickListener(new ClickListener(this, 14));
        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(new ClickListener(this, 15));
        skipButton = (Button) findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new ClickListener(this, 16));

        View contentContainer = findViewById(R.id.content_container);
        WindowInsetsHandler insetsHandler = new WindowInsetsHandler(5);
        int[] ids = ContentUtils.IDS;
        BundleUtils2.installWindowInsetsListener(contentContainer, insetsHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that the destroyed activity no longer holds the listener.
        listener = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The home button runs onExit and finishes the activity, like back press but without
            // the default back handling.
            onExit();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void goToNextPage() {
        ViewPager2 wrapper = pager;
        wrapper.e(wrapper.b + 1);
    }

    public void goToPreviousPage() {
        // The listener is told before the page changes, and unlike advancing it cannot stop the
        // move.
        PageNavigationListener listener2 = listener;
        if (listener2 != null) {
            listener2.onRetreat();
        }
        ViewPager2 wrapper = pager;
        wrapper.e(wrapper.b - 1);
    }

    public void advanceIfAllowed() {
        PageNavigationListener listener2 = listener;
        // With no listener the page always advances; otherwise canAdvance must return true.
        if (listener2 == null || listener2.canAdvance()) {
            goToNextPage();
        }
    }

    protected abstract vm createAdapter();

    public abstract void onExit();

    protected abstract afj getPageHost();
}
