/*
 * Immutable result of RequestBuilder.build that holds the builder, its feature array, its flags
 * and a features-enabled flag.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class BuiltRequest {
    final RequestBuilder builder;
    public final Feature[] features;
    public final boolean featuresEnabled;
    public final int flags;

    public BuiltRequest(RequestBuilder builder, Feature[] features, boolean z, int flags) {
        this.builder = builder;
        this.features = features;
        // featuresEnabled is false whenever features is null, whatever value z carries.
        this.featuresEnabled = features != null && z;
        this.flags = flags;
    }
}
