/*
 * Rebuilds objects from an Android Parcel. The integer given to the constructor chooses which
 * class is built, and newArray makes arrays of that same class. Most branches read a framed
 * record: ParcelReader.validateObjectHeader gives an end bound, each field header's id picks the
 * local to fill, ids with no case are skipped, ensureAtEnd checks the bound, and the locals go to
 * the target's constructor. Branches 10, 14, 16 and 17 instead read one bare string and pass it to
 * a static factory. Several records nest others, so a dictionary holds entries that hold field
 * pairs. createFromParcel and newArray must map each type value to the same class.
 */
package unnamed;

import android.accounts.Account;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.ConverterWrapper;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.FieldMappingDictionary$Entry;
import com.google.android.gms.common.server.response.FieldMappingDictionary$FieldMapPair;
import com.google.android.gms.common.server.converter.StringToIntConverter$Entry;
import com.google.android.gms.common.server.response.FieldMappingDictionary;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.dynamite.DynamiteModuleData;
import com.google.android.gms.dynamite.RequestStats;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.credentialstore.KeyCreationRequestOptions;
import com.google.android.gms.fido.credentialstore.KeyMetadata;
import com.google.android.gms.fido.credentialstore.PasskeyList;
import com.google.android.gms.fido.fido2.api.StateUpdate;
import com.google.android.gms.fido.fido2.api.StateUpdate.Type;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsDevicePublicKeyOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsPrfOutputs;
import com.google.android.gms.fido.fido2.api.common.CableAuthenticationExtension;
import com.google.android.gms.fido.fido2.api.common.DevicePublicKeyExtension;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleMultiAssertionExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleSessionIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleSilentVerificationExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleTunnelServerIdExtension;
import com.google.android.gms.fido.fido2.api.common.HmacSecretExtension;
import com.google.android.gms.fido.fido2.api.common.PaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PrfExtension;
import com.google.android.gms.fido.fido2.api.common.SimpleTransactionAuthorizationExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;

import java.util.ArrayList;

public final class TypedParcelCreator2 implements Parcelable.Creator
{
  // Selects which parcelable type this creator builds.
  private final int type;

  /**
   * The type value is fixed for the creator's life. Values 0 to 19 each pick their own branch. Any
   * other value, negatives included, falls to the default branches, which build
   * AuthenticationExtensionsCredPropsOutputs.
   */
  public TypedParcelCreator2(int type)
  {
    this.type = type;
  }

