// Stand-in for androidx ActivityResultContract (outside library, not rebuilt here).
package unnamed;

import android.content.Intent;

/** Says how to start an activity for an input and how to read its result. */
public abstract class ResultContract {
    /**
     * No Context argument here, unlike androidx's createIntent(context, input).
     */
    public abstract Intent createIntent(Object input);

    public abstract Object parseResult(int resultCode, Intent data);
}
