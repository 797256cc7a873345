/*
 * Carries a protocol buffer message through an Android Parcel, holding its serialized bytes, the
 * message object, or both. Bytes are produced from the message on the first write and cached in a,
 * so later writes reuse them.
 */
package com.google.protobuf.contrib.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import unnamed.CodedOutput;
import unnamed.ProtoMessage;
import unnamed.Preconditions;
import unnamed.ProtoCreator;

public final class ProtoParsers$InternalDontUse implements ProtoParsers$ParcelableProto {
  public static final Parcelable.Creator CREATOR;
  public volatile byte[] a;
  public volatile ProtoMessage b;

  public ProtoParsers$InternalDontUse(byte[] bytes, ProtoMessage message) {
    // At least one of the two must be present, which lets writeToParcel rely on b whenever a is
    // null.
    Preconditions.checkArgument(bytes != null || message != null, "Must have a message or bytes");
    this.a = bytes;
    this.b = message;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  static {
    CREATOR = new ProtoCreator(10);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    byte[] bytes;
    if (this.a == null) {
      bytes = new byte[this.b.getSerializedSize()];
      try {
        this.b.writeTo(CodedOutput.newInstance(bytes));
        this.a = bytes;
      } catch (IOException e) {
        throw new AssertionError(e);
      }
    }
    // The length goes out as a separate int ahead of the array.
    parcel.writeInt(this.a.length);
    parcel.writeByteArray(this.a);
  }
}
