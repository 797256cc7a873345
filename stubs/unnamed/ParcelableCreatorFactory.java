// Stand-in for the Play services creator of the module-install and diagnostics parcels (outside library, not rebuilt here).
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import java.util.List;

/**
 * Creator shared by six parcel types, picked by kind: 15 ModuleAvailabilityResponse, 16
 * ModuleInstallIntentResponse, 17 ModuleInstallResponse, 18 ModuleInstallStatusUpdate, 19
 * ApiFeatureRequest, 20 FavaDiagnosticsEntity. Each reads the fields its type writes.
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        int int1 = 0;
        int int2 = 0;
        int int3 = 0;
        int int5 = 0;
        Long long3 = null;
        Long long4 = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        PendingIntent pendingIntent = null;
        List<Feature> features = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = ParcelReader.getFieldId(header);
            switch (kind) {
                case 15:
                    if (id == 1) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (id == 2) {
                        int2 = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                    break;
                case 16:
                    if (id == 1) {
                        pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                    break;
                case 17:
                    if (id == 1) {
                        int1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                    break;
                case 18:
                    if (id == 1) {
                        int1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        int2 = ParcelReader.readInt(parcel, header);
                    } else if (id == 3) {
                        long3 = ParcelReader.readLongObject(parcel, header);
                    } else if (id == 4) {
                        long4 = ParcelReader.readLongObject(parcel, header);
                    } else if (id == 5) {
                        int5 = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                    break;
                case 19:
                    if (id == 1) {
                        features = ParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                    } else if (id == 2) {
                        flag = ParcelReader.readBoolean(parcel, header);
                    } else if (id == 3) {
                        string3 = ParcelReader.createString(parcel, header);
                    } else if (id == 4) {
                        string4 = ParcelReader.createString(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                    break;
                default:
                    if (id == 1) {
                        int1 = ParcelReader.readInt(parcel, header);
                    } else if (id == 2) {
                        string2 = ParcelReader.createString(parcel, header);
                    } else if (id == 3) {
                        int3 = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 15:
                return new ModuleAvailabilityResponse(flag, int2);
            case 16:
                return new ModuleInstallIntentResponse(pendingIntent);
            case 17:
                return new ModuleInstallResponse(int1, flag);
            case 18:
                return new ModuleInstallStatusUpdate(int1, int2, long3, long4, int5);
            case 19:
                return new ApiFeatureRequest(features, flag, string3, string4);
            default:
                return new FavaDiagnosticsEntity(int1, string2, int3);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 15:
                return new ModuleAvailabilityResponse[size];
            case 16:
                return new ModuleInstallIntentResponse[size];
            case 17:
                return new ModuleInstallResponse[size];
            case 18:
                return new ModuleInstallStatusUpdate[size];
            case 19:
                return new ApiFeatureRequest[size];
            default:
                return new FavaDiagnosticsEntity[size];
        }
    }
}
