/*
 * Binds the flattened result rows to the test list, passing TestItemDiffCallback to the base class
 * to compare rows. d returns a layout id as the view type, f inflates that same id and picks the
 * matching holder, and h fills the holder and attaches click listeners bound to the fragment. Rows
 * are either GroupHeader or TestCaseItem; any other row type throws NoBranchMatchedException.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

/** {@link RecyclerView} adapter for test items. */
public final class TestItemAdapter extends dm {
  public static final TestItemDiffCallback DIFF_CALLBACK = new TestItemDiffCallback();

  private final TestDeviceFragment fragment;

  public TestItemAdapter(TestDeviceFragment fragment) {
    super(DIFF_CALLBACK);
    this.fragment = fragment;
  }

  /**
   * Using the layout id as the view type lets f inflate viewType directly, with no second mapping.
   */
  @Override
  public int d(int position) {
    DeviceTypeValues data = (DeviceTypeValues) b(position);
    if (data instanceof GroupHeader) {
      return R.layout.fp_validator_test_item_title;
    } else if (data instanceof TestCaseItem) {
      return R.layout.fp_validator_test_item;
    } else {
      throw new NoBranchMatchedException();
    }
  }

  /**
   * viewType must be one of the two ids d returns; any other value throws
   * IllegalArgumentException, but only after inflation.
   */
  @Override
  public kf f(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    if (viewType == R.layout.fp_validator_test_item_title) {
      return new TitleViewHolder(Objects.requireNonNull(view));
    } else if (viewType == R.layout.fp_validator_test_item) {
      return new TestViewHolder(Objects.requireNonNull(view));
    } else {
      throw new IllegalArgumentException("Unknown view type: " + viewType);
    }
  }

  @Override
  public void h(kf viewHolder, int position) {
    DeviceTypeValues data = (DeviceTypeValues) b(position);
    if (data instanceof GroupHeader) {
      TitleViewHolder holder = (TitleViewHolder) viewHolder;
      GroupHeader header = (GroupHeader) data;
      View itemView = holder.b;
      // The header title joins header.title with the localized expanded or collapsed word, and a
      // fresh click listener is set on each bind.
      int stateRes = !header.expanded ? R.string.collapsed : R.string.expanded;
      Context context = itemView.getContext();
      String state = context.getString(stateRes);
      holder.titleView.setText(context.getString(R.string.test_group_title, header.title, state));
      itemView.setOnClickListener(new ConsoleClickListener(fragment, header, 2));
    } else if (data instanceof TestCaseItem) {
      TestViewHolder holder = (TestViewHolder) viewHolder;
      TestResultEntry model = ((TestCaseItem) data).testCaseModel;
      View itemView = holder.b;
      Context context = itemView.getContext();
      holder.titleView.setText(context.getString(((FastPairTest) model.test).getTestInfo().nameResId));
      Button action = holder.actionButton;
      action.setOnClickListener(new ConsoleClickListener(fragment, model, 3));
      // The button always gets a listener but can be clicked only when the entry is enabled.
      action.setEnabled(model.enabled);
      TextView status = holder.statusView;
      // Status text, color and button label depend on the ordinal of the test result.
      switch (model.getResult().ordinal()) {
        // Ordinals 1 to 3 all offer a retest: 1 shows passed in green, 2 shows failed in red and 3
        // shows done in green. Ordinal 0, or any ordinal above 3, shows not tested with a start
        // button.
        case 1:
          status.setTextColor(context.getColor(R.color.color_pass_green));
          status.setText(R.string.passed);
          action.setText(R.string.retest);
          break;
        case 2:
          status.setTextColor(context.getColor(R.color.color_fail_red));
          status.setText(R.string.failed);
          action.setText(R.string.retest);
          break;
        case 3:
          status.setTextColor(context.getColor(R.color.color_pass_green));
          status.setText(R.string.done);
          action.setText(R.string.retest);
          break;
        default:
          status.setTextColor(context.getColor(R.color.color_status_default));
          status.setText(R.string.not_tested);
          action.setText(R.string.start_test);
          break;
      }
    } else {
      // Probably won't happen.
      throw new NoBranchMatchedException();
    }
  }
}
