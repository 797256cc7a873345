/*
 * Looks up the title, status and action views of a test row once, when the holder is created.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** {@link RecyclerView.ViewHolder} for test case items. */
public final class TestViewHolder extends kf {

    public static final int UNUSED_TYPE = 0;

    public final TextView titleView;
    public final TextView statusView;
    public final Button actionButton;

    public TestViewHolder(View itemView) {
        super(itemView);
        // requireNonNull makes a layout lacking any of the three ids fail here with
        // NullPointerException, instead of at bind time.
        titleView = requireNonNull(
                itemView.findViewById(R.id.test_item_title)
        );
        statusView = requireNonNull(
                itemView.findViewById(R.id.test_status)
        );
        actionButton = requireNonNull(
                itemView.findViewById(R.id.action)
        );
    }
}
