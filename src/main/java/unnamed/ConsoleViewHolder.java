/*
 * Caches the image and three text views of one console row, looked up once by ID when the holder
 * is built, together with the activity the adapter hands in.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.ConsoleActivity;

public final class ConsoleViewHolder extends kf {
    public final TextView nameText;
    public final ImageView image;
    public final TextView idText;
    public final TextView resultText;
    public final ConsoleActivity activity;

    public ConsoleViewHolder(View view, ConsoleActivity consoleActivity) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.image);
        this.nameText = (TextView) view.findViewById(R.id.name_text);
        this.idText = (TextView) view.findViewById(R.id.id_text);
        this.resultText = (TextView) view.findViewById(R.id.result_text);
        this.activity = consoleActivity;
    }
}
