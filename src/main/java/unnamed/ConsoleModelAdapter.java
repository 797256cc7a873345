/*
 * List adapter for console models: it inflates one row layout per view holder, diffs submitted
 * lists with ConsoleModelDiffCallback, and binds each row's image, name, hex ID, click listener
 * and colored validation result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.location.nearby.apps.fastpair.validator.ConsoleActivity;

public final class ConsoleModelAdapter extends dm {
    /**
     * One static diff callback serves every adapter instance, which works because the callback has
     * no fields.
     */
    private static final ConsoleModelDiffCallback diffCallback = new ConsoleModelDiffCallback();
    private final ConsoleActivity activity;

    public ConsoleModelAdapter(ConsoleActivity consoleActivity) {
        super(diffCallback);
        this.activity = consoleActivity;
    }

    @Override
    public final kf onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ConsoleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.n_console_model_item, viewGroup, false), this.activity);
    }

    @Override
    public final void onBindViewHolder(kf holder, int i) {
        ConsoleViewHolder consoleViewHolder = (ConsoleViewHolder) holder;
        ConsoleModel item = (ConsoleModel) getItem(i);
        ImageLoader.with(consoleViewHolder.image.getContext()).load(item.imageUrl).into(consoleViewHolder.image);
         consoleViewHolder.nameText.setText(item.name);
        consoleViewHolder.idText.setText(item.modelIdHex);
        consoleViewHolder.itemView.setOnClickListener(new ConsoleClickListener(consoleViewHolder, item, 1));
        consoleViewHolder.resultText.setText(item.validationResultContent);
        // A color of 0 falls back to the ID text's own colors so the result matches the default
        // row styling; otherwise the value is resolved as a color resource.
        if (item.validationResultColor == 0) {
            consoleViewHolder.resultText.setTextColor(consoleViewHolder.idText.getTextColors());
        } else {
            consoleViewHolder.resultText.setTextColor(consoleViewHolder.resultText.getContext().getColor(item.validationResultColor));
        }
    }
}
