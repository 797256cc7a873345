/*
 * Onboarding page where the user picks whether this phone acts as the primary or the secondary
 * phone. The page opens with primary selected, and when asked whether it can advance it stores the
 * choice in the host activity's autoAdvance flag, true for primary, which the verify page later
 * reads.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.location.nearby.apps.fastpair.validator.ui.onboarding.OnBoardingActivity;

public final class OnBoardingNoticeFragment extends VisibilityAwareFragment implements PageNavigationListener
{
    private OnBoardingActivity activity;
    private RadioButton secondaryRadio;

    @Override
    public final void onStart()
    {
        super.onStart();

        // Registered on every start, so the activity's listener points back at this page whenever
        // it returns to the foreground.
        activity.listener = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        activity = (OnBoardingActivity) getHostActivity();
        View view = inflater.inflate(R.layout.fragment_onboarding_notice, container, false);
        ((RadioButton) view.findViewById(R.id.primaryPhoneButton)).setChecked(true);
        secondaryRadio = (RadioButton) view.findViewById(R.id.secondaryPhoneButton);
        return view;
    }

    @Override
    public final boolean canAdvance()
    {
        // Never blocks navigation: it only records the choice and returns true.
        if(secondaryRadio.isChecked())
        {
            Log.d("OnBoardingNotice", "set secondary phone");
            activity.autoAdvance = false;
        }
        else
        {
            Log.d("OnBoardingNotice", "set primary phone");
            activity.autoAdvance = true;
        }

        return true;
    }

    @Override
    public final void onRetreat()
    {
    }
}
