// Stand-in for the Play services Base64Utils (outside library, not rebuilt here).
package unnamed;

import android.util.Base64;

/**
 * Encodes bytes as unpadded URL-safe Base64, the form WebAuthn uses for binary values.
 */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
