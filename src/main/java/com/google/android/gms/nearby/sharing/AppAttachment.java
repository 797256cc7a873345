/*
 * Describes an app shared as an attachment: its name, total size, file paths and names, per-file
 * sizes, an extras Bundle, an id, a package name and a sensitivity flag, written to a Parcel as
 * fields 1 to 9. Equality and hashing use only appName, size, id, packageName, paths and
 * fileNames, so extras, fileSizes and isSensitive never affect whether two attachments match.
 * toString reports every field except extras.
 */
package com.google.android.gms.nearby.sharing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

public final class AppAttachment extends Attachment {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(12);
    public final String appName;
    public final long size;
    public final String[] paths;
    public final Bundle extras;
    public final long id;
    public final String[] fileNames;
    public final long[] fileSizes;
    public final String packageName;
    public final boolean isSensitive;

    public AppAttachment(String appName, long size, String[] paths, Bundle extras, long id, String[] fileNames, long[] fileSizes, String packageName, boolean isSensitive) {
        this.appName = appName;
        this.size = size;
        this.paths = paths;
        this.extras = extras;
        this.id = id;
        this.fileNames = fileNames;
        this.fileSizes = fileSizes;
        this.packageName = packageName;
        this.isSensitive = isSensitive;
    }

    @Override
    public final boolean equals(Object o) {
        // There is no identity shortcut: a null argument fails the instanceof test and returns
        // false, while comparing an instance with itself walks every field.
        if (o instanceof AppAttachment) {
            AppAttachment attachment = (AppAttachment) o;
            if (CommonUtils.equal(this.appName, attachment.appName) && CommonUtils.equal(this.size, attachment.size) && CommonUtils.equal(this.id, attachment.id) && CommonUtils.equal(this.packageName, attachment.packageName) && Arrays.equals(this.paths, attachment.paths) && Arrays.equals(this.fileNames, attachment.fileNames)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays are folded in as their content hashes so the result tracks the content comparison
        // in equals; null arrays contribute 0.
        return Arrays.hashCode(new Object[]{this.appName, Long.valueOf(this.size), Long.valueOf(this.id), this.packageName, Integer.valueOf(Arrays.hashCode(this.paths)), Integer.valueOf(Arrays.hashCode(this.fileNames))});
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        // Arrays.toString prints array contents, or null for a null array, instead of the array's
        // identity string.
        return String.format(locale, "AppAttachment<id: %s, appName: %s, size: %s, paths: %s, fileNames: %s, fileSizes: %s, packageName: %s, isSensitive: %s>", Long.valueOf(this.id), this.appName, Long.valueOf(this.size), Arrays.toString(this.paths), Arrays.toString(this.fileNames), Arrays.toString(this.fileSizes), this.packageName, Boolean.valueOf(this.isSensitive));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String str = this.appName;
        int start = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, str, false);
        ParcelReader.writeLong(dest, 2, this.size);
        ParcelReader.writeStringArray(dest, 3, this.paths);
        ParcelReader.writeBundle(dest, 4, this.extras);
        ParcelReader.writeLong(dest, 5, this.id);
        ParcelReader.writeStringArray(dest, 6, this.fileNames);
        long[] jArr = this.fileSizes;
        // Field 7 is only written when the sizes are present.
        if (jArr != null) {
            // The returned position marks the start of field 7's variable-length data and is
            // closed by the finishHeader call after the raw long array is written.
            int len = ParcelReader.beginVariableData(dest, 7);
            dest.writeLongArray(jArr);
            ParcelReader.finishHeader(dest, len);
        }
        ParcelReader.writeString(dest, 8, this.packageName, false);
        ParcelReader.writeBoolean(dest, 9, this.isSensitive);
        // Closing the object must stay last so it covers the optional field 7 as well as fields 8
        // and 9.
        ParcelReader.finishHeader(dest, start);
    }
}
