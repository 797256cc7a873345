// Stand-in for Glide's request entry point (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads an image from a URL on a background thread and shows it in an ImageView. */
public final class ImageLoader {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;

    private ImageLoader() {}

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    /** Clears the view, then shows the decoded image once loaded (only if the view still wants this URL). */
    public void into(ImageView view) {
        String requested = url;
        view.setTag(requested);
        view.setImageDrawable(null);
        if (requested == null || requested.isEmpty()) {
            return;
        }
        // Glide keeps memory and disk caches and sizes the image to the view; this stub fetches
        // and decodes the full image from the network on every call.
        EXECUTOR.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(requested).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return;
            }
            if (bitmap != null) {
                MAIN.post(() -> {
                    if (requested.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
