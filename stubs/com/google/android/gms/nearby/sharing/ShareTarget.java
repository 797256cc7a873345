// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.ShareTarget (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.internal.connection.ParcelByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.ShareTargetCreator;

/**
 * Nearby Share target: a remote device with its attachments. ShareTargetCreator reads and writes
 * the 29 fields, by the short field names and the attachment-list accessors.
 */
public class ShareTarget extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ShareTargetCreator();
    public final long a_2;
    public final String b;
    public final Uri c;
    public final int d;
    public final Bundle e;
    private final ArrayList<TextAttachment> textAttachments;
    private final ArrayList<FileAttachment> fileAttachments;
    private final ArrayList<WifiCredentialsAttachment> wifiCredentialsAttachments;
    public final boolean f;
    public final String g;
    public final boolean h;
    public final String i;
    public final PendingIntent j;
    public final boolean k;
    public final String l;
    private final ArrayList<AppAttachment> appAttachments;
    public final int m;
    public final boolean n;
    private final ArrayList<StreamAttachment> streamAttachments;
    public final int o;
    public final String p;
    public final boolean q;
    public final int r;
    public final ParcelByteArray s;
    public final int t;
    public final List u;
    public final boolean v;
    public final ArrayList<FolderAttachment> w;
    public final boolean x;

    public ShareTarget(long a_2, String b, Uri c, int d, Bundle e, ArrayList<TextAttachment> textAttachments, ArrayList<FileAttachment> fileAttachments, ArrayList<WifiCredentialsAttachment> wifiCredentialsAttachments, boolean f, String g, boolean h, String i, PendingIntent j, boolean k, String l, ArrayList<AppAttachment> appAttachments, int m, boolean n, ArrayList<StreamAttachment> streamAttachments, int o, String p, boolean q, int r, ParcelByteArray s, int t, List u, boolean v, ArrayList<FolderAttachment> w, boolean x) {
        this.a_2 = a_2;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.textAttachments = textAttachments;
        this.fileAttachments = fileAttachments;
        this.wifiCredentialsAttachments = wifiCredentialsAttachments;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.appAttachments = appAttachments;
        this.m = m;
        this.n = n;
        this.streamAttachments = streamAttachments;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }

    /** App attachments (field 16); an absent list reads as empty. */
    public final List<AppAttachment> b() {
        return this.appAttachments == null ? new ArrayList<AppAttachment>() : this.appAttachments;
    }

    /** File attachments (field 7). */
    public final List<FileAttachment> d() {
        return this.fileAttachments == null ? new ArrayList<FileAttachment>() : this.fileAttachments;
    }

    /** Stream attachments (field 19). */
    public final List<StreamAttachment> e() {
        return this.streamAttachments == null ? new ArrayList<StreamAttachment>() : this.streamAttachments;
    }

    /** Text attachments (field 6). */
    public final List<TextAttachment> f() {
        return this.textAttachments == null ? new ArrayList<TextAttachment>() : this.textAttachments;
    }

    /** Wi-Fi credentials attachments (field 8). */
    public final List<WifiCredentialsAttachment> g() {
        return this.wifiCredentialsAttachments == null ? new ArrayList<WifiCredentialsAttachment>() : this.wifiCredentialsAttachments;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShareTarget)) {
            return false;
        }
        ShareTarget other = (ShareTarget) o;
        return this.a_2 == other.a_2 &&
                Objects.equals(this.b, other.b) &&
                Objects.equals(this.c, other.c) &&
                this.d == other.d &&
                Objects.equals(this.e, other.e) &&
                Objects.equals(this.textAttachments, other.textAttachments) &&
                Objects.equals(this.fileAttachments, other.fileAttachments) &&
                Objects.equals(this.wifiCredentialsAttachments, other.wifiCredentialsAttachments) &&
                this.f == other.f &&
                Objects.equals(this.g, other.g) &&
                this.h == other.h &&
                Objects.equals(this.i, other.i) &&
                Objects.equals(this.j, other.j) &&
                this.k == other.k &&
                Objects.equals(this.l, other.l) &&
                Objects.equals(this.appAttachments, other.appAttachments) &&
                this.m == other.m &&
                this.n == other.n &&
                Objects.equals(this.streamAttachments, other.streamAttachments) &&
                this.o == other.o &&
                Objects.equals(this.p, other.p) &&
                this.q == other.q &&
                this.r == other.r &&
                Objects.equals(this.s, other.s) &&
                this.t == other.t &&
                Objects.equals(this.u, other.u) &&
                this.v == other.v &&
                Objects.equals(this.w, other.w) &&
                this.x == other.x;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.a_2, this.b, this.c, this.d, this.e, this.textAttachments, this.fileAttachments, this.wifiCredentialsAttachments, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.appAttachments, this.m, this.n, this.streamAttachments, this.o, this.p, this.q, this.r, this.s, this.t, this.u, this.v, this.w, this.x});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ShareTargetCreator.writeToParcel(this, parcel, flags);
    }
}
