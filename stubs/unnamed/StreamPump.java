// Stand-in for the Play services Nearby Connections stream payload pump (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.nearby.internal.connection.ParcelablePayload;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Copies outgoing stream payloads into the pipes handed to the service, one background thread per
 * client. When a stream ends both pipes are closed; when copying fails, one byte (1) goes down the
 * status pipe first so the reader can tell a broken stream from a finished one.
 */
public final class StreamPump {
    private static final int BUFFER_SIZE = 65536;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "NearbyStreamPump");
        // The pump must not keep the process alive once the app is done.
        thread.setDaemon(true);
        return thread;
    });

    public void pump(InputStream input, OutputStream data, OutputStream status, ParcelablePayload payload, long payloadId) {
        this.executor.execute(() -> {
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    data.write(buffer, 0, read);
                }
                data.flush();
            } catch (IOException e) {
                try {
                    status.write(1);
                    status.flush();
                } catch (IOException ignored) {
                    // The reader is gone; there is no one left to tell.
                }
            } finally {
                closeQuietly(input);
                closeQuietly(data);
                closeQuietly(status);
            }
        });
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Closing is best effort once the copy is over.
        }
    }
}
