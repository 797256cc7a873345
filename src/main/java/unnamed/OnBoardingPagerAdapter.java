package unnamed;

import com.google.location.nearby.apps.fastpair.validator.ui.onboarding.OnBoardingActivity;

/**
 * Pages come straight from the activity's fragments list, so the page count and order follow that
 * list.
 */
public final class OnBoardingPagerAdapter extends FragmentPagerAdapterBase
{
    final OnBoardingActivity activity;

    public OnBoardingPagerAdapter(OnBoardingActivity activity, FragmentManagerBase fm)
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
    public final FragmentBase getItem(int position)
    {
        return (FragmentBase) activity.fragments.get(position);
    }
}
