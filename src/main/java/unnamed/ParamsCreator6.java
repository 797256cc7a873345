/*
 * Decodes the Nearby UWB parameter objects from Android parcels using one creator class, where an
 * integer chosen at construction picks which of twenty-one classes is read. Both createFromParcel
 * and newArray switch on that same fixed value. Types 0 through 19 map to a specific class, and
 * any other value falls through to UwbDeviceParams. Every decode branch follows the same cycle. It
 * reads the object header with ParcelReader to get an end position, then loops over tagged fields
 * until that position, then calls finishObject and passes the collected values to the class's
 * constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.uwb.internal.DlTdoaMeasurementParams;
import com.google.android.gms.nearby.uwb.internal.OnRangingResultParams;
import com.google.android.gms.nearby.uwb.internal.OnRangingSuspendedParams;
import com.google.android.gms.nearby.uwb.internal.RangeDataNtfConfigParams;
import com.google.android.gms.nearby.uwb.internal.RangeLimitsConfigParams;
import com.google.android.gms.nearby.uwb.internal.RangingCapabilitiesParams;
import com.google.android.gms.nearby.uwb.internal.RangingControleeParams;
import com.google.android.gms.nearby.uwb.internal.RangingMeasurementParams;
import com.google.android.gms.nearby.uwb.internal.RangingParametersParams;
import com.google.android.gms.nearby.uwb.internal.RangingPositionParams;
import com.google.android.gms.nearby.uwb.internal.ReconfigureRangeDataNtfParams;
import com.google.android.gms.nearby.uwb.internal.ReconfigureRangingIntervalParams;
import com.google.android.gms.nearby.uwb.internal.RemoveControleeParams;
import com.google.android.gms.nearby.uwb.internal.StartRangingParams;
import com.google.android.gms.nearby.uwb.internal.StopRangingParams;
import com.google.android.gms.nearby.uwb.internal.UwbAddressParams;
import com.google.android.gms.nearby.uwb.internal.UwbAvailabilityObserverParams;
import com.google.android.gms.nearby.uwb.internal.UwbChipIdParams;
import com.google.android.gms.nearby.uwb.internal.UwbChipIdsParams;
import com.google.android.gms.nearby.uwb.internal.UwbChipInfoParams;
import com.google.android.gms.nearby.uwb.internal.UwbComplexChannelParams;
import com.google.android.gms.nearby.uwb.internal.UwbDeviceParams;

/** Parcel creator shared by the UWB parameter classes; {@code type} selects which one it builds. */
public final class ParamsCreator6 implements Parcelable.Creator {
   /**
    * Selector fixed for the creator's lifetime and read by every call to either method. The two
    * methods must map each value to the same class, so a parcel decoded as one type is collected
    * into arrays of that same type.
    */
   private final int type;

   /**
    * Accepts any int without a range check; a value outside 0 to 19, negative ones included, makes
    * both methods use UwbDeviceParams.
    */
   public ParamsCreator6(int type) {
      this.type = type;
   }

