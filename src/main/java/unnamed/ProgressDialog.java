/*
 * Wraps an AlertDialog inflated from dialog_progress and keeps its progress bar, two icons,
 * message text and three buttons. Cancel and Close both cancel the dialog, while Retry runs the
 * Runnable given to the constructor. Callers switch buttons with setButtonsEnabled and pick the
 * visible indicator with showView.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressDialog {
    public final AlertDialog dialog;
    public final ProgressBar progressBar;
    public final ImageView errorIcon, loadingIcon;
    public final TextView         messageText;
    private final Button          cancelButton;
    private final Button          retryButton;
    private final Button          closeButton;

    public ProgressDialog(Context context, Runnable runnable) {
        View       dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        this.dialog = new AlertDialog.Builder(context).setView(dialogView)
                                                          .create();
        progressBar = dialogView.findViewById(R.id.progress_bar);
        loadingIcon = dialogView.findViewById(R.id.loading_icon);
        errorIcon = dialogView.findViewById(R.id.error_icon);
        messageText = dialogView.findViewById(R.id.progress_message);
        cancelButton = dialogView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(view -> dialog.cancel());
        retryButton = dialogView.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(view -> runnable.run());
        closeButton = dialogView.findViewById(R.id.close_button);
        closeButton.setOnClickListener(view -> dialog.cancel());
        // A touch outside the dialog does not cancel it; the buttons wired above do.
        dialog.setCanceledOnTouchOutside(false);
    }

    public final void setButtonsEnabled(boolean isCancelButtonEnabled, boolean isRetryButtonEnabled, boolean isCloseButtonEnabled) {
        cancelButton.setEnabled(isCancelButtonEnabled);
        retryButton.setEnabled(isRetryButtonEnabled);
        closeButton.setEnabled(isCloseButtonEnabled);
    }

    /**
     * The three indicators are hidden before the given view is shown, so passing one of them
     * leaves only that one visible. Any other view is shown while all three stay hidden.
     */
    public final void showView(View view) {
        progressBar.setVisibility(View.GONE);
        loadingIcon.setVisibility(View.GONE);
        errorIcon.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }
}
