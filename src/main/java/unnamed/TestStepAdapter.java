/*
 * Adapter for the monitor list of integration test items: each row shows a numbered title and a
 * status line. The status line's colour and text depend on the item's messageType, with the item's
 * pair steps placed before its result message. Rows are never enabled, so they only display.
 */
package unnamed;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class TestStepAdapter extends ArrayAdapter {

    final Context context;
    final LayoutInflater inflater;

    public TestStepAdapter(Context context) {
        super(context, 0);

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Starts with the font tag, appends the header, then each item after a <br>, and closes the
     * tag. For example, a red tag, header Fail and list [a] give <font
     * color="red">Fail<br>a</font> before it becomes Spanned. The callers here pass empty lists.
     */
    private static final Spanned buildStatusText(String fontStart, String header, List items) {
        StringBuilder builder = new StringBuilder(fontStart);
        builder.append(header);

        for (String item : (List<String>) items) {
            builder.append("<br>");
            builder.append(item);
        }

        builder.append("</font>");
        return ObfuscatedBase.toSpanned(builder.toString());
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is supplied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_monitor_item, parent, false);
        }

        // Titles count from 1: the item at position 0 gets number 1.
        IntegrationTestItem item = (IntegrationTestItem) getItem(position);
        ((TextView) convertView.findViewById(R.id.monitorItemTitle)).setText(context.getString(item.titleResourceId, Integer.valueOf(position + 1)));

        int status = item.messageType;
        TextView statusView = (TextView) convertView.findViewById(R.id.monitorItemStatus);

        Spanned steps = item.pairStepsResult;

        // messageType 1 gives a green pass with the message as given, 2 a red fail and 3 amber,
        // both wrapped in a matching font tag; any other value leaves the status view unchanged.
        switch (status - 1) {
            case 0:
                statusView.setTextColor(context.getColor(R.color.color_pass_green));
                statusView.setText(TextUtils.concat(
                        new CharSequence[]{
                                steps,
                                ObfuscatedBase.toSpanned(item.resultMessage)
                        }));
                break;
            case 1:
                statusView.setTextColor(context.getColor(R.color.color_fail_red));
                statusView.setText(TextUtils.concat(
                        new CharSequence[]{
                                steps,
                                buildStatusText("<font color=\"red\">", item.resultMessage, new ArrayList())
                        }));
                break;
            case 2:
                statusView.setTextColor(context.getColor(R.color.color_amber));
                statusView.setText(TextUtils.concat(
                        new CharSequence[]{
                                steps,
                                buildStatusText("<font color=\"#FFC107\">", item.resultMessage, new ArrayList())
                        }));
                break;
            default:
                break;
        }

        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        return false;
    }
}
