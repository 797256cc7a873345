/*
 * Bundles a list of per-account consent entries with two flags into a parcelable value. The
 * constructor turns a null list into an empty one and otherwise copies it, so accountConsents is
 * never null and is not shared with the caller. Equality and hashing look only at the account list
 * and reportingEnabled. writeToParcel writes the list and both flags as fields 1 to 3.
 */
package com.google.android.gms.usagereporting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.UsageReportingCreator;
import unnamed.ParcelReader;

public class ConsentInformation extends AbstractSafeParcelable {
    private final List<ConsentInformation$AccountConsentInformation> accountConsents;
    public final boolean reportingEnabled;
    public final boolean ancillaryConsent;

    public ConsentInformation(List<ConsentInformation$AccountConsentInformation> list, boolean reportingEnabled, boolean ancillaryConsent) {
        super();
        List<ConsentInformation$AccountConsentInformation> value;
        if(list == null) {
            value = new ArrayList<ConsentInformation$AccountConsentInformation>(0);
        }
        else {
            value = new ArrayList<ConsentInformation$AccountConsentInformation>(list);
        }
        this.accountConsents = value;
        this.reportingEnabled = reportingEnabled;
        this.ancillaryConsent = ancillaryConsent;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if(object == this) {
            result = true;
        }
        else if(!(object instanceof ConsentInformation)) {
            result = false;
        }
        else {
            // ancillaryConsent is not compared, so two objects that differ only in it are equal;
            // hashCode below uses the same two fields, which keeps it consistent with equals.
            result = CommonUtils.equal(this.accountConsents, ((ConsentInformation)object).accountConsents) && CommonUtils.equal(this.reportingEnabled, ((ConsentInformation)object).reportingEnabled);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.accountConsents, Boolean.valueOf(this.reportingEnabled)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        flags = ParcelReader.beginObjectHeader(dest);
        // A copy of the account list goes out as field 1, then the two flags as fields 2 and 3;
        // these numbers must match what the creator reads back.
        ParcelReader.writeTypedList(dest, 1, new ArrayList<ConsentInformation$AccountConsentInformation>(this.accountConsents), false);
        ParcelReader.writeBoolean(dest, 2, this.reportingEnabled);
        ParcelReader.writeBoolean(dest, 3, this.ancillaryConsent);
        ParcelReader.finishObjectHeader(dest, flags);
    }

    public static final Parcelable.Creator CREATOR;
    static {
        new ConsentInformation((List)null, false, false);
        CREATOR = new UsageReportingCreator(17);
    }
}
