// Stand-in for Play services' GoogleApi (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.Looper;

/** Entry point of an API: builds the API's service client from its key on first use and runs calls on it. */
public class GoogleApi extends ApiClient {
    public final ClientKey clientKey;
    public final Object settings;
    /** Same manager as {@link ApiClient#apiManager}. */
    public final Manager handlerHolder;
    private final Object options;
    private ConnectClient client;

    public GoogleApi(Context context, ClientKey clientKey, Object options, Object settings) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        this.clientKey = clientKey;
        this.options = options;
        this.settings = settings;
        this.handlerHolder = apiManager;
    }

    @Override
    protected final synchronized ConnectClient serviceClient() {
        if (client == null) {
            client = (ConnectClient) clientKey.factory.buildClientLegacy(context, Looper.getMainLooper(),
                    new ClientSettings(context.getPackageName()), options, null, null);
        }
        return client;
    }
}
