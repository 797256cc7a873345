/*
 * Parcelable record of a DCT device, holding an endpoint id, a raw list of data elements, a model
 * and a manufacturer. equals compares all four fields, while hashCode uses the list alone.
 * writeToParcel emits the fields under ids 1 through 4 in declaration order.
 */
package com.google.android.gms.nearby.connection.v3.dct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SafeParcelCreator;

/** Parcelable description of a DCT device. */
public class DctDevice extends AbstractSafeParcelable {

  public final String endpointId;

  /**
   * This is a raw List, so element types are not checked. List equality and hashing rely on each
   * element's own equals and hashCode.
   */
  public final List deviceDataElements;

  public final String deviceModel;

  public final String manufacturer;

  public DctDevice(String endpointId,
  List deviceDataElements, String deviceModel,
  String manufacturer) {
    this.endpointId = endpointId;
    this.deviceDataElements = deviceDataElements;
    this.deviceModel = deviceModel;
    this.manufacturer = manufacturer;
  }

  public static final Parcelable.Creator CREATOR = new SafeParcelCreator(0);

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof DctDevice)) {
      return false;
    }
    DctDevice dctDevice = (DctDevice) other;
    return CommonUtils.areEqual(this.endpointId, dctDevice.endpointId) &&
        CommonUtils.areEqual(this.deviceDataElements, dctDevice.deviceDataElements) &&
        CommonUtils.areEqual(this.deviceModel, dctDevice.deviceModel) &&
        CommonUtils.areEqual(this.manufacturer, dctDevice.manufacturer);
  }

  @Override
  public final int hashCode() {
    // Only the data elements feed the hash. Two devices with equal lists but different ids, models
    // or manufacturers therefore get the same hash.
    return Arrays.hashCode(new Object[]{this.deviceDataElements});
  }

  @Override
  public final String toString() {
    // This call formats with the default locale, and any null field prints as the text null.
    return String.format("DctDevice:<endpointId: %s, deviceDataElements: %s, deviceModel: %s, manufacturer: %s>",
            this.endpointId, this.deviceDataElements, this.deviceModel, this.manufacturer);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int j = ParcelReader.beginObjectHeader(parcel);
    ParcelReader.writeString(parcel, 1, this.endpointId, false);
    ParcelReader.writeList(parcel, 2, this.deviceDataElements, false);
    ParcelReader.writeString(parcel, 3, this.deviceModel, false);
    ParcelReader.writeString(parcel, 4, this.manufacturer, false);
    ParcelReader.finishObjectHeader(parcel, j);
  }
}
