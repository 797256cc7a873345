// Stand-in for protobuf contrib-android's ProtoParsers.ParcelableProto (outside library, not rebuilt here).
package com.google.protobuf.contrib.android;

import android.os.Parcelable;

/** Parcelable that carries a proto message as its serialized bytes. */
public interface ProtoParsers$ParcelableProto extends Parcelable {
}
