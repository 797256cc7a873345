// Stand-in for the phenotype flag server (a Google host that can't be had here): it answers every sync with "no new flags".
package unnamed;

import android.content.Context;

/**
 * Client of the flag server for one app. The server cannot be reached, so a fetch answers with the
 * snapshot the device already holds, which is what the server says when it has no new flags.
 */
public final class DeviceIdSource {
    public final Context context;

    public DeviceIdSource(Context context) {
        this.context = context;
    }

    /** The newest snapshot of the source's package: the one stored locally. */
    public StorageInfo fetchSnapshot(FlagSnapshot source) {
        return source.readStored();
    }
}
