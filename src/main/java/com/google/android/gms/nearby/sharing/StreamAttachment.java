/*
 * Holds the description, id, extras, local stream descriptors and messenger of a streamed
 * attachment, and writes them into a Parcel as numbered fields 1 to 8. writeToParcel drops any
 * descriptor whose file is no longer valid, so that field goes out as null. Equality and hashing
 * use only description, package name and id. sendMessage is a static helper that sends a bare what
 * code to a Messenger.
 */
package com.google.android.gms.nearby.sharing;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

public final class StreamAttachment extends Attachment {
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(6);
    public final String description;
    public final long id;
    public final Bundle extras;
    private final ParcelFileDescriptor localRead;
    private final ParcelFileDescriptor localWrite;
    public final Messenger messengerBinder;
    public final String packageName;
    public final String attributedAppName;

    public StreamAttachment(String description, long id, Bundle extras, ParcelFileDescriptor localRead,
            ParcelFileDescriptor localWrite, Messenger messengerBinder, String packageName,
            String attributedAppName) {

        this.description = description;
        this.id = id;
        this.extras = extras;
        this.localRead = localRead;
        this.localWrite = localWrite;
        this.messengerBinder = messengerBinder;
        this.packageName = packageName;
        this.attributedAppName = attributedAppName;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int ctrlPositions;
        String description = this.description;

        // The returned position is passed to finishHeader once all eight fields are written, so
        // every field write must stay between these two calls.
        ctrlPositions = ParcelReader.beginHeader(out);
        ParcelReader.writeString(out, 1, description, false);
        ParcelReader.writeLong(out, 2, id);
        ParcelReader.writeBundle(out, 3, extras);
        // A null or closed descriptor becomes null here, so field 4 is written as null rather than
        // as an unusable descriptor; field 5 below gets the same check.
        ParcelFileDescriptor localRead = StreamAttachment.validDescriptor(this.localRead);
        // A valid descriptor is wrapped together with this attachment before being written.
        ParcelReader.writeParcelable(out, 4, (localRead != null ? new LocalReadDescriptor(this, localRead) : null), flags, false);
        ParcelFileDescriptor localWrite = StreamAttachment.validDescriptor(this.localWrite);
        ParcelReader.writeParcelable(out, 5, (localWrite != null ? new LocalWriteDescriptor(this, localWrite) : null), flags, false);
        ParcelReader.writeParcelable(out, 6, messengerBinder, flags, false);
        ParcelReader.writeString(out, 7, packageName, false);
        ParcelReader.writeString(out, 8, attributedAppName, false);

        ParcelReader.finishHeader(out, ctrlPositions);
    }

    // Returns the descriptor only if it is non-null and still refers to a valid file.
    private static final ParcelFileDescriptor validDescriptor(ParcelFileDescriptor descriptor) {
        return descriptor != null && descriptor.getFileDescriptor().valid() ? descriptor : null;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof StreamAttachment)) {
            return false;
        } else {
            StreamAttachment attachment = (StreamAttachment) o;
            // Extras, descriptors, messenger and attributedAppName are ignored, so attachments
            // that differ only in those compare equal, which matches hashCode below.
            return CommonUtils.equal(this.description, attachment.description) &&
                    CommonUtils.equal(this.packageName, attachment.packageName) &&
                    CommonUtils.equal(this.id, attachment.id);
        }
    }

    @Override
    public final int hashCode() {
        // The long id is boxed to a Long so it hashes by value next to the two strings, and a null
        // string contributes 0.
        return Arrays.hashCode(new Object[] {this.description, this.packageName, this.id});
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "StreamAttachment<description: %s, id: %s," +
                               "extras: %s, localRead: %s, localWrite: %s, messengerBinder: %s," +
                               " packageName: %s, attributedAppName: %s>",
                this.description, this.id, this.extras, this.localRead, this.localWrite,
                this.messengerBinder != null ? this.messengerBinder.getBinder() : null,
                this.packageName, this.attributedAppName);
    }

    public static void sendMessage(Messenger messenger, int what) {
        Message message = Message.obtain();
        try {
            message.what = what;
            // A null messenger sends nothing, and a RemoteException from a dead receiver is
            // swallowed, so callers get no sign that delivery failed.
            if(null != messenger) messenger.send(message);
        } catch (RemoteException ignored) { }
    }
}
