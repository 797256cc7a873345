/*
 * Base for the module presenters. It stores the host, takes the host's context once at
 * construction, and declares the setup, launch, result and pass hooks each module implements.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

public abstract class TestPresenter {
    public final TestHost host;
    protected final Context context;

    public TestPresenter(TestHost host) {
        this.host = host;
        context = host.getContext();
    }

    public abstract ImmutableList createTestItems();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public int getTitleResId() {
        return 0;
    }

    public abstract void setupTests();

    public abstract void runTest(FastPairTest test);

    public void onSwitchClick(Switch sw) {
        // The default only null-checks the switch. SassTestPresenter overrides it to show its
        // device picker.
        sw.getClass();
    }

    public abstract boolean isPassed();

    public void onDetach() {
    }


    public boolean isAutoConfirm() {
        // Defaults to false. Of the presenters here, only SassTestPresenter returns true.
        return false;
    }
}
