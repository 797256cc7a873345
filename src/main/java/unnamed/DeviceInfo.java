/*
 * A plain mutable holder for certificate and service lists, a config, and an icon Uri.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class DeviceInfo {
    public List certificates;
    public List services;
    public DeviceConfig config;
    public Uri iconUri;
}
