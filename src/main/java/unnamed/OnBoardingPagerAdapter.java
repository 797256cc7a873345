/*
 * Pager adapter that reads the count and the pages straight from the onboarding activity's
 * fragments list on each call, so pager order matches list order.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.ui.onboarding.OnBoardingActivity;

public final class OnBoardingPagerAdapter extends afj
{
    final OnBoardingActivity activity;

    public OnBoardingPagerAdapter(OnBoardingActivity activity, BaseActivity fm)
    {
        super(fm);

        this.activity = activity;
    }

    @Override
    public final int getCount()
    {
        return activity.fragments.size();
    }

    @Override
    public final Fragment getItem(int position)
    {
        return (Fragment) activity.fragments.get(position);
    }
}
