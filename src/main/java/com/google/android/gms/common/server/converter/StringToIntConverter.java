/*
 * Keeps a two-way mapping between strings and ints: a HashMap maps string to int, and a
 * SparseArray maps int to string. The list constructor fills both from Entry objects.
 * writeToParcel turns the HashMap back into a fresh Entry list under id 2, so the SparseArray
 * itself is never written.
 */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

public final class StringToIntConverter extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(0);
    public final SparseArray intToStringArray;
    public final HashMap stringToIntMap;
    final int version;

    public StringToIntConverter()
    {
        version = 1;
        stringToIntMap = new HashMap();
        intToStringArray = new SparseArray();
    }

    public StringToIntConverter(int i, ArrayList arraylist)
    {
        version = i;
        stringToIntMap = new HashMap();
        intToStringArray = new SparseArray();
        // i is reused for the list size once the version has been stored.
        i = arraylist.size();
        for (int j = 0; j < i; j++)
        {
            StringToIntConverter$Entry entry = (StringToIntConverter$Entry)arraylist.get(j);
            String key = entry.key;
            int value = entry.value;
            // A repeated key or value overwrites the earlier one in that direction only: the
            // entries ("a",1) and ("b",1) give a→1 and b→1 but leave only 1→"b".
            stringToIntMap.put(key, Integer.valueOf(value));
            intToStringArray.put(value, key);
        }

    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        i = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = stringToIntMap;
        String s;
        // The entries follow HashMap iteration order, not the order in which they were first
        // given.
        for (Iterator iterator = hashmap.keySet().iterator(); iterator.hasNext(); arraylist.add(new StringToIntConverter$Entry(s, ((Integer)hashmap.get(s)).intValue())))
        {
            s = (String)iterator.next();
        }

        ParcelReader.writeTypedList(parcel, 2, arraylist, false);
        ParcelReader.finishObjectHeader(parcel, i);
    }
}
