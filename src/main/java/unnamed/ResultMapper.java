/*
 * Maps one input to one output, with kind, set at construction, choosing the conversion. The
 * branches cover field reads, number and text conversions, service data taken from scan results,
 * constant results, and three lazily cached lookups made from a Context. Each branch casts obj to
 * the type it expects, so an input of another type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class ResultMapper implements Callback2 {
  private final int kind;

  public ResultMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object obj) {
    // Kinds 0 to 19 have their own branches; any other value, negative ones included, takes the
    // default branch.
    switch (kind) {
      case 0:
        return ((ScanOptions) obj).primary;

      case 1:
        {
          ByteString data = (ByteString) obj;
          ConnectionLogger logger = FastPairConstantsC.LOGGER;
          // Reads two bytes as an unsigned big-endian short and scales the value by 100 as a long;
          // if data.e(2, 4) holds 0x01 0x2C, that is 300, giving 30000.
          return ByteStrings.readBigEndianUnsignedShort(data.e(2, 4)) * 100L;
        }

      case 2:
        // Kinds 5, 12, 15 and 16 also yield null, but they cast their input first.
        return null;

      case 3:
        // Unboxes and formats in decimal, so 42 becomes "42"; a null Integer throws
        // NullPointerException.
        return Integer.toString(((Integer) obj).intValue());

      case 4:
        return ((ScanOptions) obj).secondary;

      case 5:
        {
          ByteString data = (ByteString) obj;
          return null;
        }

      case 6:
        {
          ComponentCallbackInput input = (ComponentCallbackInput) obj;
          // A new holder is built on every call, as in kind 9.
          return new ComponentCallbackHolder(input);
        }

      case 7:
        return ((ComponentCallbackInput) obj).code;

      case 8:
        return ((ComponentCallbackInput) obj).name();

      case 9:
        {
          ComponentCallbackInput input = (ComponentCallbackInput) obj;
          return new ComponentCallbackHolder(input);
        }

      case 10:
        {
          ScanResultWrapper wrapper = (ScanResultWrapper) obj;
          ConnectionLogger logger = ValidatorImpl.LOGGER;
          // Kinds 10 and 11 behave the same: they pass the scan record's service data for
          // eddystoneUuid to ByteString.w.
          byte[] serviceData =
              wrapper.scanResult.getScanRecord().getServiceData(ServiceUuids.eddystoneUuid);
          int defaultLength = ByteStrings.defaultLength;
          return ByteString.w(serviceData);
        }

      case 11:
        {
          ScanResultWrapper wrapper = (ScanResultWrapper) obj;
          ConnectionLogger logger = ValidatorImpl.LOGGER;
          byte[] serviceData =
              wrapper.scanResult.getScanRecord().getServiceData(ServiceUuids.eddystoneUuid);
          int defaultLength = ByteStrings.defaultLength;
          return ByteString.w(serviceData);
        }

      case 12:
        {
          Throwable error = (Throwable) obj;
          ConnectionLogger logger = ValidatorImpl.LOGGER;
          return null;
        }

      case 13:
        {
          Void unused = (Void) obj;
          ConnectionLogger logger = ValidatorImpl.LOGGER;
          // The Void input is ignored, and autoboxing makes the result Boolean.TRUE.
          return true;
        }

      case 14:
        // Passes the scan result through unchanged once the cast has checked its type.
        return (ScanResultWrapper) obj;

      case 15:
        {
          String value = (String) obj;
          ConnectionLogger logger = ValidatorImpl.LOGGER;
          return null;
        }

      case 16:
        {
          NotFoundException exception = (NotFoundException) obj;
          ConnectionLogger logger = ValidatorImpl.LOGGER;
          return null;
        }

      case 17:
        return ((Map.Entry) obj).getValue();

      case 18:
        {
          Context context = (Context) obj;
          // Lazily resolved once and cached.
          String value = AuthAccountClient.cachedValue;
          // The unlocked read serves calls after the first. The recheck under the class lock lets
          // only one thread do the lookup. A null lookup result leaves the cache empty, so the
          // next call looks it up again.
          if (value == null) {
            synchronized (AuthAccountClient.class) {
              String current = AuthAccountClient.cachedValue;
              if (current == null) {
                current =
                    ContextLookup.lookup(context, "com.google.android.gms.auth_account_client");
                AuthAccountClient.cachedValue = current;
              }
              return current;
            }
          }
          return value;
        }

      case 19:
        {
          Context context = (Context) obj;
          String value = ClearcutClient.cachedValue;
          // Same caching as kind 18, with its own cache field and class lock.
          if (value == null) {
            synchronized (ClearcutClient.class) {
              String current = ClearcutClient.cachedValue;
              if (current == null) {
                current = ContextLookup.lookup(context, "com.google.android.gms.clearcut_client");
                ClearcutClient.cachedValue = current;
              }
              return current;
            }
          }
          return value;
        }

      default:
        {
          Context context = (Context) obj;
          String value = ConsentVerifier.cachedValue;
          // Same caching again, used for every kind not matched above.
          if (value == null) {
            synchronized (ConsentVerifier.class) {
              String current = ConsentVerifier.cachedValue;
              if (current == null) {
                current =
                    ContextLookup.lookup(
                        context, "com.google.android.libraries.consentverifier");
                ConsentVerifier.cachedValue = current;
              }
              return current;
            }
          }
          return value;
        }
    }
  }

}
