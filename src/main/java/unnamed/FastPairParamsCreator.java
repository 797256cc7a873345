/*
 * Rebuilds Fast Pair and connection parameter objects from a Parcel, with one creator instance per
 * parameter class, chosen by the integer given at construction. createFromParcel reads the object
 * header to learn where the object ends, then loops over tagged fields until the parcel position
 * reaches that end. Each field is routed by its id into a local, and ids the case does not know
 * are skipped. After the loop checkObjectEnd checks the position against the end, and the matching
 * constructor runs. newArray uses the same type numbering to allocate typed arrays, so the two
 * switches must stay in step.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;
import com.google.android.gms.nearby.fastpair.SetAncModeRequest;
import com.google.android.gms.nearby.fastpair.UnblockPairingRequest;
import com.google.android.gms.nearby.fastpair.internal.OnPeripheralApiDisabledParams;
import com.google.android.gms.nearby.fastpair.internal.OnPeripheralApiEnabledParams;
import com.google.android.gms.nearby.fastpair.internal.RegisterConnectionSwitchListenerParams;
import com.google.android.gms.nearby.fastpair.internal.RegisterPeripheralChangeParams;
import com.google.android.gms.nearby.fastpair.internal.RenameDeviceParams;
import com.google.android.gms.nearby.fastpair.internal.RequestPeripheralActiveParams;
import com.google.android.gms.nearby.fastpair.internal.SassBlockSwitchForUsageParams;
import com.google.android.gms.nearby.fastpair.internal.SassDeviceAvailableParams;
import com.google.android.gms.nearby.fastpair.internal.SassOnConnectionStateChangedParams;
import com.google.android.gms.nearby.fastpair.internal.SetAncModeParams;
import com.google.android.gms.nearby.fastpair.internal.TriggerFastPairByAccountKeyParams;
import com.google.android.gms.nearby.fastpair.internal.TriggerFirmwareUpdateCheckParams;
import com.google.android.gms.nearby.fastpair.internal.TriggerSassForUsageParams;
import com.google.android.gms.nearby.fastpair.internal.TriggerValidatorConnectionParams;
import com.google.android.gms.nearby.fastpair.internal.UnblockPairingParams;
import com.google.android.gms.nearby.fastpair.internal.UnpairDeviceParams;
import com.google.android.gms.nearby.fastpair.internal.UnregisterConnectionSwitchListenerParams;
import com.google.android.gms.nearby.fastpair.internal.UnregisterPeripheralChangeParams;
import com.google.android.gms.nearby.fastpair.internal.UpdateActiveTrackingMethodParams;
import com.google.android.gms.nearby.internal.connection.AcceptConnectionRequestParams;
import com.google.android.gms.nearby.internal.connection.AuthenticationStatusParams;
import com.google.android.gms.nearby.presence.PresenceDevice;

public final class FastPairParamsCreator implements Parcelable.Creator {
  /**
   * Picks the parameter class in both methods: 0 to 19 map to specific classes, and any other
   * value, including a negative one, falls to the authentication-status default.
   */
  private final int type;

  public FastPairParamsCreator(int i) {
    this.type = i;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int type = this.type;
    int end;
    int end2;
    int end3;
    // Shared int slot for cases whose int field 1 or 2 goes into i. Only one case runs per call,
    // so it starts at 0 and stays 0 when that field is absent.
    int i = 0;
    switch (type) {
      case 0:
        // Cases 0 and 1 read no fields: every field present is skipped so the position still
        // reaches the object end, and the constructor always gets a fixed 0.
        end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          ParcelReader.skipField(parcel, parcel.readInt());
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new OnPeripheralApiEnabledParams(0);
      case 1:
        end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          ParcelReader.skipField(parcel, parcel.readInt());
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new OnPeripheralApiDisabledParams(0);
      case 2:
        // Field 1 fills the first constructor argument and field 2 the second, although the locals
        // are declared in the other order; field 3 is an int array. Any field not present stays
        // null.
        end2 = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        int[] iArr = null;
        // Fields may arrive in any order. A repeated id overwrites the earlier value, and the loop
        // ends once dataPosition reaches end2.
        while (parcel.dataPosition() < end2) {
          int readInt = parcel.readInt();
          int fieldId = ParcelReader.getFieldId(readInt);
          if (fieldId != 1) {
            if (fieldId != 2) {
              if (fieldId != 3) {
                // Unknown ids are skipped using their header int, which keeps the position aligned
                // for the next field.
                ParcelReader.skipField(parcel, readInt);
              } else {
                iArr = ParcelReader.readIntArray(parcel, readInt);
              }
            } else {
              iBinder = ParcelReader.readBinder(parcel, readInt);
            }
          } else {
            iBinder2 = ParcelReader.readBinder(parcel, readInt);
          }
        }
        // Runs only after the loop, checking the final position against end2 before the object is
        // built.
        ParcelReader.checkObjectEnd(parcel, end2);
        return new RegisterConnectionSwitchListenerParams(iBinder2, iBinder, iArr);
      case 3:
        // Two binder fields with ids 1 and 2, passed to the constructor in id order.
        end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder3 = null;
        IBinder iBinder4 = null;
        while (parcel.dataPosition() < end) {
          int readInt2 = parcel.readInt();
          int fieldId2 = ParcelReader.getFieldId(readInt2);
          if (fieldId2 != 1) {
            if (fieldId2 != 2) {
              ParcelReader.skipField(parcel, readInt2);
            } else {
              iBinder4 = ParcelReader.readBinder(parcel, readInt2);
            }
          } else {
            iBinder3 = ParcelReader.readBinder(parcel, readInt2);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new RegisterPeripheralChangeParams(iBinder3, iBinder4);
      case 4:
        // Field 1 is a byte array, 2 a string and 3 a binder, passed in id order. For example, a
        // parcel holding only field 2 yields RenameDeviceParams(null, str, null).
        end3 = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder5 = null;
        String str = null;
        byte[] bArr = null;
        while (parcel.dataPosition() < end3) {
          int readInt3 = parcel.readInt();
          int fieldId3 = ParcelReader.getFieldId(readInt3);
          if (fieldId3 != 1) {
            if (fieldId3 != 2) {
              if (fieldId3 != 3) {
                ParcelReader.skipField(parcel, readInt3);
              } else {
                iBinder5 = ParcelReader.readBinder(parcel, readInt3);
              }
            } else {
              str = ParcelReader.readString(parcel, readInt3);
            }
          } else {
            bArr = ParcelReader.readByteArray(parcel, readInt3);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end3);
        return new RenameDeviceParams(bArr, str, iBinder5);
      case 5:
        // Ids 1 to 3 are a binder, a long and a string. The long defaults to 0 when field 2 is
        // absent.
        end3 = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder6 = null;
        long j = 0;
        String str2 = null;
        while (parcel.dataPosition() < end3) {
          int readInt4 = parcel.readInt();
          int fieldId4 = ParcelReader.getFieldId(readInt4);
          if (fieldId4 != 1) {
            if (fieldId4 != 2) {
              if (fieldId4 != 3) {
                ParcelReader.skipField(parcel, readInt4);
              } else {
                str2 = ParcelReader.readString(parcel, readInt4);
              }
            } else {
              j = ParcelReader.readLong(parcel, readInt4);
            }
          } else {
            iBinder6 = ParcelReader.readBinder(parcel, readInt4);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end3);
        return new RequestPeripheralActiveParams(iBinder6, j, str2);
      case 6:
        // Only field 1, an int, is read; without it the params are built with 0.
        end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int readInt5 = parcel.readInt();
          if (ParcelReader.getFieldId(readInt5) != 1) {
            ParcelReader.skipField(parcel, readInt5);
          } else {
            i = ParcelReader.readInt(parcel, readInt5);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new SassBlockSwitchForUsageParams(i);
      case 7:
        // Field 1 is an int kept in the shared i and field 2 a binder. A parcel with just field 2
        // gives SassDeviceAvailableParams(0, binder).
        end2 = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder7 = null;
        while (parcel.dataPosition() < end2) {
          int readInt6 = parcel.readInt();
          int fieldId5 = ParcelReader.getFieldId(readInt6);
          if (fieldId5 != 1) {
            if (fieldId5 != 2) {
              ParcelReader.skipField(parcel, readInt6);
            } else {
              iBinder7 = ParcelReader.readBinder(parcel, readInt6);
            }
          } else {
            i = ParcelReader.readInt(parcel, readInt6);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end2);
        return new SassDeviceAvailableParams(i, iBinder7);
      case 8:
        // Field 1 is a string, field 2 an int stored in i, and field 3 an int stored in i2; the
        // constructor takes them in that order.
        end = ParcelReader.readObjectHeader(parcel);
        String str3 = null;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
          int readInt7 = parcel.readInt();
          int fieldId6 = ParcelReader.getFieldId(readInt7);
          if (fieldId6 != 1) {
            if (fieldId6 != 2) {
              if (fieldId6 != 3) {
                ParcelReader.skipField(parcel, readInt7);
              } else {
                i2 = ParcelReader.readInt(parcel, readInt7);
              }
            } else {
              i = ParcelReader.readInt(parcel, readInt7);
            }
          } else {
            str3 = ParcelReader.readString(parcel, readInt7);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new SassOnConnectionStateChangedParams(str3, i, i2);
      case 9:
        // Field 1 is a nested SetAncModeRequest decoded through its own CREATOR, and field 2 is a
        // binder.
        end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder8 = null;
        SetAncModeRequest setAncModeRequest = null;
        while (parcel.dataPosition() < end) {
          int readInt8 = parcel.readInt();
          int fieldId7 = ParcelReader.getFieldId(readInt8);
          if (fieldId7 != 1) {
            if (fieldId7 != 2) {
              ParcelReader.skipField(parcel, readInt8);
            } else {
              iBinder8 = ParcelReader.readBinder(parcel, readInt8);
            }
          } else {
            setAncModeRequest = (SetAncModeRequest) ParcelReader.readParcelable(parcel, readInt8, SetAncModeRequest.CREATOR);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new SetAncModeParams(setAncModeRequest, iBinder8);
      case 10:
        // A byte array in field 1 and a binder in field 2, in the same layout as cases 15 and 18.
        end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder9 = null;
        byte[] bArr2 = null;
        while (parcel.dataPosition() < end) {
          int readInt9 = parcel.readInt();
          int fieldId8 = ParcelReader.getFieldId(readInt9);
          if (fieldId8 != 1) {
            if (fieldId8 != 2) {
              ParcelReader.skipField(parcel, readInt9);
            } else {
              iBinder9 = ParcelReader.readBinder(parcel, readInt9);
            }
          } else {
            bArr2 = ParcelReader.readByteArray(parcel, readInt9);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new TriggerFastPairByAccountKeyParams(bArr2, iBinder9);
      case 11:
        // Four fields: bytes (1), string (2), binder (3) and a second string (4). The two strings
        // are told apart only by id, so swapping them on the writing side would silently swap the
        // constructor arguments.
        end3 = ParcelReader.readObjectHeader(parcel);
        byte[] bArr3 = null;
        String str4 = null;
        IBinder iBinder10 = null;
        String str5 = null;
        while (parcel.dataPosition() < end3) {
          int readInt10 = parcel.readInt();
          int fieldId9 = ParcelReader.getFieldId(readInt10);
          if (fieldId9 != 1) {
            if (fieldId9 != 2) {
              if (fieldId9 != 3) {
                if (fieldId9 != 4) {
                  ParcelReader.skipField(parcel, readInt10);
                } else {
                  str5 = ParcelReader.readString(parcel, readInt10);
                }
              } else {
                iBinder10 = ParcelReader.readBinder(parcel, readInt10);
              }
            } else {
              str4 = ParcelReader.readString(parcel, readInt10);
            }
          } else {
            bArr3 = ParcelReader.readByteArray(parcel, readInt10);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end3);
        return new TriggerFirmwareUpdateCheckParams(bArr3, str4, iBinder10, str5);
      case 12:
        // Same layout as case 7: an int in field 1 via the shared i and a binder in field 2.
        end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder11 = null;
        while (parcel.dataPosition() < end) {
          int readInt11 = parcel.readInt();
          int fieldId10 = ParcelReader.getFieldId(readInt11);
          if (fieldId10 != 1) {
            if (fieldId10 != 2) {
              ParcelReader.skipField(parcel, readInt11);
            } else {
              iBinder11 = ParcelReader.readBinder(parcel, readInt11);
            }
          } else {
            i = ParcelReader.readInt(parcel, readInt11);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new TriggerSassForUsageParams(i, iBinder11);
      case 13:
        // A single binder in field 1; every other id is skipped.
        end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder12 = null;
        while (parcel.dataPosition() < end) {
          int readInt12 = parcel.readInt();
          if (ParcelReader.getFieldId(readInt12) != 1) {
            ParcelReader.skipField(parcel, readInt12);
          } else {
            iBinder12 = ParcelReader.readBinder(parcel, readInt12);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new TriggerValidatorConnectionParams(iBinder12);
      case 14:
        // Field 1 is a nested UnblockPairingRequest decoded with its CREATOR, and field 2 is a
        // binder.
        end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder13 = null;
        UnblockPairingRequest unblockPairingRequest = null;
        while (parcel.dataPosition() < end) {
          int readInt13 = parcel.readInt();
          int fieldId11 = ParcelReader.getFieldId(readInt13);
          if (fieldId11 != 1) {
            if (fieldId11 != 2) {
              ParcelReader.skipField(parcel, readInt13);
            } else {
              iBinder13 = ParcelReader.readBinder(parcel, readInt13);
            }
          } else {
            unblockPairingRequest = (UnblockPairingRequest) ParcelReader.readParcelable(parcel, readInt13, UnblockPairingRequest.CREATOR);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new UnblockPairingParams(unblockPairingRequest, iBinder13);
      case 15:
        // A byte array in field 1 and a binder in field 2.
        end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder14 = null;
        byte[] bArr4 = null;
        while (parcel.dataPosition() < end) {
          int readInt14 = parcel.readInt();
          int fieldId12 = ParcelReader.getFieldId(readInt14);
          if (fieldId12 != 1) {
            if (fieldId12 != 2) {
              ParcelReader.skipField(parcel, readInt14);
            } else {
              iBinder14 = ParcelReader.readBinder(parcel, readInt14);
            }
          } else {
            bArr4 = ParcelReader.readByteArray(parcel, readInt14);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new UnpairDeviceParams(bArr4, iBinder14);
      case 16:
        // Two binders, ids 1 and 2, passed in id order as in case 3.
        end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder15 = null;
        IBinder iBinder16 = null;
        while (parcel.dataPosition() < end) {
          int readInt15 = parcel.readInt();
          int fieldId13 = ParcelReader.getFieldId(readInt15);
          if (fieldId13 != 1) {
            if (fieldId13 != 2) {
              ParcelReader.skipField(parcel, readInt15);
            } else {
              iBinder16 = ParcelReader.readBinder(parcel, readInt15);
            }
          } else {
            iBinder15 = ParcelReader.readBinder(parcel, readInt15);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new UnregisterConnectionSwitchListenerParams(iBinder15, iBinder16);
      case 17:
        // Two binders, ids 1 and 2, passed in id order.
        end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder17 = null;
        IBinder iBinder18 = null;
        while (parcel.dataPosition() < end) {
          int readInt16 = parcel.readInt();
          int fieldId14 = ParcelReader.getFieldId(readInt16);
          if (fieldId14 != 1) {
            if (fieldId14 != 2) {
              ParcelReader.skipField(parcel, readInt16);
            } else {
              iBinder18 = ParcelReader.readBinder(parcel, readInt16);
            }
          } else {
            iBinder17 = ParcelReader.readBinder(parcel, readInt16);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new UnregisterPeripheralChangeParams(iBinder17, iBinder18);
      case 18:
        // A byte array in field 1 and a binder in field 2.
        end = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder19 = null;
        byte[] bArr5 = null;
        while (parcel.dataPosition() < end) {
          int readInt17 = parcel.readInt();
          int fieldId15 = ParcelReader.getFieldId(readInt17);
          if (fieldId15 != 1) {
            if (fieldId15 != 2) {
              ParcelReader.skipField(parcel, readInt17);
            } else {
              iBinder19 = ParcelReader.readBinder(parcel, readInt17);
            }
          } else {
            bArr5 = ParcelReader.readByteArray(parcel, readInt17);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new UpdateActiveTrackingMethodParams(bArr5, iBinder19);
      case 19:
        // Nine fields, dispatched through a switch instead of nested ifs. The three device fields
        // are nested parcelables, each decoded with its own CREATOR; any absent object field stays
        // null and the int stays 0.
        end3 = ParcelReader.readObjectHeader(parcel);
        IBinder iBinder20 = null;
        IBinder iBinder21 = null;
        IBinder iBinder22 = null;
        String str6 = null;
        byte[] bArr6 = null;
        int i3 = 0;
        PresenceDevice presenceDevice = null;
        ConnectionsDevice connectionsDevice = null;
        DctDevice dctDevice = null;
        while (parcel.dataPosition() < end3) {
          int readInt18 = parcel.readInt();
          switch (ParcelReader.getFieldId(readInt18)) {
            case 1:
              iBinder20 = ParcelReader.readBinder(parcel, readInt18);
              break;
            case 2:
              iBinder21 = ParcelReader.readBinder(parcel, readInt18);
              break;
            case 3:
              str6 = ParcelReader.readString(parcel, readInt18);
              break;
            case 4:
              bArr6 = ParcelReader.readByteArray(parcel, readInt18);
              break;
            case 5:
              iBinder22 = ParcelReader.readBinder(parcel, readInt18);
              break;
            case 6:
              i3 = ParcelReader.readInt(parcel, readInt18);
              break;
            case 7:
              presenceDevice = (PresenceDevice) ParcelReader.readParcelable(parcel, readInt18, PresenceDevice.CREATOR);
              break;
            case 8:
              connectionsDevice = (ConnectionsDevice) ParcelReader.readParcelable(parcel, readInt18, ConnectionsDevice.CREATOR);
              break;
            case 9:
              dctDevice = (DctDevice) ParcelReader.readParcelable(parcel, readInt18, DctDevice.CREATOR);
              break;
            // An id outside 1 to 9 is skipped so the remaining fields still decode.
            default:
              ParcelReader.skipField(parcel, readInt18);
              break;
          }
        }
        ParcelReader.checkObjectEnd(parcel, end3);
        // Argument order follows field ids 1 to 9: binder, binder, string, bytes, binder, int,
        // presence device, connections device, DCT device.
        return new AcceptConnectionRequestParams(iBinder20, iBinder21, str6, bArr6, iBinder22, i3, presenceDevice, connectionsDevice, dctDevice);
      default:
        // Reached for every type outside 0 to 19: an int in field 1 becomes the authentication
        // status, and it is 0 when absent.
        end = ParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
          int readInt19 = parcel.readInt();
          if (ParcelReader.getFieldId(readInt19) != 1) {
            ParcelReader.skipField(parcel, readInt19);
          } else {
            i = ParcelReader.readInt(parcel, readInt19);
          }
        }
        ParcelReader.checkObjectEnd(parcel, end);
        return new AuthenticationStatusParams(i);
    }
  }

  @Override
  public final Object[] newArray(int i) {
    // i is the requested array length. Each element type must match what createFromParcel returns
    // for the same type value, so a new type needs a case in both switches.
    switch (this.type) {
      case 0:
        return new OnPeripheralApiEnabledParams[i];
      case 1:
        return new OnPeripheralApiDisabledParams[i];
      case 2:
        return new RegisterConnectionSwitchListenerParams[i];
      case 3:
        return new RegisterPeripheralChangeParams[i];
      case 4:
        return new RenameDeviceParams[i];
      case 5:
        return new RequestPeripheralActiveParams[i];
      case 6:
        return new SassBlockSwitchForUsageParams[i];
      case 7:
        return new SassDeviceAvailableParams[i];
      case 8:
        return new SassOnConnectionStateChangedParams[i];
      case 9:
        return new SetAncModeParams[i];
      case 10:
        return new TriggerFastPairByAccountKeyParams[i];
      case 11:
        return new TriggerFirmwareUpdateCheckParams[i];
      case 12:
        return new TriggerSassForUsageParams[i];
      case 13:
        return new TriggerValidatorConnectionParams[i];
      case 14:
        return new UnblockPairingParams[i];
      case 15:
        return new UnpairDeviceParams[i];
      case 16:
        return new UnregisterConnectionSwitchListenerParams[i];
      case 17:
        return new UnregisterPeripheralChangeParams[i];
      case 18:
        return new UpdateActiveTrackingMethodParams[i];
      case 19:
        return new AcceptConnectionRequestParams[i];
      default:
        return new AuthenticationStatusParams[i];
    }
  }
}
