package com.google.android.gms.nearby.fastpair;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SafeParcelCreator;

/** Payload describing ANC mode change result. */
public final class SetAncModeResult extends AbstractSafeParcelable implements ReflectedParcelable {
  public SetAncModeResult(
      int resultCode) {
    this.resultCode = resultCode;
  }

  /**
   * Codes 6 and 8 have no name; they and RESULT_UNKNOWN print as UNKNOWN.
   */
  public static final int RESULT_UNKNOWN = 0;
  /** Setting ANC is a success. */
  public static final int RESULT_SUCCESS = 1;
  /** Setting ANC failed since new index is the same as the current index. */
  public static final int RESULT_SAME_INDEX = 2;
  /** Setting ANC failed since there is no connection. */
  public static final int RESULT_NO_CONNECTION = 3;
  /** Setting ANC failed since there is no device info. */
  public static final int RESULT_NO_DEVICE_INFO = 4;
  /** Setting ANC failed since the device is updating. */
  public static final int RESULT_UPDATING = 5;
  /** Caught exceptions. */
  public static final int RESULT_EXCEPTION = 7;
  /** Device replied NAK. */
  public static final int RESULT_NAK = 9;
  /** Device not responsed. */
  public static final int RESULT_NO_RESPONSE = 10;

  public static final Parcelable.Creator CREATOR = new SafeParcelCreator(8);
  public final int resultCode;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof SetAncModeResult)) {
      return false;
    }

    SetAncModeResult that = (SetAncModeResult) obj;
    // Only the code takes part in equality, so results with the same code are interchangeable.
    return this.resultCode == that.resultCode;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(resultCode);
  }

  @Override
  public final String toString() {
    // The label is wrapped between the class prefix and a closing brace, for example code 2 gives
    // "SetAncModeResult {resultCode=FAIL_SAME_INDEX}".
    return CommonUtils.surround(toStringResultCode(resultCode), "SetAncModeResult {resultCode=", "}");
  }

  /**
   * Every failure label gets a FAIL_ prefix, and success prints as SUCCESS.
   */
  private String toStringResultCode(int code) {
    switch (code) {
      case RESULT_SUCCESS:
        return "SUCCESS";
      case RESULT_SAME_INDEX:
        return "FAIL_SAME_INDEX";
      case RESULT_NO_CONNECTION:
        return "FAIL_NO_CONNECTION";
      case RESULT_NO_DEVICE_INFO:
        return "FAIL_NO_DEVICE_INFO";
      case RESULT_UPDATING:
        return "FAIL_UPDATING";
      case RESULT_EXCEPTION:
        return "FAIL_EXCEPTION";
      case RESULT_NAK:
        return "FAIL_NAK";
      case RESULT_NO_RESPONSE:
        return "FAIL_NO_RESPONSE";
      default:
        return "UNKNOWN";
    }
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int start = ParcelReader.beginObjectHeader(out);
    // The single field is written under id 1.
    ParcelReader.writeInt(out, 1, resultCode);
    ParcelReader.finishObjectHeader(out, start);
  }
}
