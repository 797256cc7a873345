/*
 * Maps class names to field maps, where each field map takes a field name to a
 * FastJsonResponse$Field, and carries a package name. The list constructor turns Entry and
 * FieldMapPair lists into this nested HashMap, then links each Field back to this dictionary.
 * writeToParcel does the reverse and turns each class's map into an Entry. Apart from the version
 * and the package name, the nested map is therefore the only state that gets written.
 * getFieldMapping and toString read the same map.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

public class FieldMappingDictionary extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(4);
    private final HashMap fieldMappings;
    public final String packageName;
    final int version;

    public FieldMappingDictionary(int i, ArrayList arraylist, String packageName)
    {
        version = i;
        HashMap hashmap = new HashMap();
        // i is reused as the loop index once the version has been stored.
        int j = arraylist.size();
        i = 0;
        while (i < j) 
        {
            FieldMappingDictionary$Entry entry = (FieldMappingDictionary$Entry)arraylist.get(i);
            String key = entry.key;
            HashMap hashmap1 = new HashMap();
            ArrayList arraylist1 = entry.fieldMapPairs;
            // Each entry needs a non-null pair list; an Entry built from a null map arrives here
            // with null.
            ParcelReader.checkNotNull(arraylist1);
            int k = arraylist1.size();
            for (int l = 0; l < k; l++)
            {
                FieldMappingDictionary$FieldMapPair fieldmappair = (FieldMappingDictionary$FieldMapPair)entry.fieldMapPairs.get(l);
                // A repeated field name within one entry keeps the last field. A repeated class
                // key across entries replaces the whole earlier map at the put below.
                hashmap1.put(fieldmappair.fieldName, fieldmappair.field);
            }

            hashmap.put(key, hashmap1);
            i++;
        }
        fieldMappings = hashmap;
        // packageName goes through checkNotNull, unlike the class-name keys taken from the
        // entries.
        ParcelReader.checkNotNull(packageName);
        this.packageName = packageName;
        // Point every field back to the dictionary that owns it.
        for (Iterator iterator = fieldMappings.keySet().iterator(); iterator.hasNext();)
        {
            String className = (String)iterator.next();
            Map map = (Map)fieldMappings.get(className);
            Iterator fieldIterator = map.keySet().iterator();
            while (fieldIterator.hasNext())
            {
                ((FastJsonResponse$Field)map.get((String)fieldIterator.next())).mappingDictionary = this;
            }
        }
    }

    public final Map getFieldMapping(String s)
    {
        // Returns null for a class name that has no entry, since HashMap.get returns null for a
        // missing key.
        return (Map)fieldMappings.get(s);
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        for (Iterator iterator = fieldMappings.keySet().iterator(); iterator.hasNext();)
        {
            String s = (String)iterator.next();
            stringbuilder.append(s);
            stringbuilder.append(":\n");
            Map map = (Map)fieldMappings.get(s);
            Iterator fieldIterator = map.keySet().iterator();
            while (fieldIterator.hasNext()) 
            {
                String fieldName = (String)fieldIterator.next();
                // Output looks like "A:\n  x: " followed by the field's string. No newline follows
                // a field value, so the next field or class name runs straight on after it.
                stringbuilder.append("  ").append(fieldName).append(": ");
                stringbuilder.append(map.get(fieldName));
            }
        }

        return stringbuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        i = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = fieldMappings;
        String s;
        // Each class's field map becomes an Entry through the Map constructor, which gives the
        // list-of-entries shape that the list constructor takes.
        for (Iterator iterator = hashmap.keySet().iterator(); iterator.hasNext(); arraylist.add(new FieldMappingDictionary$Entry(s, (Map)hashmap.get(s))))
        {
            s = (String)iterator.next();
        }

        ParcelReader.writeTypedList(parcel, 2, arraylist, false);
        ParcelReader.writeString(parcel, 3, packageName, false);
        ParcelReader.finishObjectHeader(parcel, i);
    }
}
