/*
 * Bundles a list of API features with a fallback flag, a calling package and a client id, and
 * gives the bundle value semantics. equals and hashCode use the same four fields, so two requests
 * with equal contents also match as HashMap keys or HashSet members. writeToParcel sends the list
 * under id 1, the flag under id 2 and the two strings under ids 3 and 4.
 */
package com.google.android.gms.common.moduleinstall.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.ParcelableCreatorFactory;

public class ApiFeatureRequest extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(19);
    public final List apiFeatures;
    public final String callingPackage;
    public final String clientId;
    public final boolean fallbackAllowed;

    public ApiFeatureRequest(List apiFeatures, boolean fallbackAllowed, String callingPackage, String clientId)
    {
        // Only the list goes through checkNotNull; callingPackage and clientId are stored as given
        // and are not checked here.
        ParcelReader.checkNotNull(apiFeatures);
        this.apiFeatures = apiFeatures;
        this.fallbackAllowed = fallbackAllowed;
        this.callingPackage = callingPackage;
        this.clientId = clientId;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != null)
        {
            // Any other type is rejected, while instanceof still lets a subclass instance compare
            // equal.
            if (!(obj instanceof ApiFeatureRequest))
            {
                return false;
            }
            obj = (ApiFeatureRequest)obj;
            return fallbackAllowed == ((ApiFeatureRequest) (obj)).fallbackAllowed && CommonUtils.equal(apiFeatures, ((ApiFeatureRequest) (obj)).apiFeatures) && CommonUtils.equal(callingPackage, ((ApiFeatureRequest) (obj)).callingPackage) && CommonUtils.equal(clientId, ((ApiFeatureRequest) (obj)).clientId);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same fields that equals compares; the boolean is boxed so that
        // Arrays.hashCode can take it.
        return Arrays.hashCode(new Object[] {
            Boolean.valueOf(fallbackAllowed), apiFeatures, callingPackage, clientId
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        List list = apiFeatures;
        i = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeTypedList(parcel, 1, list, false);
        ParcelReader.writeBoolean(parcel, 2, fallbackAllowed);
        ParcelReader.writeString(parcel, 3, callingPackage, false);
        ParcelReader.writeString(parcel, 4, clientId, false);
        ParcelReader.finishObjectHeader(parcel, i);
    }
}
