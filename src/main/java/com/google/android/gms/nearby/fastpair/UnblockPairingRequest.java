/*
 * Immutable request to unblock a pairing half-sheet, holding a request type and a model name.
 * Equality and hashing use both fields, and toString renders the type by name. writeToParcel
 * writes the type and then the name.
 */
package com.google.android.gms.nearby.fastpair;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SafeParcelCreator;

/** Payload describing unblock pairing request. */
public final class UnblockPairingRequest extends AbstractSafeParcelable implements ReflectedParcelable {
  public UnblockPairingRequest(
      int requestType,
      String modelName) {
    this.requestType = requestType;
    this.modelName = modelName;
  }

  public static final Parcelable.Creator CREATOR =
      new SafeParcelCreator(9);

  /** Unblock the half-sheet by model name. */
  public static final int REQUEST_BY_MODEL_NAME = 0;

  /** How the half-sheet should be unblocked. */
  public final int requestType;

  /** Model name of the device to unblock. */
  public final String modelName;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof UnblockPairingRequest)) {
      return false;
    }

    UnblockPairingRequest that = (UnblockPairingRequest) obj;
    // The type is compared first as a primitive, and the model name check treats two nulls as
    // equal.
    return this.requestType == that.requestType && Objects.equals(modelName, that.modelName);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(requestType, modelName);
  }

  @Override
  public final String toString() {
    String requestTypeStr;
    // Only REQUEST_BY_MODEL_NAME (0) has a label. Any other type, such as 1, makes toString throw
    // IllegalArgumentException with the id in its message instead of returning text. Logging or
    // string concatenation of such a request therefore fails.
    switch (requestType) {
      case REQUEST_BY_MODEL_NAME:
        requestTypeStr = "UNBLOCK_BY_MODEL_NAME";
        break;
      default:
        throw new IllegalArgumentException(CommonUtils.prefixInt(requestType, "Unknown RequestType id: "));
    }
    return "UnblockPairingRequest {requestType="
        + requestTypeStr
        + ", modelName="
        + modelName
        + "}";
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The start position is returned to finishObjectHeader after both fields are written.
    int start = ParcelReader.beginObjectHeader(out);
    ParcelReader.writeInt(out, 1, requestType);
    ParcelReader.writeString(out, 2, modelName, false);
    ParcelReader.finishObjectHeader(out, start);
  }
}
