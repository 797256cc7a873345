/*
 * Rebuilds one of twenty-one parameter classes from a Parcel, and the typeIndex given at
 * construction fixes which one for the creator's whole life. createFromParcel reads an object
 * header to learn where the object ends, then loops over tagged fields. Each field is dispatched
 * by its id to a typed ParcelReader call, and unknown ids go to skipUnknownField; ensureAtEnd runs
 * before the constructor call. newArray uses the same index-to-class mapping, so both switches
 * must change together whenever a type is added or renumbered. Indices 0 to 19 pick fixed classes,
 * and every other value, negatives included, falls to OnTransferUpdateParams.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.internal.connection.ParcelByteArray;
import com.google.android.gms.nearby.sharing.AppInstallMetadata;
import com.google.android.gms.nearby.sharing.RangingData;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TransferMetadata;
import com.google.android.gms.nearby.sharing.internal.GetDeviceVisibilityParams;
import com.google.android.gms.nearby.sharing.internal.GetDownloadsDirectoryParams;
import com.google.android.gms.nearby.sharing.internal.GetOptInStatusParams;
import com.google.android.gms.nearby.sharing.internal.GetReachablePhoneNumbersParams;
import com.google.android.gms.nearby.sharing.internal.GetShareTargetsParams;
import com.google.android.gms.nearby.sharing.internal.GetTemporaryContactsParams;
import com.google.android.gms.nearby.sharing.internal.GetVisibilityParams;
import com.google.android.gms.nearby.sharing.internal.HasConsentedToContactsUploadParams;
import com.google.android.gms.nearby.sharing.internal.IgnoreConsentParams;
import com.google.android.gms.nearby.sharing.internal.InstallParams;
import com.google.android.gms.nearby.sharing.internal.IsConsentIgnoredParams;
import com.google.android.gms.nearby.sharing.internal.IsEnabledParams;
import com.google.android.gms.nearby.sharing.internal.IsFastInitNotificationEnabledParams;
import com.google.android.gms.nearby.sharing.internal.IsOptedInParams;
import com.google.android.gms.nearby.sharing.internal.OnInstallUpdateParams;
import com.google.android.gms.nearby.sharing.internal.OnShareTargetDiscoveredParams;
import com.google.android.gms.nearby.sharing.internal.OnShareTargetDistanceChangedParams;
import com.google.android.gms.nearby.sharing.internal.OnShareTargetLostParams;
import com.google.android.gms.nearby.sharing.internal.OnShareTargetUpdatedParams;
import com.google.android.gms.nearby.sharing.internal.OnStateUpdateParams;
import com.google.android.gms.nearby.sharing.internal.OnTransferUpdateParams;

public final class ParamsCreator3 implements Parcelable.Creator {
    /**
     * Selects the parcelled class. It is final, so one creator instance only ever reads and
     * allocates that single class.
     */
    private final int typeIndex;

    /**
     * Any int is accepted with no range check, and a value outside 0 to 19 behaves as the default
     * branch in both methods.
     */
    public ParamsCreator3(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    /**
     * In every case, a field missing from the parcel keeps its starting value: null, 0, 0L or
     * false. A field id that appears twice keeps only its last value, because each read overwrites
     * the same local. Fields may arrive in any order, since the id and not the position picks the
     * target.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int typeIndex = this.typeIndex;
        // These locals are shared by several cases and start at their defaults. Each case returns
        // before reaching the next, so no value carries over from one case into another.
        boolean flag = false;
        ShareTarget shareTarget = null;
        Account account = null;
        ShareTarget installTarget = null;
        TransferMetadata transferMetadata = null;
        ParcelByteArray parcelByteArray = null;
        AppInstallMetadata appInstallMetadata = null;
        RangingData rangingData = null;
        ShareTarget transferTarget = null;
        long longValue = 0;
        switch (typeIndex) {
            // GetDownloadsDirectoryParams carries a single binder at field id 1. A parcel without
            // that field yields a params object holding a null binder.
            case 0: {
                // The returned position marks where this object's bytes end. The loop stops there,
                // so data that follows this object in the parcel is left for the caller.
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                // The loop condition is checked before each header, so an object with no fields
                // skips straight to ensureAtEnd.
                while (parcel.dataPosition() < end) {
                    // Each field begins with a header int, and getFieldId takes the field id from
                    // it. The full header is still passed to the read calls.
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        // Ids other than 1 are passed with their header to skipUnknownField, so
                        // fields this reader does not know are ignored rather than read as a
                        // binder.
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                // Runs once, after the loop, to check the read position against end before any
                // object is built.
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetDownloadsDirectoryParams(binder);
            }
            // Same single-binder layout as case 0, built into GetDeviceVisibilityParams instead.
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetDeviceVisibilityParams(binder);
            }
            // Same single-binder layout at field id 1, built into GetOptInStatusParams.
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetOptInStatusParams(binder);
            }
            // Field 1 is the binder and field 2 is an Account rebuilt through Account.CREATOR.
            // Either one may be absent and is then passed as null.
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Account targetAccount = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The id is taken once and then compared against each known value in turn.
                    // Anything unmatched falls through to the skip.
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            targetAccount = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        }
                    } else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the binder first and the account second, matching field
                // ids 1 and 2.
                return new GetReachablePhoneNumbersParams(binder, targetAccount);
            }
            // The ids are reversed compared with case 3: field 1 is an int and field 2 is the
            // binder.
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            binder = ParcelReader.readIBinder(parcel, header);
                        }
                    } else {
                        value = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Example: a parcel holding field 2 as a binder and then field 1 as 5 gives
                // GetShareTargetsParams(5, binder). If field 1 is left out, value stays 0.
                return new GetShareTargetsParams(value, binder);
            }
            // Single binder at field id 1, built into GetTemporaryContactsParams.
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetTemporaryContactsParams(binder);
            }
            // Single binder at field id 1, built into GetVisibilityParams.
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetVisibilityParams(binder);
            }
            // Single binder at field id 1, built into HasConsentedToContactsUploadParams.
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new HasConsentedToContactsUploadParams(binder);
            }
            // Four fields: 1 is an Account, 2 an int, 3 a boolean and 4 the binder. The boolean
            // goes into the shared flag local, which stays false when field 3 is absent.
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                int value = 0;
                Account consentAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    binder = ParcelReader.readIBinder(parcel, header);
                                }
                            } else {
                                flag = ParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            value = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        consentAccount = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow the field ids in order. A parcel carrying only field 3 set to
                // true gives IgnoreConsentParams(null, 0, true, null).
                return new IgnoreConsentParams(consentAccount, value, flag, binder);
            }
            // Field 1 is a ShareTarget, field 2 a long and field 3 the binder. The long uses the
            // shared longValue, so a missing field 2 yields 0L.
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                binder = ParcelReader.readIBinder(parcel, header);
                            }
                        } else {
                            // Only this case writes longValue. It starts at 0 because the
                            // declaration above gives it that value for every case.
                            longValue = ParcelReader.readLong(parcel, header);
                        }
                    } else {
                        shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new InstallParams(shareTarget, longValue, binder);
            }
            // Field 1 is an Account, field 2 an int and field 3 the binder. This case fills the
            // shared account local, and any field not present is passed as null or 0.
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                binder = ParcelReader.readIBinder(parcel, header);
                            }
                        } else {
                            value = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IsConsentIgnoredParams(account, value, binder);
            }
            // Single binder at field id 1, built into IsEnabledParams.
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IsEnabledParams(binder);
            }
            // Single binder at field id 1, built into IsFastInitNotificationEnabledParams.
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IsFastInitNotificationEnabledParams(binder);
            }
            // Single binder at field id 1, built into IsOptedInParams.
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new IsOptedInParams(binder);
            }
            // No binder field here. Field 1 is a ShareTarget and field 2 an AppInstallMetadata;
            // each is made through its own CREATOR and is null when absent.
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            appInstallMetadata = (AppInstallMetadata) ParcelReader.createParcelable(parcel, header, AppInstallMetadata.CREATOR);
                        }
                    } else {
                        installTarget = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnInstallUpdateParams(installTarget, appInstallMetadata);
            }
            // Field 1 is a ShareTarget and nothing else is read. Cases 17 and 18 use the same
            // layout for different classes.
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ShareTarget target = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        target = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnShareTargetDiscoveredParams(target);
            }
            // Field 1 is a ShareTarget, field 2 an int and field 3 a RangingData. The constructor
            // receives them in id order, with null or 0 for any that are absent.
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                rangingData = (RangingData) ParcelReader.createParcelable(parcel, header, RangingData.CREATOR);
                            }
                        } else {
                            value = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        // The shared shareTarget local is written only by this case and case 9,
                        // and each returns before the other could run.
                        shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnShareTargetDistanceChangedParams(shareTarget, value, rangingData);
            }
            // Same ShareTarget-at-id-1 layout as case 15, built into OnShareTargetLostParams.
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ShareTarget target = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        target = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnShareTargetLostParams(target);
            }
            // Same ShareTarget-at-id-1 layout as case 15, built into OnShareTargetUpdatedParams.
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ShareTarget target = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        target = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new OnShareTargetUpdatedParams(target);
            }
            // No field is kept here. Every header goes straight to skipUnknownField, so even field
            // id 1 is passed over.
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor always receives 0, whatever fields the parcel held.
                return new OnStateUpdateParams(0);
            }
            // Reached for any index other than 0 to 19. Field 1 is a ShareTarget, field 2 a
            // TransferMetadata and field 3 a ParcelByteArray; each stays null when absent.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                parcelByteArray = (ParcelByteArray) ParcelReader.createParcelable(parcel, header, ParcelByteArray.CREATOR);
                            }
                        } else {
                            transferMetadata = (TransferMetadata) ParcelReader.createParcelable(parcel, header, TransferMetadata.CREATOR);
                        }
                    } else {
                        transferTarget = (ShareTarget) ParcelReader.createParcelable(parcel, header, ShareTarget.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Example: a parcel holding only field 2 yields OnTransferUpdateParams(null,
                // metadata, null).
                return new OnTransferUpdateParams(transferTarget, transferMetadata, parcelByteArray);
            }
        }
    }

    /**
     * Allocates an array of length i whose element class matches what createFromParcel builds for
     * the same index, with every element starting as null. A negative i throws
     * NegativeArraySizeException, as it does for any Java array creation.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.typeIndex) {
            case 0:
                return new GetDownloadsDirectoryParams[i];
            case 1:
                return new GetDeviceVisibilityParams[i];
            case 2:
                return new GetOptInStatusParams[i];
            case 3:
                return new GetReachablePhoneNumbersParams[i];
            case 4:
                return new GetShareTargetsParams[i];
            case 5:
                return new GetTemporaryContactsParams[i];
            case 6:
                return new GetVisibilityParams[i];
            case 7:
                return new HasConsentedToContactsUploadParams[i];
            case 8:
                return new IgnoreConsentParams[i];
            case 9:
                return new InstallParams[i];
            case 10:
                return new IsConsentIgnoredParams[i];
            case 11:
                return new IsEnabledParams[i];
            case 12:
                return new IsFastInitNotificationEnabledParams[i];
            case 13:
                return new IsOptedInParams[i];
            case 14:
                return new OnInstallUpdateParams[i];
            case 15:
                return new OnShareTargetDiscoveredParams[i];
            case 16:
                return new OnShareTargetDistanceChangedParams[i];
            case 17:
                return new OnShareTargetLostParams[i];
            case 18:
                return new OnShareTargetUpdatedParams[i];
            case 19:
                return new OnStateUpdateParams[i];
            // This default covers every index outside 0 to 19, matching the default branch of
            // createFromParcel so the element class and the parsed class agree.
            default:
                return new OnTransferUpdateParams[i];
        }
    }
}
