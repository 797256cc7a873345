/*
 * Gives FastJsonResponse subclasses value equality and a hash built from the fields that
 * getFieldMappings lists. equals and hashCode walk the same field collection and look only at
 * fields for which isFieldSet is true. describeContents always returns 0, and both transact hooks
 * do nothing.
 */
package com.google.android.gms.common.server.response;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Iterator;

import unnamed.CommonUtils;
import unnamed.FastJsonResponse;
import unnamed.ParcelReader;

public abstract class FastSafeParcelableJsonResponse extends FastJsonResponse
    implements SafeParcelable
{
    public FastSafeParcelableJsonResponse()
    {
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        // The check uses getClass().isInstance, so obj must be of this object's runtime class or a
        // subclass of it.
        if (!getClass().isInstance(obj))
        {
            return false;
        }
        obj = (FastJsonResponse)obj;
        Iterator iterator = getFieldMappings().values().iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            FastJsonResponse$Field field = (FastJsonResponse$Field)iterator.next();
            // A field counts as different when it is set on one side only, or when it is set on
            // both sides with values that CommonUtils.equal rejects.
            if (isFieldSet(field))
            {
                if (!((FastJsonResponse) (obj)).isFieldSet(field) || !CommonUtils.equal(getFieldValue(field), ((FastJsonResponse) (obj)).getFieldValue(field)))
                {
                    return false;
                }
            } else
            if (((FastJsonResponse) (obj)).isFieldSet(field))
            {
                return false;
            }
        } while (true);
        return true;
    }

    @Override
    public final int hashCode()
    {
        Iterator iterator = getFieldMappings().values().iterator();
        int i = 0;
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            FastJsonResponse$Field field = (FastJsonResponse$Field)iterator.next();
            if (isFieldSet(field))
            {
                Object obj = getFieldValue(field);
                ParcelReader.checkNotNull(obj);
                // Set-field hashes are folded from 0 with multiplier 31: two set fields hashing to
                // 3 and 5, in that iteration order, give 3 and then 3*31+5 = 98. Unset fields add
                // nothing.
                i = i * 31 + obj.hashCode();
            }
        } while (true);
        return i;
    }

    @Override
    public void onPostTransact()
    {
    }

    @Override
    public void onPreTransact()
    {
    }
}
