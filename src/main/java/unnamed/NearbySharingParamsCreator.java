/*
 * Rebuilds nearby sharing parameter objects from a Parcel with a single Parcelable.Creator, whose
 * integer kind, fixed at construction, picks one of twenty-one result classes. createFromParcel
 * takes the end position from validateObjectHeader and reads one int header per field until the
 * parcel position reaches that end. It routes each header's field id to a typed ParcelReader read
 * or to skipUnknownField, calls ensureAtEnd, and passes the collected values to the chosen
 * constructor. newArray uses the same kind-to-class mapping to allocate typed arrays. Kinds 0 to
 * 19 map to specific classes, and every other value, negatives included, falls to
 * RegisterSendSurfaceParams in both methods.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.AdvertisingOptions;
import com.google.android.gms.nearby.sharing.DiscoveryOptions;
import com.google.android.gms.nearby.sharing.QrCodeMetadata;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.internal.OpenParams;
import com.google.android.gms.nearby.sharing.internal.OptInByRemoteCopyParams;
import com.google.android.gms.nearby.sharing.internal.OptInParams;
import com.google.android.gms.nearby.sharing.internal.ProviderAcceptParams;
import com.google.android.gms.nearby.sharing.internal.ProviderCancelParams;
import com.google.android.gms.nearby.sharing.internal.ProviderDenyParams;
import com.google.android.gms.nearby.sharing.internal.ProviderOpenParams;
import com.google.android.gms.nearby.sharing.internal.ProviderSendParams;
import com.google.android.gms.nearby.sharing.internal.ProviderSetDownloadDirectoryParams;
import com.google.android.gms.nearby.sharing.internal.ProviderShutdownParams;
import com.google.android.gms.nearby.sharing.internal.ProviderStartAdvertisingParams;
import com.google.android.gms.nearby.sharing.internal.ProviderStartDiscoveryParams;
import com.google.android.gms.nearby.sharing.internal.ProviderStopAdvertisingParams;
import com.google.android.gms.nearby.sharing.internal.ProviderStopDiscoveryParams;
import com.google.android.gms.nearby.sharing.internal.ProviderUpdateAdvertisingParams;
import com.google.android.gms.nearby.sharing.internal.ProviderUpdateDiscoveryParams;
import com.google.android.gms.nearby.sharing.internal.RegisterAttachmentsParams;
import com.google.android.gms.nearby.sharing.internal.RegisterCloudSharingReceiverParams;
import com.google.android.gms.nearby.sharing.internal.RegisterInstallCallbackParams;
import com.google.android.gms.nearby.sharing.internal.RegisterReceiveSurfaceParams;
import com.google.android.gms.nearby.sharing.internal.RegisterSendSurfaceParams;

/** One creator for all nearby sharing parameter classes; the kind selects which one. */
public final class NearbySharingParamsCreator implements Parcelable.Creator {

  /**
   * Selects the branch in both createFromParcel and newArray, so one kind value always yields the
   * same class from both; it never changes after construction.
   */
  private final int kind;

  /**
   * No range check is done here: kind 20, 100 or -1 are all accepted and all reach the default
   * branches, which build RegisterSendSurfaceParams.
   */
  public NearbySharingParamsCreator(int kind) {
    this.kind = kind;
  }

