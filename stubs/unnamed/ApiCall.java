// Stand-in for Play services' TaskApiCall (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.Feature;

/** A built API call: its body, the features it needs, and its method key. */
public final class ApiCall {
    public final RemoteCall call;
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    public ApiCall(RemoteCall call, Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.call = call;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}
