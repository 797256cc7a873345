/*
 * Immutable result of an unblock pairing request, carrying a success flag and a fail reason code.
 * Equality and hashing use both fields, and toString labels the reason. writeToParcel writes the
 * flag and then the reason.
 */
package com.google.android.gms.nearby.fastpair;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.SafeParcelCreator;

/** Payload describing unblock pairing result. */
public final class UnblockPairingResult extends AbstractSafeParcelable implements ReflectedParcelable {
  public UnblockPairingResult(
      boolean isSuccess,
      int unblockFailReason) {
    this.isSuccess = isSuccess;
    this.unblockFailReason = unblockFailReason;
  }

  public static final Parcelable.Creator CREATOR =
      new SafeParcelCreator(10);

  /** Unblock failed because all half sheets are blocked. */
  public static final int ALL_HALF_SHEET_BLOCKED = 1;

  /** Whether the request is success. */
  public final boolean isSuccess;
  /** Fail reason of this request. */
  public final int unblockFailReason;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof UnblockPairingResult)) {
      return false;
    }

    UnblockPairingResult that = (UnblockPairingResult) obj;
    // Both the flag and the reason must match, so two results with the same reason but different
    // success flags are not equal.
    return this.isSuccess == that.isSuccess
        && this.unblockFailReason == that.unblockFailReason;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(isSuccess, unblockFailReason);
  }

  @Override
  public final String toString() {
    String toString;
    // Only ALL_HALF_SHEET_BLOCKED (1) gets its own label, and any other reason, such as 0, prints
    // as UNKNOWN. Unlike UnblockPairingRequest.toString, no value makes this method throw.
    switch (unblockFailReason) {
      case ALL_HALF_SHEET_BLOCKED:
        toString = "ALL_HALF_SHEET_BLOCKED";
        break;
      default:
        toString = "UNKNOWN";
    }
    return "UnblockPairingResult {isSuccess="
        + isSuccess
        + ", unblockFailReason="
        + toString
        + "}";
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The boolean goes under id 1 and the reason under id 2, between the header begin and finish
    // calls.
    int start = ParcelReader.beginObjectHeader(out);
    ParcelReader.writeBoolean(out, 1, isSuccess);
    ParcelReader.writeInt(out, 2, unblockFailReason);
    ParcelReader.finishObjectHeader(out, start);
  }
}
