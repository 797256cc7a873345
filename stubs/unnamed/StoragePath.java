// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Folder and file names of a store's shared snapshot file: the folder is named after a digest of
 * the storage config, the file after the package (and its sub-name when there is one).
 */
public final class StoragePath {
    public final ValueSupplier folder;
    public final ValueSupplier file;

    public StoragePath(ByteString configBytes, String packageName, String subName) {
        this.folder = ApiUtils.wrapSerializable(() -> digest(configBytes.toByteArray()));
        this.file = ApiUtils.wrapSerializable(
                () -> (subName == null || subName.isEmpty() ? packageName : packageName + "@" + subName) + ".pb");
    }

    private static String digest(byte[] bytes) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(String.format("%02x", hash[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