   /**
    * Each branch seeds locals with defaults and then overwrites them as fields arrive, so field
    * order in the parcel does not matter. A field that never appears keeps its default, and a
    * field id seen twice keeps the value read last. Fields are matched by id only, so an
    * unrecognised id never changes any value.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.type) {
      case 0: {
         // The returned position bounds the field loop below and is handed back to finishObject,
         // so the same value must reach both.
         int end = ParcelReader.validateObjectHeader(parcel);
         UwbDeviceParams device = null;
         // Stays 0 when field 2 is absent, which the constructor cannot tell apart from a real 0.
         int reason = 0;

         // The loop ends only when the position reaches end, so every branch, including the skip,
         // has to move the parcel past the field it was given; otherwise it would spin on the same
         // header.
         while(parcel.dataPosition() < end) {
            // The header comes first in each field; only its field id is used for dispatch, but
            // the whole header is passed to the reader alongside the parcel.
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               device = (UwbDeviceParams)ParcelReader.readParcelable(parcel, header, UwbDeviceParams.CREATOR);
               break;
            case 2:
               reason = ParcelReader.readInt(parcel, header);
               break;
            default:
               // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
               // still decodes to the known ones.
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         // Called once per object, after the loop and before construction, with the same end taken
         // from the header.
         ParcelReader.finishObject(parcel, end);
         // Device is null when field 1 never appeared, for example in a parcel holding only the
         // reason.
         return new OnRangingSuspendedParams(device, reason);
      }
      case 1: {
         int end = ParcelReader.validateObjectHeader(parcel);
         UwbDeviceParams device = null;
         RangingPositionParams position = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               device = (UwbDeviceParams)ParcelReader.readParcelable(parcel, header, UwbDeviceParams.CREATOR);
               break;
            case 2:
               // The nested object is decoded through RangingPositionParams.CREATOR; it stays null
               // when field 2 is absent.
               position = (RangingPositionParams)ParcelReader.readParcelable(parcel, header, RangingPositionParams.CREATOR);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         return new OnRangingResultParams(device, position);
      }
      case 2: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // All three ints default to 0, and the constructor receives them in field id order 1, 2,
         // 3.
         int configType = 0;
         int proximityNear = 0;
         int proximityFar = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               configType = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               proximityNear = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               proximityFar = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         return new RangeDataNtfConfigParams(configType, proximityNear, proximityFar);
      }
      case 3: {
         // Two-field int layout; a parcel with only field 2 gives firstLimit 0 and secondLimit as
         // read.
         int end = ParcelReader.validateObjectHeader(parcel);
         int firstLimit = 0;
         int secondLimit = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               firstLimit = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               secondLimit = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         return new RangeLimitsConfigParams(firstLimit, secondLimit);
      }
      case 4: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // The float is declared first but carried as field 8; the constructor call below follows
         // field id order 1 through 13, not declaration order.
         float floatValue = 0.0F;
         boolean distanceSupported = false;
         boolean azimuthSupported = false;
         boolean elevationSupported = false;
         int firstInt = 0;
         int secondInt = 0;
         boolean firstExtraSupport = false;
         boolean secondExtraSupport = false;
         // The five arrays remain null, not empty, when their fields (6, 7, 9, 10, 11) are
         // missing.
         int[] firstList = null;
         int[] secondList = null;
         int[] thirdList = null;
         int[] fourthList = null;
         int[] fifthList = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               // Booleans default to false, so a missing field reads the same as an explicit
               // false.
               distanceSupported = ParcelReader.readBoolean(parcel, header);
               break;
            case 2:
               azimuthSupported = ParcelReader.readBoolean(parcel, header);
               break;
            case 3:
               elevationSupported = ParcelReader.readBoolean(parcel, header);
               break;
            case 4:
               firstInt = ParcelReader.readInt(parcel, header);
               break;
            case 5:
               secondInt = ParcelReader.readInt(parcel, header);
               break;
            case 6:
               firstList = ParcelReader.readIntArray(parcel, header);
               break;
            case 7:
               secondList = ParcelReader.readIntArray(parcel, header);
               break;
            case 8:
               floatValue = ParcelReader.readFloat(parcel, header);
               break;
            case 9:
               thirdList = ParcelReader.readIntArray(parcel, header);
               break;
            case 10:
               fourthList = ParcelReader.readIntArray(parcel, header);
               break;
            case 11:
               fifthList = ParcelReader.readIntArray(parcel, header);
               break;
            case 12:
               firstExtraSupport = ParcelReader.readBoolean(parcel, header);
               break;
            case 13:
               secondExtraSupport = ParcelReader.readBoolean(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // Example: a parcel with just fields 1 = true and 8 = 2.5 yields distanceSupported true,
         // floatValue 2.5, the other booleans false, both ints 0 and all five arrays null.
         return new RangingCapabilitiesParams(distanceSupported, azimuthSupported, elevationSupported, firstInt, secondInt, firstList, secondList, floatValue, thirdList, fourthList, fifthList, firstExtraSupport, secondExtraSupport);
      }
      case 5: {
         int end = ParcelReader.validateObjectHeader(parcel);
         UwbAddressParams address = null;
         int subSessionId = 0;
         // The sub-session key stays null, not an empty array, unless field 3 is present.
         byte[] subSessionKey = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               address = (UwbAddressParams)ParcelReader.readParcelable(parcel, header, UwbAddressParams.CREATOR);
               break;
            case 2:
               subSessionId = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               subSessionKey = ParcelReader.readByteArray(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // Argument order matches field ids 1, 2, 3.
         return new RangingControleeParams(address, subSessionId, subSessionKey);
      }
      case 6: {
         int end = ParcelReader.validateObjectHeader(parcel);
         int confidence = 0;
         // Confidence is field 1 and the float is field 2; both default to zero.
         float value = 0.0F;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               confidence = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               value = ParcelReader.readFloat(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         return new RangingMeasurementParams(confidence, value);
      }
      case 7: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // Locals are grouped by type, but the constructor call receives them in field id order 1
         // to 14: configId, sessionId, sessionKey, complexChannel, updateRate, peerDevices,
         // subSessionId, subSessionKey, device, ntfConfig, slotDuration, rangingInterval,
         // extraFlag, limitsConfig.
         int configId = 0;
         int sessionId = 0;
         int updateRate = 0;
         int subSessionId = 0;
         int slotDuration = 0;
         int rangingInterval = 0;
         boolean extraFlag = false;
         byte[] sessionKey = null;
         UwbComplexChannelParams complexChannel = null;
         UwbDeviceParams[] peerDevices = null;
         byte[] subSessionKey = null;
         UwbDeviceParams device = null;
         RangeDataNtfConfigParams ntfConfig = null;
         RangeLimitsConfigParams limitsConfig = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               configId = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               sessionId = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               sessionKey = ParcelReader.readByteArray(parcel, header);
               break;
            case 4:
               // Nested channel description decoded through UwbComplexChannelParams.CREATOR; null
               // when field 4 is absent.
               complexChannel = (UwbComplexChannelParams)ParcelReader.readParcelable(parcel, header, UwbComplexChannelParams.CREATOR);
               break;
            case 5:
               updateRate = ParcelReader.readInt(parcel, header);
               break;
            case 6:
               // Field 6 holds a typed array whose elements are built by UwbDeviceParams.CREATOR;
               // without that field peerDevices is null rather than a zero-length array.
               peerDevices = (UwbDeviceParams[])ParcelReader.readTypedArray(parcel, header, UwbDeviceParams.CREATOR);
               break;
            case 7:
               subSessionId = ParcelReader.readInt(parcel, header);
               break;
            case 8:
               subSessionKey = ParcelReader.readByteArray(parcel, header);
               break;
            case 9:
               device = (UwbDeviceParams)ParcelReader.readParcelable(parcel, header, UwbDeviceParams.CREATOR);
               break;
            case 10:
               // Fields 10 and 14 each hold a nested config object; both stay null when absent, as
               // do device (9) and both key arrays (3, 8).
               ntfConfig = (RangeDataNtfConfigParams)ParcelReader.readParcelable(parcel, header, RangeDataNtfConfigParams.CREATOR);
               break;
            case 11:
               slotDuration = ParcelReader.readInt(parcel, header);
               break;
            case 12:
               rangingInterval = ParcelReader.readInt(parcel, header);
               break;
            case 13:
               extraFlag = ParcelReader.readBoolean(parcel, header);
               break;
            case 14:
               limitsConfig = (RangeLimitsConfigParams)ParcelReader.readParcelable(parcel, header, RangeLimitsConfigParams.CREATOR);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // A parcel carrying only fields 1 and 2 still builds an object, with every other int 0,
         // extraFlag false and all references null.
         return new RangingParametersParams(configId, sessionId, sessionKey, complexChannel, updateRate, peerDevices, subSessionId, subSessionKey, device, ntfConfig, slotDuration, rangingInterval, extraFlag, limitsConfig);
      }
      case 8: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // Unlike every other int here, rssi starts at -128 instead of 0, so a parcel without
         // field 5 yields -128.
         int rssi = -128;
         long elapsedRealtime = 0L;
         // The three measurements share one creator and differ only by field id: 1 distance, 2
         // azimuth, 3 elevation.
         RangingMeasurementParams distance = null;
         RangingMeasurementParams azimuth = null;
         RangingMeasurementParams elevation = null;
         DlTdoaMeasurementParams dlTdoaMeasurement = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               distance = (RangingMeasurementParams)ParcelReader.readParcelable(parcel, header, RangingMeasurementParams.CREATOR);
               break;
            case 2:
               azimuth = (RangingMeasurementParams)ParcelReader.readParcelable(parcel, header, RangingMeasurementParams.CREATOR);
               break;
            case 3:
               elevation = (RangingMeasurementParams)ParcelReader.readParcelable(parcel, header, RangingMeasurementParams.CREATOR);
               break;
            case 4:
               // Field 4 is the only long read by any branch in this class; it defaults to 0.
               elapsedRealtime = ParcelReader.readLong(parcel, header);
               break;
            case 5:
               rssi = ParcelReader.readInt(parcel, header);
               break;
            case 6:
               dlTdoaMeasurement = (DlTdoaMeasurementParams)ParcelReader.readParcelable(parcel, header, DlTdoaMeasurementParams.CREATOR);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // Example: a parcel with only field 1 gives that distance, null azimuth, elevation and
         // dlTdoaMeasurement, elapsedRealtime 0 and rssi -128.
         return new RangingPositionParams(distance, azimuth, elevation, elapsedRealtime, rssi, dlTdoaMeasurement);
      }
      case 9: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // The binder is stored as read from field 1 and passed to the constructor without being
         // wrapped in any interface here.
         IBinder binder = null;
         RangeDataNtfConfigParams ntfConfig = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               binder = ParcelReader.readBinder(parcel, header);
               break;
            case 2:
               ntfConfig = (RangeDataNtfConfigParams)ParcelReader.readParcelable(parcel, header, RangeDataNtfConfigParams.CREATOR);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // Either argument may be null if its field was absent.
         return new ReconfigureRangeDataNtfParams(binder, ntfConfig);
      }
      case 10: {
         int end = ParcelReader.validateObjectHeader(parcel);
         IBinder binder = null;
         // Interval defaults to 0 when field 2 is missing.
         int interval = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               binder = ParcelReader.readBinder(parcel, header);
               break;
            case 2:
               interval = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         return new ReconfigureRangingIntervalParams(binder, interval);
      }
      case 11: {
         int end = ParcelReader.validateObjectHeader(parcel);
         IBinder binder = null;
         // Field 1 is a binder and field 2 a nested address decoded through
         // UwbAddressParams.CREATOR.
         UwbAddressParams address = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               binder = ParcelReader.readBinder(parcel, header);
               break;
            case 2:
               address = (UwbAddressParams)ParcelReader.readParcelable(parcel, header, UwbAddressParams.CREATOR);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         return new RemoveControleeParams(binder, address);
      }
      case 12: {
         int end = ParcelReader.validateObjectHeader(parcel);
         IBinder binder = null;
         RangingParametersParams parameters = null;
         // Two separate binders are read, from field 1 and from field 3; they are kept apart only
         // by field id, so swapping ids on the writing side would swap them here.
         IBinder callbackBinder = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               binder = ParcelReader.readBinder(parcel, header);
               break;
            case 2:
               // The nested parameters use the same field layout as branch 7 if
               // RangingParametersParams.CREATOR decodes them that way; this branch only sees the
               // resulting object.
               parameters = (RangingParametersParams)ParcelReader.readParcelable(parcel, header, RangingParametersParams.CREATOR);
               break;
            case 3:
               callbackBinder = ParcelReader.readBinder(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // Argument order is field 1, field 2, field 3.
         return new StartRangingParams(binder, parameters, callbackBinder);
      }
      case 13: {
         int end = ParcelReader.validateObjectHeader(parcel);
         IBinder binder = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Single-field branches use an if instead of a switch, but behave the same: id 1 is
            // read, every other id is skipped, and a repeated id 1 keeps the last binder.
            if (ParcelReader.getFieldId(header) != 1) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               binder = ParcelReader.readBinder(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // Binder is null when the parcel has no field 1.
         return new StopRangingParams(binder);
      }
      case 14: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // Field 1 holds the raw address bytes and field 2 an int; the bytes stay null if absent.
         byte[] addressBytes = null;
         int addressType = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               addressBytes = ParcelReader.readByteArray(parcel, header);
               break;
            case 2:
               addressType = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // Constructor receives the bytes first and the int second, matching field ids 1 and 2.
         return new UwbAddressParams(addressBytes, addressType);
      }
      case 15: {
         int end = ParcelReader.validateObjectHeader(parcel);
         IBinder binder = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Same one-field pattern as branch 13, differing only in the class built.
            if (ParcelReader.getFieldId(header) != 1) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               binder = ParcelReader.readBinder(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // Returns an observer object holding whatever binder field 1 carried, or null.
         return new UwbAvailabilityObserverParams(binder);
      }
      case 16: {
         int end = ParcelReader.validateObjectHeader(parcel);
         String chipId = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only field 1 is read, as a string; other ids are skipped.
            if (ParcelReader.getFieldId(header) != 1) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               chipId = ParcelReader.readString(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // chipId is null when field 1 is missing.
         return new UwbChipIdParams(chipId);
      }
      case 17: {
         int end = ParcelReader.validateObjectHeader(parcel);
         String[] chipIds = null;
         // The index is stored as read; it is not compared with the array length here, and chipIds
         // stays null if field 1 is absent while the index may still be set from field 2.
         int defaultIndex = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               // Field 1 is a string array, the only one read by any branch in this class.
               chipIds = ParcelReader.readStringArray(parcel, header);
               break;
            case 2:
               defaultIndex = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         return new UwbChipIdsParams(chipIds, defaultIndex);
      }
      case 18: {
         int end = ParcelReader.validateObjectHeader(parcel);
         String chipId = null;
         // The three doubles default to 0.0 and come from fields 2, 3 and 4 in that order.
         double x = 0.0D;
         double y = 0.0D;
         double z = 0.0D;
         // Field 5 is an int read after the doubles; it defaults to 0.
         int chipFlags = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               chipId = ParcelReader.readString(parcel, header);
               break;
            case 2:
               x = ParcelReader.readDouble(parcel, header);
               break;
            case 3:
               y = ParcelReader.readDouble(parcel, header);
               break;
            case 4:
               z = ParcelReader.readDouble(parcel, header);
               break;
            case 5:
               chipFlags = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // Example: a parcel with fields 1 and 3 only yields that chip id, y as read, x and z 0.0,
         // and chipFlags 0.
         return new UwbChipInfoParams(chipId, x, y, z, chipFlags);
      }
      case 19: {
         int end = ParcelReader.validateObjectHeader(parcel);
         // Three ints from fields 1, 2 and 3, each defaulting to 0, passed to the constructor in
         // that order.
         int channel = 0;
         int preambleIndex = 0;
         int channelType = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(ParcelReader.getFieldId(header)) {
            case 1:
               channel = ParcelReader.readInt(parcel, header);
               break;
            case 2:
               preambleIndex = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               channelType = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipUnknownField(parcel, header);
            }
         }

         ParcelReader.finishObject(parcel, end);
         return new UwbComplexChannelParams(channel, preambleIndex, channelType);
      }
      // Catches every type outside 0 to 19, including negative values, and decodes a device
      // holding one nested address.
      default: {
         int end = ParcelReader.validateObjectHeader(parcel);
         UwbAddressParams address = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (ParcelReader.getFieldId(header) != 1) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               // The address is decoded through UwbAddressParams.CREATOR, the class that branch 14
               // builds.
               address = (UwbAddressParams)ParcelReader.readParcelable(parcel, header, UwbAddressParams.CREATOR);
            }
         }

         ParcelReader.finishObject(parcel, end);
         // Device is built with a null address when field 1 is absent.
         return new UwbDeviceParams(address);
      }
      }
   }

   /**
    * Returns an array of the same class createFromParcel builds for this type, with every element
    * null. A negative size makes the array creation throw NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      // The case values must stay in step with those in createFromParcel; a mismatch would hand
      // callers arrays of the wrong class for the objects decoded.
      switch(this.type) {
      case 0:
         return new OnRangingSuspendedParams[size];
      case 1:
         return new OnRangingResultParams[size];
      case 2:
         return new RangeDataNtfConfigParams[size];
      case 3:
         return new RangeLimitsConfigParams[size];
      case 4:
         return new RangingCapabilitiesParams[size];
      case 5:
         return new RangingControleeParams[size];
      case 6:
         return new RangingMeasurementParams[size];
      case 7:
         return new RangingParametersParams[size];
      case 8:
         return new RangingPositionParams[size];
      case 9:
         return new ReconfigureRangeDataNtfParams[size];
      case 10:
         return new ReconfigureRangingIntervalParams[size];
      case 11:
         return new RemoveControleeParams[size];
      case 12:
         return new StartRangingParams[size];
      case 13:
         return new StopRangingParams[size];
      case 14:
         return new UwbAddressParams[size];
      case 15:
         return new UwbAvailabilityObserverParams[size];
      case 16:
         return new UwbChipIdParams[size];
      case 17:
         return new UwbChipIdsParams[size];
      case 18:
         return new UwbChipInfoParams[size];
      case 19:
         return new UwbComplexChannelParams[size];
      // Mirrors the default decode branch, so any type outside 0 to 19 gets UwbDeviceParams
      // arrays.
      default:
         return new UwbDeviceParams[size];
      }
   }
}
