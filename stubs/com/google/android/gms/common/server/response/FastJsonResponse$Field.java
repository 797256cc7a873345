// Stand-in for Play services' FastJsonResponse.Field (outside library, not rebuilt here).
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.server.converter.ConverterWrapper;

import unnamed.ParcelReader;

/** Describes one field of a JSON response: its name, in/out types, parcel field id and optional converter. */
public class FastJsonResponse$Field extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int typeIn = 0;
            boolean typeInArray = false;
            int typeOut = 0;
            boolean typeOutArray = false;
            String outputFieldName = null;
            int safeParcelFieldId = 0;
            String concreteTypeName = null;
            ConverterWrapper converter = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 2:
                        typeIn = ParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        typeInArray = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 4:
                        typeOut = ParcelReader.readInt(parcel, header);
                        break;
                    case 5:
                        typeOutArray = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 6:
                        outputFieldName = ParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        safeParcelFieldId = ParcelReader.readInt(parcel, header);
                        break;
                    case 8:
                        concreteTypeName = ParcelReader.createString(parcel, header);
                        break;
                    case 9:
                        converter = ParcelReader.createParcelable(parcel, header, ConverterWrapper.CREATOR);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new FastJsonResponse$Field(typeIn, typeInArray, typeOut, typeOutArray, outputFieldName,
                    safeParcelFieldId, concreteTypeName, converter);
        }

        @Override
        public Object[] newArray(int size) {
            return new FastJsonResponse$Field[size];
        }
    };

    public final int typeIn;
    public final boolean typeInArray;
    public final int typeOut;
    public final boolean typeOutArray;
    public final String outputFieldName;
    public final int safeParcelFieldId;
    public final String concreteTypeName;
    public final ConverterWrapper converter;
    /** The dictionary that holds this field, set by the dictionary. */
    public FieldMappingDictionary mappingDictionary;

    public FastJsonResponse$Field(int typeIn, boolean typeInArray, int typeOut, boolean typeOutArray,
            String outputFieldName, int safeParcelFieldId, String concreteTypeName, ConverterWrapper converter) {
        this.typeIn = typeIn;
        this.typeInArray = typeInArray;
        this.typeOut = typeOut;
        this.typeOutArray = typeOutArray;
        this.outputFieldName = outputFieldName;
        this.safeParcelFieldId = safeParcelFieldId;
        this.concreteTypeName = concreteTypeName;
        this.converter = converter;
    }

    @Override
    public String toString() {
        return "Field{" + outputFieldName + ", typeIn=" + typeIn + ", typeOut=" + typeOut
                + ", safeParcelFieldId=" + safeParcelFieldId + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        // Field id 1 is not written here, and CREATOR skips it when reading. The Play services
        // Field keeps its version code under that id.
        ParcelReader.writeInt(parcel, 2, typeIn);
        ParcelReader.writeBoolean(parcel, 3, typeInArray);
        ParcelReader.writeInt(parcel, 4, typeOut);
        ParcelReader.writeBoolean(parcel, 5, typeOutArray);
        ParcelReader.writeString(parcel, 6, outputFieldName, false);
        ParcelReader.writeInt(parcel, 7, safeParcelFieldId);
        ParcelReader.writeString(parcel, 8, concreteTypeName, false);
        ParcelReader.writeParcelable(parcel, 9, converter, flags, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
