/*
 * Immutable request naming a Bluetooth device address and the active noise cancellation mode to
 * apply to it. Equality and hashing cover both fields. toString maps the mode to a readable label
 * through a switch, and writeToParcel sends the address and then the mode.
 */
package com.google.android.gms.nearby.fastpair;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.BluetoothAddressUtils;
import unnamed.ParcelReader;
import unnamed.SafeParcelCreator;

/** Payload describing ANC mode change. */
public final class SetAncModeRequest extends AbstractSafeParcelable implements ReflectedParcelable {
  public SetAncModeRequest(
      String address,
      int ancMode) {
    this.address = address;
    this.ancMode = ancMode;
  }

  /**
   * This value has no case in toStringAncMode, so it prints as UNKNOWN through the default branch.
   */
  public static final int ANC_UNKNOWN = -1;

  /** ANC (active noise cancellation) mode. */
  public static final int ANC_OFF = 2;
  public static final int ANC_ON = 4;
  public static final int ANC_TRANSPARENCY = 0;
  public static final int ANC_ADAPTIVE = 1;

  public static final Parcelable.Creator CREATOR = new SafeParcelCreator(7);

  /** The address of the bluetooth device to change ANC mode against. */
  public final String address;
  /** New ANC mode to set the device. */
  public final int ancMode;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof SetAncModeRequest)) {
      return false;
    }

    SetAncModeRequest that = (SetAncModeRequest) obj;
    // Objects.equals allows both addresses to be null and still compare as equal.
    return this.ancMode == that.ancMode && Objects.equals(address, that.address);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(address, ancMode);
  }

  @Override
  public final String toString() {
    return "SetAncModeRequest {address="
        + BluetoothAddressUtils.formatDeviceAddress(address)
        + ", ancMode="
        + toStringAncMode(ancMode)
        + "}";
  }

  private String toStringAncMode(int mode) {
    // Mode values outside the four listed constants, such as 3 or -1, fall through to the default
    // branch and print UNKNOWN.
    switch (mode) {
      case ANC_OFF:
        return "ANC_OFF";
      case ANC_ON:
        return "ANC_ON";
      case ANC_TRANSPARENCY:
        return "TRANSPARENCY";
      case ANC_ADAPTIVE:
        return "ADAPTIVE";
      default:
        return "UNKNOWN";
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int start = ParcelReader.beginObjectHeader(out);
    // On the wire the address goes under id 1 and the mode under id 2, enclosed by the header
    // begin and finish calls.
    ParcelReader.writeString(out, 1, address, false);
    ParcelReader.writeInt(out, 2, ancMode);
    ParcelReader.finishObjectHeader(out, start);
  }
}
