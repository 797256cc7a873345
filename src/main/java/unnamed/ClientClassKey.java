/*
 * Map key that identifies an API client by its runtime class, so two clients of the same class
 * compare and hash alike.
 */
package unnamed;

import java.util.Arrays;

final class ClientClassKey {
  private final Class clientClass;

  public ClientClassKey(ApiClient client) {
    // Only the class is kept, not the client itself.
    this.clientClass = client.getClass();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof ClientClassKey) {
      ClientClassKey clientClassKey = (ClientClassKey)obj;
      if (CommonUtils.objectsEqual(this.clientClass, clientClassKey.clientClass) && CommonUtils.objectsEqual(null, null)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {
        this.clientClass, (Object)null });
  }
}
