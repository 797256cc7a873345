/*
 * Carries usage-reporting opt-in settings: a mode, a notification flag, a list of integer types, a
 * scope, an account name and an opt-in flag. Values are fixed at construction and written to a
 * parcel as fields 2 to 7, which the shared creator reads back.
 */
package com.google.android.gms.usagereporting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.UsageReportingCreator;
import unnamed.ParcelReader;

public class UsageReportingOptInOptions extends AbstractSafeParcelable {
    public final int optInMode;
    public final boolean notificationsEnabled;
    public final List<Integer> optInTypes;
    public final int scope;
    public final String accountNameValue;
    public final boolean optedIn;

    public UsageReportingOptInOptions(int optInMode, boolean notificationsEnabled, List<Integer> optInTypes, int scope, String accountNameValue, boolean optedIn) {
        super();
        // optInTypes is always a fresh list owned by this object; a null argument leaves it empty,
        // and the elements of a non-null argument are copied in.
        this.optInTypes = new ArrayList<Integer>();
        this.optInMode = optInMode;
        this.notificationsEnabled = notificationsEnabled;
        if(optInTypes != null) {
            this.optInTypes.addAll(optInTypes);
        }
        this.scope = scope;
        this.accountNameValue = accountNameValue;
        this.optedIn = optedIn;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        flags = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeInt(dest, 2, this.optInMode);
        ParcelReader.writeBoolean(dest, 3, this.notificationsEnabled);
        // The list is handed over directly here, whereas the consent classes pass a new copy of
        // their lists.
        ParcelReader.writeIntegerList(dest, 4, this.optInTypes);
        ParcelReader.writeInt(dest, 5, this.scope);
        // The account name is written as field 6 and may be null when no name was given.
        ParcelReader.writeString(dest, 6, this.accountNameValue, false);
        ParcelReader.writeBoolean(dest, 7, this.optedIn);
        ParcelReader.finishObjectHeader(dest, flags);
    }

    public static final Parcelable.Creator CREATOR;
    static {
        CREATOR = new UsageReportingCreator(20);
    }
}