  /**
   * The parcel must be positioned at the start of an object written in the header-and-fields
   * layout. In every branch, fields may arrive in any order because dispatch is by field id, not
   * by position. A field that is absent keeps its initial value (null, 0 or false). A repeated id
   * overwrites the earlier value, so the last one wins.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (kind) {
      // Kinds 0, 2, 9, 12 and 13 share one layout, with a single binder at field id 1, so they
      // test that one id with an if rather than a switch; only the class they construct differs.
      case 0: {
        IBinder callback = null;
        // The returned end bounds the loop below, so reading stops at this object's end and leaves
        // any data after it in the parcel for the caller.
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          // Each field starts with an int header; getFieldId takes the id from it, and the whole
          // header is passed to the read or skip call along with the parcel.
          int header = parcel.readInt();
          // Any id other than 1 is passed to skipUnknownField instead of failing, so unexpected
          // fields do not stop the read.
          if (ParcelReader.getFieldId(header) != 1) {
            ParcelReader.skipUnknownField(parcel, header);
          } else {
            callback = ParcelReader.readIBinder(parcel, header);
          }
        }
        // Runs once the loop has reached end and receives the same end value that bounded the
        // loop.
        ParcelReader.ensureAtEnd(parcel, end);
        // If id 1 never appeared, callback is still null and the object is built with a null
        // binder.
        return new OptInByRemoteCopyParams(callback);
      }
      // Kinds 1, 3, 4, 5 and 6 share this layout: a ShareTarget at id 1, built through its
      // CREATOR, and a binder at id 2; only the constructed class differs.
      case 1: {
        ShareTarget shareTarget = null;
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              // createParcelable returns a plain object, so the cast depends on
              // ShareTarget.CREATOR being the creator passed in.
              shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
              break;
            case 2:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // A parcel holding only id 2 gives OpenParams(null, callback), because shareTarget keeps
        // its null default.
        return new OpenParams(shareTarget, callback);
      }
      case 2: {
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (ParcelReader.getFieldId(header) != 1) {
            ParcelReader.skipUnknownField(parcel, header);
          } else {
            callback = ParcelReader.readIBinder(parcel, header);
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new OptInParams(callback);
      }
      // Same two-field layout as kind 1, building ProviderAcceptParams.
      case 3: {
        ShareTarget shareTarget = null;
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
              break;
            case 2:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderAcceptParams(shareTarget, callback);
      }
      // Same two-field layout as kind 1, building ProviderCancelParams.
      case 4: {
        ShareTarget shareTarget = null;
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
              break;
            case 2:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderCancelParams(shareTarget, callback);
      }
      // Same two-field layout as kind 1, building ProviderDenyParams.
      case 5: {
        ShareTarget shareTarget = null;
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
              break;
            case 2:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderDenyParams(shareTarget, callback);
      }
      // Same two-field layout as kind 1, building ProviderOpenParams.
      case 6: {
        ShareTarget shareTarget = null;
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
              break;
            case 2:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderOpenParams(shareTarget, callback);
      }
      // Four fields: a string at id 1, a ShareTarget at id 2 and binders at ids 3 and 4. For
      // example, a parcel with only ids 2 and 3 yields ProviderSendParams(null, target, callback,
      // null).
      case 7: {
        String text = null;
        ShareTarget shareTarget = null;
        IBinder callback = null;
        IBinder otherCallback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              // createString takes the header like the other reads.
              text = ParcelReader.createString(parcel, header);
              break;
            case 2:
              shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
              break;
            case 3:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            case 4:
              otherCallback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field ids 1 to 4 in order.
        return new ProviderSendParams(text, shareTarget, callback, otherCallback);
      }
      // The string at id 1 and the binder at id 2 are passed to the constructor in that order.
      case 8: {
        String downloadDirectory = null;
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              downloadDirectory = ParcelReader.createString(parcel, header);
              break;
            case 2:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderSetDownloadDirectoryParams(downloadDirectory, callback);
      }
      // Same single-binder layout as kind 0, building ProviderShutdownParams.
      case 9: {
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (ParcelReader.getFieldId(header) != 1) {
            ParcelReader.skipUnknownField(parcel, header);
          } else {
            callback = ParcelReader.readIBinder(parcel, header);
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderShutdownParams(callback);
      }
      // AdvertisingOptions at id 1, then two binders at ids 2 and 3.
      case 10: {
        AdvertisingOptions advertisingOptions = null;
        IBinder callback = null;
        IBinder otherCallback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              advertisingOptions = (AdvertisingOptions) ParcelReader.createParcelable(parcel, header, AdvertisingOptions.CREATOR);
              break;
            case 2:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            case 3:
              otherCallback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderStartAdvertisingParams(advertisingOptions, callback, otherCallback);
      }
      // Unlike kind 10, the binder is at id 1 and the options are at id 2, so the id numbers must
      // match the writer of this class, not the sibling advertising layout.
      case 11: {
        IBinder callback = null;
        DiscoveryOptions discoveryOptions = null;
        IBinder otherCallback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            case 2:
              discoveryOptions = (DiscoveryOptions) ParcelReader.createParcelable(parcel, header, DiscoveryOptions.CREATOR);
              break;
            case 3:
              otherCallback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderStartDiscoveryParams(callback, discoveryOptions, otherCallback);
      }
      // Same single-binder layout as kind 0, building ProviderStopAdvertisingParams.
      case 12: {
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (ParcelReader.getFieldId(header) != 1) {
            ParcelReader.skipUnknownField(parcel, header);
          } else {
            callback = ParcelReader.readIBinder(parcel, header);
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderStopAdvertisingParams(callback);
      }
      // Same single-binder layout as kind 0, building ProviderStopDiscoveryParams.
      case 13: {
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          if (ParcelReader.getFieldId(header) != 1) {
            ParcelReader.skipUnknownField(parcel, header);
          } else {
            callback = ParcelReader.readIBinder(parcel, header);
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderStopDiscoveryParams(callback);
      }
      // Kind 10's layout without its third field: options at id 1 and a binder at id 2.
      case 14: {
        AdvertisingOptions advertisingOptions = null;
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              advertisingOptions = (AdvertisingOptions) ParcelReader.createParcelable(parcel, header, AdvertisingOptions.CREATOR);
              break;
            case 2:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderUpdateAdvertisingParams(advertisingOptions, callback);
      }
      // DiscoveryOptions at id 1 and a binder at id 2, the reverse of kind 11's first two ids.
      case 15: {
        DiscoveryOptions discoveryOptions = null;
        IBinder callback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              discoveryOptions = (DiscoveryOptions) ParcelReader.createParcelable(parcel, header, DiscoveryOptions.CREATOR);
              break;
            case 2:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ProviderUpdateDiscoveryParams(discoveryOptions, callback);
      }
      // Binder at id 1 and an Intent at id 2, built through Intent.CREATOR.
      case 16: {
        IBinder callback = null;
        Intent intent = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            case 2:
              intent = (Intent) ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new RegisterAttachmentsParams(callback, intent);
      }
      // Binder at id 1 and two strings at ids 2 and 3; a missing string stays null.
      case 17: {
        IBinder callback = null;
        String text = null;
        String otherText = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            case 2:
              text = ParcelReader.createString(parcel, header);
              break;
            case 3:
              otherText = ParcelReader.createString(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new RegisterCloudSharingReceiverParams(callback, text, otherText);
      }
      // The int at id 2 starts at 0, so an absent field and a written 0 give the same constructor
      // argument.
      case 18: {
        IBinder callback = null;
        int number = 0;
        IBinder otherCallback = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            case 2:
              number = ParcelReader.readInt(parcel, header);
              break;
            case 3:
              otherCallback = ParcelReader.readIBinder(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new RegisterInstallCallbackParams(callback, number, otherCallback);
      }
      // end is read before the locals are declared; declaring locals touches no parcel data, so
      // this order gives the same result as in the other branches.
      case 19: {
        int end = ParcelReader.validateObjectHeader(parcel);
        int number = 0;
        IBinder callback = null;
        IBinder otherCallback = null;
        QrCodeMetadata qrCodeMetadata = null;
        // Unlike the primitive number at id 2, this Integer stays null when id 5 is absent, so the
        // constructor can tell an absent field from a written value.
        Integer optionalNumber = null;
        String text = null;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            case 2:
              number = ParcelReader.readInt(parcel, header);
              break;
            case 3:
              otherCallback = ParcelReader.readIBinder(parcel, header);
              break;
            case 4:
              qrCodeMetadata = (QrCodeMetadata) ParcelReader.createParcelable(parcel, header, QrCodeMetadata.CREATOR);
              break;
            case 5:
              optionalNumber = ParcelReader.readIntegerObject(parcel, header);
              break;
            case 6:
              text = ParcelReader.createString(parcel, header);
              break;
            case 7:
              // PendingIntent is built through its own CREATOR, in the same way as the other
              // nested parcelables.
              pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 7 in order, with the Integer passed as is, possibly
        // null.
        return new RegisterReceiveSurfaceParams(callback, number, otherCallback, qrCodeMetadata, optionalNumber, text, pendingIntent);
      }
      // Handles kind 20 and every value not matched above, because the constructor does not limit
      // kind; it has the largest layout, with eight fields.
      default: {
        int end = ParcelReader.validateObjectHeader(parcel);
        int number = 0;
        int otherNumber = 0;
        boolean flag = false;
        boolean otherFlag = false;
        IBinder callback = null;
        IBinder secondCallback = null;
        IBinder thirdCallback = null;
        String text = null;
        // Ids 1, 2 and 4 are binders, 3 and 6 are ints, 5 is a string, and 7 and 8 are booleans;
        // ids above 8 are skipped.
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              callback = ParcelReader.readIBinder(parcel, header);
              break;
            case 2:
              secondCallback = ParcelReader.readIBinder(parcel, header);
              break;
            case 3:
              number = ParcelReader.readInt(parcel, header);
              break;
            case 4:
              thirdCallback = ParcelReader.readIBinder(parcel, header);
              break;
            case 5:
              text = ParcelReader.createString(parcel, header);
              break;
            case 6:
              otherNumber = ParcelReader.readInt(parcel, header);
              break;
            case 7:
              // Both booleans start false, so a missing field reads as false.
              flag = ParcelReader.readBoolean(parcel, header);
              break;
            case 8:
              otherFlag = ParcelReader.readBoolean(parcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(parcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments are in field id order 1 to 8, not in the order the locals were declared; for
        // example, number (id 3) comes between secondCallback (id 2) and thirdCallback (id 4).
        return new RegisterSendSurfaceParams(callback, secondCallback, number, thirdCallback, text, otherNumber, flag, otherFlag);
      }
    }
  }

  /**
   * Allocates an array of the class that createFromParcel builds for the same kind; the array
   * starts with n null slots.
   */
  @Override
  public final Object[] newArray(int n) {
    // This mapping must match the one in createFromParcel case for case, or a caller would get an
    // array whose element type differs from the objects it receives.
    switch (kind) {
      case 0:
        return new OptInByRemoteCopyParams[n];
      case 1:
        return new OpenParams[n];
      case 2:
        return new OptInParams[n];
      case 3:
        return new ProviderAcceptParams[n];
      case 4:
        return new ProviderCancelParams[n];
      case 5:
        return new ProviderDenyParams[n];
      case 6:
        return new ProviderOpenParams[n];
      case 7:
        return new ProviderSendParams[n];
      case 8:
        return new ProviderSetDownloadDirectoryParams[n];
      case 9:
        return new ProviderShutdownParams[n];
      case 10:
        return new ProviderStartAdvertisingParams[n];
      case 11:
        return new ProviderStartDiscoveryParams[n];
      case 12:
        return new ProviderStopAdvertisingParams[n];
      case 13:
        return new ProviderStopDiscoveryParams[n];
      case 14:
        return new ProviderUpdateAdvertisingParams[n];
      case 15:
        return new ProviderUpdateDiscoveryParams[n];
      case 16:
        return new RegisterAttachmentsParams[n];
      case 17:
        return new RegisterCloudSharingReceiverParams[n];
      case 18:
        return new RegisterInstallCallbackParams[n];
      case 19:
        return new RegisterReceiveSurfaceParams[n];
      default:
        // Like the default in createFromParcel, any kind outside 0 to 19 gets a
        // RegisterSendSurfaceParams array.
        return new RegisterSendSurfaceParams[n];
    }
  }
}
