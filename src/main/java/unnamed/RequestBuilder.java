/*
 * Collects a remote call, optional features and flags, then produces a BuiltRequest; lock() pins
 * the enabled flag at false for every later build.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class RequestBuilder {
    public RemoteCall executeMethod;
    public Feature[] features;
    private boolean allowed = false;
    private boolean locked = false;
    public int flags = 0;

    public final BuiltRequest build() {
        boolean b = true;
        // Building without an executeMethod fails this argument check.
        Preconditions.checkArgument(this.executeMethod != null, "execute parameter required");
        if (!this.locked) {
            Feature[] requested = this.features;
            // While unlocked, allowed follows requested[0].c and is false when no features are
            // set.
            if (requested == null || !requested[0].c) {
                b = false;
            }

            this.allowed = b;
        }

        return new BuiltRequest(this, this.features, this.allowed, this.flags);
    }

    public final void lock() {
        this.locked = true;
        this.allowed = false;
    }
}
