/*
 * Groups the field mappings of one class name as a key plus a list of FieldMapPair items, so they
 * can be written to a Parcel. FieldMappingDictionary builds one Entry per class from its nested
 * map in writeToParcel. Its list constructor reads key and fieldMapPairs back into a map.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

public class FieldMappingDictionary$Entry extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(5);
    final ArrayList fieldMapPairs;
    final String key;
    final int version;

    public FieldMappingDictionary$Entry(int version, String key, ArrayList fieldMapPairs)
    {
        this.version = version;
        this.key = key;
        this.fieldMapPairs = fieldMapPairs;
    }

    /**
     * This is the form used when a dictionary is written: each map key becomes a FieldMapPair
     * holding that name and its FastJsonResponse$Field, in HashMap iteration order.
     */
    public FieldMappingDictionary$Entry(String key, Map map)
    {
        version = 1;
        this.key = key;
        ArrayList arraylist;
        if (map == null)
        {
            // A null map gives a null list, which FieldMappingDictionary's list constructor passes
            // to checkNotNull when it reads the entry back.
            arraylist = null;
        } else
        {
            arraylist = new ArrayList();
            FieldMappingDictionary$FieldMapPair fieldmappair;
            for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); arraylist.add(fieldmappair))
            {
                String fieldName = (String)iterator.next();
                fieldmappair = new FieldMappingDictionary$FieldMapPair(fieldName, (FastJsonResponse$Field)map.get(fieldName));
            }

        }
        fieldMapPairs = arraylist;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        i = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeString(parcel, 2, key, false);
        ParcelReader.writeTypedList(parcel, 3, fieldMapPairs, false);
        ParcelReader.finishObjectHeader(parcel, i);
    }
}
