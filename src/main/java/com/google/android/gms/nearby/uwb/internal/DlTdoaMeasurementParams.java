/*
 * Holds one measurement record as a safe-parcelable value: session, channel, preamble and slot
 * settings, start and end times, two float offsets, two timestamps, a status and two raw byte
 * arrays. The constructor stores each argument as given. equals and hashCode both cover all
 * fourteen fields. writeToParcel emits the fields in constructor order as field ids 1 through 14.
 */
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator5;
import unnamed.ParcelReader;

public final class DlTdoaMeasurementParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(11);
   /**
    * All fields are public and mutable, so values can change after construction, and equals and
    * hashCode change with them.
    */
   public long anchorTimestamp;
   public int channel;
   public long endTime;
   public float frequencyOffset;
   public byte[] measurementData;
   public int preambleIndex;
   public byte[] rangingData;
   public int sessionId;
   public int slotCount;
   public int slotDuration;
   public long startTime;
   public int status;
   public long tagTimestamp;
   public float timeOffset;

   /**
    * The byte arrays are stored by reference, so later changes the caller makes to those arrays
    * show up in this object.
    */
   public DlTdoaMeasurementParams(int sessionId, int channel, int preambleIndex, int slotDuration, int slotCount, long startTime, long endTime, float timeOffset, float frequencyOffset, long anchorTimestamp, long tagTimestamp, int status, byte[] rangingData, byte[] measurementData) {
      this.sessionId = sessionId;
      this.channel = channel;
      this.preambleIndex = preambleIndex;
      this.slotDuration = slotDuration;
      this.slotCount = slotCount;
      this.startTime = startTime;
      this.endTime = endTime;
      this.timeOffset = timeOffset;
      this.frequencyOffset = frequencyOffset;
      this.anchorTimestamp = anchorTimestamp;
      this.tagTimestamp = tagTimestamp;
      this.status = status;
      this.rangingData = rangingData;
      this.measurementData = measurementData;
   }

   private DlTdoaMeasurementParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof DlTdoaMeasurementParams) {
            DlTdoaMeasurementParams other = (DlTdoaMeasurementParams)o;
            // The two byte arrays are compared by content with Arrays.equals, so records built
            // from separate arrays holding the same bytes are equal, and two null arrays also
            // match.
            if(CommonUtils.areEqual(this.sessionId, other.sessionId) && CommonUtils.areEqual(this.channel, other.channel) && CommonUtils.areEqual(this.preambleIndex, other.preambleIndex) && CommonUtils.areEqual(this.slotDuration, other.slotDuration) && CommonUtils.areEqual(this.slotCount, other.slotCount) && CommonUtils.areEqual(this.startTime, other.startTime) && CommonUtils.areEqual(this.endTime, other.endTime) && CommonUtils.areEqual(this.timeOffset, other.timeOffset) && CommonUtils.areEqual(this.frequencyOffset, other.frequencyOffset) && CommonUtils.areEqual(this.anchorTimestamp, other.anchorTimestamp) && CommonUtils.areEqual(this.tagTimestamp, other.tagTimestamp) && CommonUtils.areEqual(this.status, other.status) && Arrays.equals(this.rangingData, other.rangingData) && Arrays.equals(this.measurementData, other.measurementData)) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Each array is reduced to its content hash so this matches the content comparison in
      // equals; two distinct arrays both holding {1, 2} give the same value here.
      return Arrays.hashCode(new Object[]{Integer.valueOf(this.sessionId), Integer.valueOf(this.channel), Integer.valueOf(this.preambleIndex), Integer.valueOf(this.slotDuration), Integer.valueOf(this.slotCount), Long.valueOf(this.startTime), Long.valueOf(this.endTime), Float.valueOf(this.timeOffset), Float.valueOf(this.frequencyOffset), Long.valueOf(this.anchorTimestamp), Long.valueOf(this.tagTimestamp), Integer.valueOf(this.status), Integer.valueOf(Arrays.hashCode(this.rangingData)), Integer.valueOf(Arrays.hashCode(this.measurementData))});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginHeader's position is closed by finishHeader only after field 14, so any added field
      // must be written before that call.
      int headerPosition = ParcelReader.beginHeader(parcel);
      // Field ids follow the constructor's parameter order from 1 to 14; renumbering one changes
      // where that value sits in the parcel.
      ParcelReader.writeInt(parcel, 1, this.sessionId);
      ParcelReader.writeInt(parcel, 2, this.channel);
      ParcelReader.writeInt(parcel, 3, this.preambleIndex);
      ParcelReader.writeInt(parcel, 4, this.slotDuration);
      ParcelReader.writeInt(parcel, 5, this.slotCount);
      ParcelReader.writeLong(parcel, 6, this.startTime);
      ParcelReader.writeLong(parcel, 7, this.endTime);
      ParcelReader.writeFloat(parcel, 8, this.timeOffset);
      ParcelReader.writeFloat(parcel, 9, this.frequencyOffset);
      ParcelReader.writeLong(parcel, 10, this.anchorTimestamp);
      ParcelReader.writeLong(parcel, 11, this.tagTimestamp);
      ParcelReader.writeInt(parcel, 12, this.status);
      // The two arrays are written last, as ids 13 and 14, after all the fixed-size numeric
      // fields.
      ParcelReader.writeByteArray(parcel, 13, this.rangingData, false);
      ParcelReader.writeByteArray(parcel, 14, this.measurementData, false);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