  /**
   * Dispatches on type once per call. In framed branches fields may arrive in any order because
   * each is matched by id. A field that never appears leaves its local at the Java default (0, 0L,
   * 0.0F, false or null). A repeated id overwrites the earlier value, so the last one read wins.
   */
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    // end and header are shared by every branch. Each header read in a loop is followed by exactly
    // one read or skip call for that header's payload, so the next readInt lands on the next
    // header.
    int end;
    int header;
    switch (this.type) {
      case 0: {
        // Example: a record with field 1 = 1 and field 2 = a list of two entries yields
        // StringToIntConverter(1, [e1, e2]). If field 2 is absent, the list passed is null rather
        // than empty.
        end = ParcelReader.validateObjectHeader(paramParcel);
        int version = 0;
        ArrayList localArrayList = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              version = ParcelReader.readInt(paramParcel, header);
              break;
            case 2:
              // List elements are built through StringToIntConverter$Entry.CREATOR, and branch 2
              // constructs that same class directly.
              localArrayList = ParcelReader.createTypedList(paramParcel, header, StringToIntConverter$Entry.CREATOR);
              break;
            default:
              // Ids with no case are passed over, and the loop moves on to the next header instead
              // of failing the whole read.
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        // Runs once, with the same end that bounded the loop, before the constructor call. If it
        // throws, no object is built.
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new StringToIntConverter(version, localArrayList);
      }

      case 1: {
        end = ParcelReader.validateObjectHeader(paramParcel);
        int version = 0;
        StringToIntConverter localConverter = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              version = ParcelReader.readInt(paramParcel, header);
              break;
            case 2:
              // The cast assumes StringToIntConverter.CREATOR yields that class. If field 2 never
              // appears, localConverter stays null and is handed to ConverterWrapper as null.
              localConverter = (StringToIntConverter)ParcelReader.createParcelable(paramParcel, header, StringToIntConverter.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new ConverterWrapper(version, localConverter);
      }

      case 2: {
        // Example: fields 1 = 1, 2 = "a" and 3 = 7 give StringToIntConverter$Entry(1, "a", 7). If
        // field 3 is missing, value stays 0, which cannot be told apart from a real 0.
        end = ParcelReader.validateObjectHeader(paramParcel);
        int version = 0;
        String key = null;
        int value = 0;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              version = ParcelReader.readInt(paramParcel, header);
              break;
            case 2:
              key = ParcelReader.createString(paramParcel, header);
              break;
            case 3:
              value = ParcelReader.readInt(paramParcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new StringToIntConverter$Entry(version, key, value);
      }

      case 3: {
        // Arguments follow field-id order: version from id 1, key string from id 2,
        // FastJsonResponse$Field from id 3.
        end = ParcelReader.validateObjectHeader(paramParcel);
        int version = 0;
        String key = null;
        FastJsonResponse$Field localField = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              version = ParcelReader.readInt(paramParcel, header);
              break;
            case 2:
              key = ParcelReader.createString(paramParcel, header);
              break;
            case 3:
              // A null key or null field is possible here when ids 2 or 3 are absent; nothing in
              // this branch rejects that.
              localField = (FastJsonResponse$Field)ParcelReader.createParcelable(paramParcel, header, FastJsonResponse$Field.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new FieldMappingDictionary$FieldMapPair(version, key, localField);
      }

      case 4: {
        // Field ids are per record, not global. Here id 2 is the list of
        // FieldMappingDictionary$Entry, the class branch 5 builds, and id 3 is the root class
        // name. In branch 5 the roles swap: id 2 is the string and id 3 the list.
        end = ParcelReader.validateObjectHeader(paramParcel);
        int version = 0;
        ArrayList localArrayList = null;
        String rootClassName = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              version = ParcelReader.readInt(paramParcel, header);
              break;
            case 2:
              // Each list element is read through FieldMappingDictionary$Entry.CREATOR, so one
              // dictionary read can descend through entries into their FieldMapPair lists.
              localArrayList = ParcelReader.createTypedList(paramParcel, header, FieldMappingDictionary$Entry.CREATOR);
              break;
            case 3:
              rootClassName = ParcelReader.createString(paramParcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new FieldMappingDictionary(version, localArrayList, rootClassName);
      }

      case 5: {
        end = ParcelReader.validateObjectHeader(paramParcel);
        int version = 0;
        String className = null;
        ArrayList localArrayList = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              version = ParcelReader.readInt(paramParcel, header);
              break;
            case 2:
              className = ParcelReader.createString(paramParcel, header);
              break;
            case 3:
              // Elements use FieldMappingDictionary$FieldMapPair.CREATOR, the class branch 3
              // constructs, giving entry, then pair, then field as the nesting.
              localArrayList = ParcelReader.createTypedList(paramParcel, header, FieldMappingDictionary$FieldMapPair.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new FieldMappingDictionary$Entry(version, className, localArrayList);
      }

      case 6: {
        // Field 2 is taken as a whole Parcel through createParcel rather than parsed into an
        // object. It is passed to SafeParcelResponse along with the dictionary read from field 3.
        end = ParcelReader.validateObjectHeader(paramParcel);
        int version = 0;
        Parcel localParcel = null;
        FieldMappingDictionary localDictionary = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              version = ParcelReader.readInt(paramParcel, header);
              break;
            case 2:
              localParcel = ParcelReader.createParcel(paramParcel, header);
              break;
            case 3:
              // Uses FieldMappingDictionary.CREATOR, the class branch 4 constructs, so the
              // response carries the dictionary record described there.
              localDictionary = (FieldMappingDictionary)ParcelReader.createParcelable(paramParcel, header, FieldMappingDictionary.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new SafeParcelResponse(version, localParcel, localDictionary);
      }

      case 7: {
        // Fifteen values are gathered, each starting at its default, so a record that carries only
        // some ids still builds a WakeLockEvent.
        end = ParcelReader.validateObjectHeader(paramParcel);
        float f = 0.0F;
        long l1 = 0L;
        long l2 = 0L;
        long l3 = 0L;
        int i1 = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        boolean bool = false;
        String str1 = null;
        ArrayList localArrayList = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        // Ids 3, 7 and 9 have no case in this record. They go to skipUnknownField, as does any id
        // above 18.
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              i1 = ParcelReader.readInt(paramParcel, header);
              break;
            case 2:
              l1 = ParcelReader.readLong(paramParcel, header);
              break;
            case 4:
              str1 = ParcelReader.createString(paramParcel, header);
              break;
            case 5:
              i3 = ParcelReader.readInt(paramParcel, header);
              break;
            case 6:
              // createStringList fills the raw ArrayList local with strings.
              localArrayList = ParcelReader.createStringList(paramParcel, header);
              break;
            case 8:
              l2 = ParcelReader.readLong(paramParcel, header);
              break;
            case 10:
              str3 = ParcelReader.createString(paramParcel, header);
              break;
            case 11:
              i2 = ParcelReader.readInt(paramParcel, header);
              break;
            case 12:
              str2 = ParcelReader.createString(paramParcel, header);
              break;
            case 13:
              str4 = ParcelReader.createString(paramParcel, header);
              break;
            case 14:
              i4 = ParcelReader.readInt(paramParcel, header);
              break;
            case 15:
              // The only float in this record. It stays 0.0F when id 15 is absent.
              f = ParcelReader.readFloat(paramParcel, header);
              break;
            case 16:
              l3 = ParcelReader.readLong(paramParcel, header);
              break;
            case 17:
              str5 = ParcelReader.createString(paramParcel, header);
              break;
            case 18:
              bool = ParcelReader.readBoolean(paramParcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        // Constructor order is not field-id order. The arguments come from ids 1, 2, 11, 4, 5, 6,
        // 12, 8, 14, 10, 13, 15, 16, 17 and 18, in that order. Changing a case means checking its
        // place in this call.
        return new WakeLockEvent(i1, l1, i2, str1, i3, localArrayList, str2, l2, i4, str3, str4, f, l3, str5, bool);
      }

      case 8: {
        // Arguments follow field-id order 1 to 8: long, string, int, boolean, int, long, a nested
        // RequestStats, then a byte array.
        end = ParcelReader.validateObjectHeader(paramParcel);
        long l1 = 0L;
        long l2 = 0L;
        int i1 = 0;
        boolean bool = false;
        int i2 = 0;
        String str1 = null;
        RequestStats localRequestStats = null;
        byte[] arrayOfByte = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              l1 = ParcelReader.readLong(paramParcel, header);
              break;
            case 2:
              str1 = ParcelReader.createString(paramParcel, header);
              break;
            case 3:
              i1 = ParcelReader.readInt(paramParcel, header);
              break;
            case 4:
              bool = ParcelReader.readBoolean(paramParcel, header);
              break;
            case 5:
              i2 = ParcelReader.readInt(paramParcel, header);
              break;
            case 6:
              l2 = ParcelReader.readLong(paramParcel, header);
              break;
            case 7:
              // Nested RequestStats is read through RequestStats.CREATOR, and branch 9 constructs
              // that class directly.
              localRequestStats = (RequestStats)ParcelReader.createParcelable(paramParcel, header, RequestStats.CREATOR);
              break;
            case 8:
              arrayOfByte = ParcelReader.createByteArray(paramParcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new DynamiteModuleData(l1, str1, i1, bool, i2, l2, localRequestStats, arrayOfByte);
      }

      case 9: {
        // Ids 1, 7 and 8 have no case here and are skipped. The constructor takes ids 2, 3, 4, 5,
        // 6, 9, 10 and 11 in that order: one string, then longs, a boolean and an int as declared.
        end = ParcelReader.validateObjectHeader(paramParcel);
        long l1 = 0L;
        long l2 = 0L;
        long l3 = 0L;
        long l4 = 0L;
        long l5 = 0L;
        boolean bool = false;
        int i1 = 0;
        String str1 = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 2:
              str1 = ParcelReader.createString(paramParcel, header);
              break;
            case 3:
              l1 = ParcelReader.readLong(paramParcel, header);
              break;
            case 4:
              bool = ParcelReader.readBoolean(paramParcel, header);
              break;
            case 5:
              l2 = ParcelReader.readLong(paramParcel, header);
              break;
            case 6:
              l3 = ParcelReader.readLong(paramParcel, header);
              break;
            case 9:
              i1 = ParcelReader.readInt(paramParcel, header);
              break;
            case 10:
              l4 = ParcelReader.readLong(paramParcel, header);
              break;
            case 11:
              l5 = ParcelReader.readLong(paramParcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new RequestStats(str1, l1, bool, l2, l3, i1, l4, l5);
      }

      case 10: {
        // Unlike the framed branches, this reads one bare string with readString. There is no
        // header, end bound or ensureAtEnd, so only that string is consumed.
        String str1 = paramParcel.readString();
        try
        {
          return Transport.a(str1);
        } catch (TransportParseException localTransportParseException) {
          // The checked TransportParseException from Transport.a is wrapped in an unchecked
          // RuntimeException with it as the cause, because createFromParcel declares no checked
          // exceptions.
          throw new RuntimeException(localTransportParseException);
        }
      }

      case 11: {
        // Ten fields in id order 1 to 10. Id 4 is an int array, id 5 a byte array, and id 8 an
        // Account read through Account.CREATOR. The booleans from ids 9 and 10 go last in the
        // constructor.
        end = ParcelReader.validateObjectHeader(paramParcel);
        boolean bool = false;
        int i1 = 0;
        boolean bool2 = false;
        boolean bool3 = false;
        String str1 = null;
        int[] arrayOfInt = null;
        byte[] arrayOfByte = null;
        String str2 = null;
        String str3 = null;
        Account localAccount = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              str1 = ParcelReader.createString(paramParcel, header);
              break;
            case 2:
              bool = ParcelReader.readBoolean(paramParcel, header);
              break;
            case 3:
              i1 = ParcelReader.readInt(paramParcel, header);
              break;
            case 4:
              arrayOfInt = ParcelReader.createIntArray(paramParcel, header);
              break;
            case 5:
              arrayOfByte = ParcelReader.createByteArray(paramParcel, header);
              break;
            case 6:
              str2 = ParcelReader.createString(paramParcel, header);
              break;
            case 7:
              str3 = ParcelReader.createString(paramParcel, header);
              break;
            case 8:
              // The cast relies on Account.CREATOR producing an Account. The local stays null when
              // id 8 is missing.
              localAccount = (Account)ParcelReader.createParcelable(paramParcel, header, Account.CREATOR);
              break;
            case 9:
              bool2 = ParcelReader.readBoolean(paramParcel, header);
              break;
            case 10:
              bool3 = ParcelReader.readBoolean(paramParcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new KeyCreationRequestOptions(str1, bool, i1, arrayOfInt, arrayOfByte, str2, str3, localAccount, bool2, bool3);
      }

      case 12: {
        // Five fields in id order: byte array, two strings, a boolean, then a Bitmap read through
        // Bitmap.CREATOR from id 5.
        end = ParcelReader.validateObjectHeader(paramParcel);
        boolean bool = false;
        byte[] arrayOfByte = null;
        String str1 = null;
        String str2 = null;
        Bitmap localBitmap = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              arrayOfByte = ParcelReader.createByteArray(paramParcel, header);
              break;
            case 2:
              str1 = ParcelReader.createString(paramParcel, header);
              break;
            case 3:
              str2 = ParcelReader.createString(paramParcel, header);
              break;
            case 4:
              bool = ParcelReader.readBoolean(paramParcel, header);
              break;
            case 5:
              localBitmap = (Bitmap)ParcelReader.createParcelable(paramParcel, header, Bitmap.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new KeyMetadata(arrayOfByte, str1, str2, bool, localBitmap);
      }

      case 13: {
        // Reads two parallel arrays: byte[][] from id 1 and boolean[] from id 2. Their lengths are
        // not compared here, and either may be null if its id is absent.
        end = ParcelReader.validateObjectHeader(paramParcel);
        byte[][] arrayOfByteArray = null;
        boolean[] arrayOfBoolean = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              arrayOfByteArray = ParcelReader.createByteArrayArray(paramParcel, header);
              break;
            case 2:
              arrayOfBoolean = ParcelReader.createBooleanArray(paramParcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new PasskeyList(arrayOfByteArray, arrayOfBoolean);
      }

      case 14: {
        // Same bare-string pattern as branch 10, but the failure is rethrown as
        // IllegalArgumentException rather than RuntimeException. Code catching by type sees a
        // different class for this branch than for 10, 16 or 17.
        String str1 = paramParcel.readString();
        try
        {
          return Type.a(str1);
        } catch (UnsupportedTypeException2 localUnsupportedTypeException) {
          throw new IllegalArgumentException(localUnsupportedTypeException);
        }
      }

      case 15: {
        // Only ids 2 and 3 are read, both strings. Id 1 and any other id are skipped, and
        // StateUpdate gets them in id order.
        end = ParcelReader.validateObjectHeader(paramParcel);
        String str1 = null;
        String str2 = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 2:
              str1 = ParcelReader.createString(paramParcel, header);
              break;
            case 3:
              str2 = ParcelReader.createString(paramParcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new StateUpdate(str1, str2);
      }

      case 16: {
        // Bare string again, with no framing. A checked UnsupportedAttachmentException from
        // Attachment.a becomes a RuntimeException with it as the cause.
        String str1 = paramParcel.readString();
        try
        {
          return Attachment.a(str1);
        } catch (UnsupportedAttachmentException localUnsupportedAttachmentException) {
          throw new RuntimeException(localUnsupportedAttachmentException);
        }
      }

      case 17: {
        // Same as branch 16: one string is read, and an UnsupportedAttestationPreferenceException
        // is wrapped in RuntimeException.
        String str1 = paramParcel.readString();
        try
        {
          return AttestationConveyancePreference.a(str1);
        }
        catch (UnsupportedAttestationPreferenceException localUnsupportedAttestationPreferenceException)
        {
          throw new RuntimeException(localUnsupportedAttestationPreferenceException);
        }
      }

      case 18: {
        // Five fields in id order: four nested records, then a string from id 5. Id 3 is read
        // through AuthenticationExtensionsCredPropsOutputs.CREATOR, the class the default branch
        // builds.
        end = ParcelReader.validateObjectHeader(paramParcel);
        UvmEntries localUvmEntries = null;
        AuthenticationExtensionsDevicePublicKeyOutputs localAuthenticationExtensionsDevicePublicKeyOutputs = null;
        AuthenticationExtensionsCredPropsOutputs localAuthenticationExtensionsCredPropsOutputs = null;
        AuthenticationExtensionsPrfOutputs localAuthenticationExtensionsPrfOutputs = null;
        String str1 = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 1:
              // Each nested slot stays null unless its id appears, so any subset of the four
              // outputs can be carried.
              localUvmEntries = (UvmEntries)ParcelReader.createParcelable(paramParcel, header, UvmEntries.CREATOR);
              break;
            case 2:
              localAuthenticationExtensionsDevicePublicKeyOutputs = (AuthenticationExtensionsDevicePublicKeyOutputs)ParcelReader.createParcelable(paramParcel, header, AuthenticationExtensionsDevicePublicKeyOutputs.CREATOR);
              break;
            case 3:
              localAuthenticationExtensionsCredPropsOutputs = (AuthenticationExtensionsCredPropsOutputs)ParcelReader.createParcelable(paramParcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
              break;
            case 4:
              localAuthenticationExtensionsPrfOutputs = (AuthenticationExtensionsPrfOutputs)ParcelReader.createParcelable(paramParcel, header, AuthenticationExtensionsPrfOutputs.CREATOR);
              break;
            case 5:
              str1 = ParcelReader.createString(paramParcel, header);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new AuthenticationExtensionsClientOutputs(localUvmEntries, localAuthenticationExtensionsDevicePublicKeyOutputs, localAuthenticationExtensionsCredPropsOutputs, localAuthenticationExtensionsPrfOutputs, str1);
      }

      case 19: {
        // Ids 2 to 14 map one to one, in order, onto thirteen extension slots and the
        // constructor's thirteen parameters. Id 1 has no case and is skipped. Any extension whose
        // id is absent is passed as null.
        end = ParcelReader.validateObjectHeader(paramParcel);
        FidoAppIdExtension localFidoAppIdExtension = null;
        CableAuthenticationExtension localCableAuthenticationExtension = null;
        UserVerificationMethodExtension localUserVerificationMethodExtension = null;
        GoogleMultiAssertionExtension localGoogleMultiAssertionExtension = null;
        GoogleSessionIdExtension localGoogleSessionIdExtension = null;
        GoogleSilentVerificationExtension localGoogleSilentVerificationExtension = null;
        DevicePublicKeyExtension localDevicePublicKeyExtension = null;
        GoogleTunnelServerIdExtension localGoogleTunnelServerIdExtension = null;
        GoogleThirdPartyPaymentExtension localGoogleThirdPartyPaymentExtension = null;
        PrfExtension localPrfExtension = null;
        SimpleTransactionAuthorizationExtension localSimpleTransactionAuthorizationExtension = null;
        HmacSecretExtension localHmacSecretExtension = null;
        PaymentExtension localPaymentExtension = null;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          switch (ParcelReader.getFieldId(header)) {
            case 2:
              localFidoAppIdExtension = (FidoAppIdExtension)ParcelReader.createParcelable(paramParcel, header, FidoAppIdExtension.CREATOR);
              break;
            case 3:
              localCableAuthenticationExtension = (CableAuthenticationExtension)ParcelReader.createParcelable(paramParcel, header, CableAuthenticationExtension.CREATOR);
              break;
            case 4:
              localUserVerificationMethodExtension = (UserVerificationMethodExtension)ParcelReader.createParcelable(paramParcel, header, UserVerificationMethodExtension.CREATOR);
              break;
            case 5:
              localGoogleMultiAssertionExtension = (GoogleMultiAssertionExtension)ParcelReader.createParcelable(paramParcel, header, GoogleMultiAssertionExtension.CREATOR);
              break;
            case 6:
              localGoogleSessionIdExtension = (GoogleSessionIdExtension)ParcelReader.createParcelable(paramParcel, header, GoogleSessionIdExtension.CREATOR);
              break;
            case 7:
              localGoogleSilentVerificationExtension = (GoogleSilentVerificationExtension)ParcelReader.createParcelable(paramParcel, header, GoogleSilentVerificationExtension.CREATOR);
              break;
            case 8:
              localDevicePublicKeyExtension = (DevicePublicKeyExtension)ParcelReader.createParcelable(paramParcel, header, DevicePublicKeyExtension.CREATOR);
              break;
            case 9:
              localGoogleTunnelServerIdExtension = (GoogleTunnelServerIdExtension)ParcelReader.createParcelable(paramParcel, header, GoogleTunnelServerIdExtension.CREATOR);
              break;
            case 10:
              localGoogleThirdPartyPaymentExtension = (GoogleThirdPartyPaymentExtension)ParcelReader.createParcelable(paramParcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
              break;
            case 11:
              localPrfExtension = (PrfExtension)ParcelReader.createParcelable(paramParcel, header, PrfExtension.CREATOR);
              break;
            case 12:
              localSimpleTransactionAuthorizationExtension = (SimpleTransactionAuthorizationExtension)ParcelReader.createParcelable(paramParcel, header, SimpleTransactionAuthorizationExtension.CREATOR);
              break;
            case 13:
              localHmacSecretExtension = (HmacSecretExtension)ParcelReader.createParcelable(paramParcel, header, HmacSecretExtension.CREATOR);
              break;
            case 14:
              localPaymentExtension = (PaymentExtension)ParcelReader.createParcelable(paramParcel, header, PaymentExtension.CREATOR);
              break;
            default:
              ParcelReader.skipUnknownField(paramParcel, header);
              break;
          }
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        // Argument order matches the declaration order above, which matches ids 2 through 14, so a
        // new slot has to go in all three places at the same position.
        return new AuthenticationExtensions(localFidoAppIdExtension, localCableAuthenticationExtension, localUserVerificationMethodExtension, localGoogleMultiAssertionExtension, localGoogleSessionIdExtension, localGoogleSilentVerificationExtension, localDevicePublicKeyExtension, localGoogleTunnelServerIdExtension, localGoogleThirdPartyPaymentExtension, localPrfExtension, localSimpleTransactionAuthorizationExtension, localHmacSecretExtension, localPaymentExtension);
      }

      default: {
        // Reached for every type value other than 0 to 19. It reads a record with a single boolean
        // at id 1.
        end = ParcelReader.validateObjectHeader(paramParcel);
        boolean bool = false;
        while (paramParcel.dataPosition() < end) {
          header = paramParcel.readInt();
          // Ids other than 1 are skipped and id 1 is read as a boolean. With no id 1, bool stays
          // false, and duplicates leave the last value read.
          if (ParcelReader.getFieldId(header) != 1) ParcelReader.skipUnknownField(paramParcel, header);  else bool = ParcelReader.readBoolean(paramParcel, header);
        }
        ParcelReader.ensureAtEnd(paramParcel, end);
        return new AuthenticationExtensionsCredPropsOutputs(bool);
      }
    }
  }

  /**
   * Each branch returns an array of the class createFromParcel builds for the same type, so the
   * two switches stay in step. Storing a different class into one of these arrays throws
   * ArrayStoreException.
   */
  @Override
  public final Object[] newArray(int paramInt)
  {
    // The default label is written first, but Java matches case labels regardless of position.
    // Values 0 to 19 reach their own branches, and only other values hit default.
    switch (this.type) { default:
      return new AuthenticationExtensionsCredPropsOutputs[paramInt];
    case 0:
      return new StringToIntConverter[paramInt];
    case 1:
      return new ConverterWrapper[paramInt];
    case 2:
      return new StringToIntConverter$Entry[paramInt];
    case 3:
      return new FieldMappingDictionary$FieldMapPair[paramInt];
    case 4:
      return new FieldMappingDictionary[paramInt];
    case 5:
      return new FieldMappingDictionary$Entry[paramInt];
    case 6:
      return new SafeParcelResponse[paramInt];
    case 7:
      return new WakeLockEvent[paramInt];
    case 8:
      return new DynamiteModuleData[paramInt];
    case 9:
      return new RequestStats[paramInt];
    case 10:
      // Array of Transport for type 10, the branch whose element comes from Transport.a.
      return new Transport[paramInt];
    case 11:
      return new KeyCreationRequestOptions[paramInt];
    case 12:
      return new KeyMetadata[paramInt];
    case 13:
      return new PasskeyList[paramInt];
    case 14:
      // StateUpdate.Type is the same Type that branch 14 calls a on, through the import of
      // StateUpdate.Type.
      return new StateUpdate.Type[paramInt];
    case 15:
      return new StateUpdate[paramInt];
    case 16:
      return new Attachment[paramInt];
    case 17:
      return new AttestationConveyancePreference[paramInt];
    case 18:
      return new AuthenticationExtensionsClientOutputs[paramInt];
    case 19:
      // Type 19 pairs with the AuthenticationExtensions record that branch 19 of createFromParcel
      // builds from ids 2 to 14.
      return new AuthenticationExtensions[paramInt];
    }
  }
}
