/*
 * Supplies seven integration pages: a start page at 0, a summary at 6, and test pages between
 * them. Each test page's arguments request a prescan and carry test_index as position minus one,
 * so position 3 gets test_index 2.
 */
package unnamed;

import android.os.Bundle;

public final class IntegrationPagerAdapter extends afj {
    public IntegrationPagerAdapter(BaseActivity fm) {
        super(fm);
    }

    @Override
    public final int a() {
        return 7;
    }

    @Override
    public final Fragment c(int position) {
        if (position == 0) {
            return new IntegrationStartFragment();
        }
        if (position == 6) {
            return new IntegrationSummaryFragment();
        }
        Fragment testResultFragment = new IntegrationTestFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("request_prescan", true);
        bundle.putInt("test_index", position - 1);
        testResultFragment.O(bundle);
        return testResultFragment;
    }
}
