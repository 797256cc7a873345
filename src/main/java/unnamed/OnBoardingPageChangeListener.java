/*
 * Shows exactly one of the onboarding activity's back, next and skip buttons, chosen by which
 * pager page is selected.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.ui.onboarding.OnBoardingActivity;

public final class OnBoardingPageChangeListener extends vm
{
    final OnBoardingActivity activity;

    public OnBoardingPageChangeListener(OnBoardingActivity activity)
    {
        super(null, null);

        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position)
    {
        OnBoardingActivity activity = this.activity;
        // The first page shows Next, the last page (index fragments.size() - 1) shows Skip, and
        // any page between shows Back; with a single page, position 0 hits the first branch and
        // shows Next rather than Skip.
        if(position == 0)
        {
            activity.setBackButtonVisible(false);
            activity.setNextButtonVisible(true);
            activity.setSkipButtonVisible(false);
        }
        else if(position == activity.fragments.size() - 1)
        {
            activity.setBackButtonVisible(false);
            activity.setNextButtonVisible(false);
            activity.setSkipButtonVisible(true);
        }
        else
        {
            activity.setBackButtonVisible(true);
            activity.setNextButtonVisible(false);
            activity.setSkipButtonVisible(false);
        }
    }
}
