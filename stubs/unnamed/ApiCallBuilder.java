// Stand-in for Play services' TaskApiCall.Builder (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.Feature;

/** Collects an API call; {@code call} and {@code runner} are two names for its body. */
public final class ApiCallBuilder {
    public RemoteCall call;
    public RemoteCall runner;
    public Feature[] features;
    public int methodKey;
    private boolean autoResolve = true;

    /** Turns off resolving missing features for this call. */
    public void prepare() {
        autoResolve = false;
    }

    public void lock() {
        prepare();
    }

    public ApiCall build() {
        RemoteCall body = call != null ? call : runner;
        ParcelReader.checkArgument(body != null, "execute parameter required");
        return new ApiCall(body, features, autoResolve, methodKey);
    }
}
