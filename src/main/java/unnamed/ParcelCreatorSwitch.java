/*
 * Rebuilds one of twenty-one parcelable types from a Parcel, chosen by the index fixed at
 * construction. Indexes 0 to 19 map to fixed types and any other value maps to
 * SetUpDemoAccountRequest; newArray uses the same mapping. Indexes 0 and 2 read plain values in
 * sequence, and indexes 1 and 3 to 6 hand the parcel to the type's own constructor. Indexes 7 to
 * 19 and the default read a header-bounded object whose fields each carry an id, so fields may
 * come in any order and unknown ids are passed over.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.StaggeredGridLayoutManager$SavedState;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.widget.NestedScrollView$SavedState;
import androidx.legacy.app.FragmentTabHost$SavedState;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout$SavedState;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.AuthzenBeginTxData;
import com.google.android.gms.auth.BrowserResolutionCookie;
import com.google.android.gms.auth.GetAccountsRequest;
import com.google.android.gms.auth.GetHubTokenInternalResponse;
import com.google.android.gms.auth.GetHubTokenRequest;
import com.google.android.gms.auth.GetHubTokenResponse;
import com.google.android.gms.auth.HasCapabilitiesRequest;
import com.google.android.gms.auth.NotificationParams;
import com.google.android.gms.auth.ResolutionData;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.account.demoaccount.SetUpDemoAccountRequest;
import com.google.android.gms.auth.firstparty.dataservice.AccountInterruptControls;

import java.util.ArrayList;

// One creator shared by several parcelable types; the index given to the constructor picks the type.
public final class ParcelCreatorSwitch implements Parcelable.Creator {
    /**
     * Selects both the type built in createFromParcel and the array type in newArray; the two
     * switches must stay aligned index for index.
     */
    private final int switching_field;

    /**
     * Any int is accepted; values outside 0 to 19 fall to the default branch in both methods.
     */
    public ParcelCreatorSwitch(int i) {
        this.switching_field = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Declared outside the switch but filled only in case 13, where field 1 carries the token
        // data.
        TokenData tokenData = null;
        Intent intent2;
        switch (this.switching_field) {
            case 0:
                // getClass serves as a null check: a null parcel throws NullPointerException
                // before anything is read.
                parcel.getClass();
                // The result code is read first, then an int flag; a nonzero flag means a
                // serialized Intent follows. Example: ints 7 then 0 give ActivityResult(7, null).
                int readInt = parcel.readInt();
                if (parcel.readInt() != 0) {
                    intent2 = Intent.CREATOR.createFromParcel(parcel);
                } else {
                    intent2 = null;
                }
                return new ActivityResult(readInt, intent2);
            case 1:
                // Cases 1 and 3 to 6 leave all reading to each type's own Parcel constructor.
                return new StaggeredGridLayoutManager$SavedState(parcel);
            case 2:
                parcel.getClass();
                // Reads an IntentSender, then an Intent, then two ints, in that fixed order; each
                // readParcelable uses the class loader of the platform type it expects.
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender is required: a null one throws NullPointerException here, while
                // a null Intent is passed through unchanged.
                readParcelable.getClass();
                // The two trailing ints become the last two constructor arguments in the order
                // they were read.
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 3:
                return new NestedScrollView$SavedState(parcel);
            case 4:
                return new FragmentTabHost$SavedState(parcel);
            case 5:
                return new SwipeRefreshLayout$SavedState(parcel);
            case 6:
                return new ParcelImpl(parcel);
            case 7:
                // The value returned from the header check is the offset where this object ends;
                // the loop below keeps reading fields until the data position reaches it.
                int end = ParcelReader.validateObjectHeader(parcel);
                int i2 = 0;
                long j = 0;
                String str = null;
                int i3 = 0;
                int i4 = 0;
                String str2 = null;
                // If the position already equals end, the loop body never runs and every variable
                // keeps its initial value.
                while (parcel.dataPosition() < end) {
                    // Each field begins with an int header; getFieldId takes the field number from
                    // it, and the same header is passed to every read call.
                    int readInt2 = parcel.readInt();
                    // Fields may arrive in any order; a repeated id overwrites the earlier value,
                    // and a missing id leaves the default of 0 or null.
                    switch (ParcelReader.getFieldId(readInt2)) {
                        case 1:
                            i2 = ParcelReader.readInt(parcel, readInt2);
                            break;
                        case 2:
                            j = ParcelReader.readLong(parcel, readInt2);
                            break;
                        case 3:
                            str = ParcelReader.createString(parcel, readInt2);
                            break;
                        case 4:
                            i3 = ParcelReader.readInt(parcel, readInt2);
                            break;
                        case 5:
                            i4 = ParcelReader.readInt(parcel, readInt2);
                            break;
                        case 6:
                            str2 = ParcelReader.createString(parcel, readInt2);
                            break;
                        default:
                            // Ids outside 1 to 6 go to skipUnknownField instead of failing the
                            // whole decode.
                            ParcelReader.skipUnknownField(parcel, readInt2);
                            break;
                    }
                }
                // Runs with the same end offset once the loop has stopped, before the object is
                // constructed.
                ParcelReader.ensureAtEnd(parcel, end);
                // Constructor arguments follow field ids 1 to 6 in order.
                return new AccountChangeEvent(i2, j, str, i3, i4, str2);
            case 8:
                int end2 = ParcelReader.validateObjectHeader(parcel);
                int i5 = 0;
                int i6 = 0;
                String str3 = null;
                Account account = null;
                while (parcel.dataPosition() < end2) {
                    int readInt3 = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt3);
                    // This nested if chain matches ids like a switch would: 1 and 2 are ints, 3 a
                    // string and 4 an Account built through Account.CREATOR.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    ParcelReader.skipUnknownField(parcel, readInt3);
                                } else {
                                    account = (Account) ParcelReader.createParcelable(parcel, readInt3, Account.CREATOR);
                                }
                            } else {
                                str3 = ParcelReader.createString(parcel, readInt3);
                            }
                        } else {
                            i6 = ParcelReader.readInt(parcel, readInt3);
                        }
                    } else {
                        i5 = ParcelReader.readInt(parcel, readInt3);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end2);
                // Absent fields arrive as 0, 0, null and null.
                return new AccountChangeEventsRequest(i5, i6, str3, account);
            case 9:
                int end3 = ParcelReader.validateObjectHeader(parcel);
                ArrayList accountChangeEventList = null;
                int i7 = 0;
                while (parcel.dataPosition() < end3) {
                    int readInt4 = parcel.readInt();
                    int fieldId2 = ParcelReader.getFieldId(readInt4);
                    if (fieldId2 != 1) {
                        if (fieldId2 != 2) {
                            ParcelReader.skipUnknownField(parcel, readInt4);
                        } else {
                            // Field 2 is a list of AccountChangeEvent entries, each decoded
                            // through that type's CREATOR.
                            accountChangeEventList = ParcelReader.createTypedList(parcel, readInt4, AccountChangeEvent.CREATOR);
                        }
                    } else {
                        i7 = ParcelReader.readInt(parcel, readInt4);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end3);
                // An absent list stays null rather than becoming empty.
                return new AccountChangeEventsResponse(i7, accountChangeEventList);
            case 10:
                int end4 = ParcelReader.validateObjectHeader(parcel);
                int i8 = 0;
                int i9 = 0;
                byte[] bArr = null;
                while (parcel.dataPosition() < end4) {
                    int readInt5 = parcel.readInt();
                    int fieldId3 = ParcelReader.getFieldId(readInt5);
                    if (fieldId3 != 1) {
                        if (fieldId3 != 2) {
                            if (fieldId3 != 3) {
                                ParcelReader.skipUnknownField(parcel, readInt5);
                            } else {
                                // Field 3 is a byte array; without it the array argument is null.
                                bArr = ParcelReader.createByteArray(parcel, readInt5);
                            }
                        } else {
                            i9 = ParcelReader.readInt(parcel, readInt5);
                        }
                    } else {
                        i8 = ParcelReader.readInt(parcel, readInt5);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end4);
                return new AuthzenBeginTxData(i8, i9, bArr);
            case 11:
                int end5 = ParcelReader.validateObjectHeader(parcel);
                String str4 = null;
                String str5 = null;
                String str6 = null;
                // Unlike the other cases, two defaults here are not zero or null: field 4 defaults
                // to "/" and field 5 to -1 when absent.
                String str7 = "/";
                long j2 = -1;
                boolean z = false;
                boolean z2 = false;
                while (parcel.dataPosition() < end5) {
                    int readInt6 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt6)) {
                        case 1:
                            str4 = ParcelReader.createString(parcel, readInt6);
                            break;
                        case 2:
                            str5 = ParcelReader.createString(parcel, readInt6);
                            break;
                        case 3:
                            str6 = ParcelReader.createString(parcel, readInt6);
                            break;
                        case 4:
                            str7 = ParcelReader.createString(parcel, readInt6);
                            break;
                        case 5:
                            j2 = ParcelReader.readLong(parcel, readInt6);
                            break;
                        case 6:
                            z = ParcelReader.readBoolean(parcel, readInt6);
                            break;
                        case 7:
                            z2 = ParcelReader.readBoolean(parcel, readInt6);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt6);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end5);
                // Example: a parcel carrying only fields 1 and 2 yields those two strings, then
                // null, "/", -1, false and false.
                return new BrowserResolutionCookie(str4, str5, str6, str7, j2, z, z2);
            case 12:
                int end6 = ParcelReader.validateObjectHeader(parcel);
                // Field 1 is a string and field 2 a string array; the constructor takes the string
                // first.
                String[] strArr = null;
                String str8 = null;
                while (parcel.dataPosition() < end6) {
                    int readInt7 = parcel.readInt();
                    int fieldId4 = ParcelReader.getFieldId(readInt7);
                    if (fieldId4 != 1) {
                        if (fieldId4 != 2) {
                            ParcelReader.skipUnknownField(parcel, readInt7);
                        } else {
                            strArr = ParcelReader.createStringArray(parcel, readInt7);
                        }
                    } else {
                        str8 = ParcelReader.createString(parcel, readInt7);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end6);
                return new GetAccountsRequest(str8, strArr);
            case 13:
                int end7 = ParcelReader.validateObjectHeader(parcel);
                String str9 = null;
                Intent intent3 = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end7) {
                    int readInt8 = parcel.readInt();
                    int fieldId5 = ParcelReader.getFieldId(readInt8);
                    if (fieldId5 != 1) {
                        if (fieldId5 != 2) {
                            if (fieldId5 != 3) {
                                if (fieldId5 != 4) {
                                    ParcelReader.skipUnknownField(parcel, readInt8);
                                } else {
                                    pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, readInt8, PendingIntent.CREATOR);
                                }
                            } else {
                                intent3 = (Intent) ParcelReader.createParcelable(parcel, readInt8, Intent.CREATOR);
                            }
                        } else {
                            str9 = ParcelReader.createString(parcel, readInt8);
                        }
                    } else {
                        // Field 1 fills the tokenData declared before the switch; fields 2 to 4
                        // are a string, an Intent and a PendingIntent.
                        tokenData = (TokenData) ParcelReader.createParcelable(parcel, readInt8, TokenData.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end7);
                // Each of the four fields may be missing and is then passed as null.
                return new GetHubTokenInternalResponse(tokenData, str9, intent3, pendingIntent);
            case 14:
                int end8 = ParcelReader.validateObjectHeader(parcel);
                String str10 = null;
                String str11 = null;
                String str12 = null;
                // Three strings in fields 1 to 3 and an int in field 4, all passed in field order.
                int i10 = 0;
                while (parcel.dataPosition() < end8) {
                    int readInt9 = parcel.readInt();
                    int fieldId6 = ParcelReader.getFieldId(readInt9);
                    if (fieldId6 != 1) {
                        if (fieldId6 != 2) {
                            if (fieldId6 != 3) {
                                if (fieldId6 != 4) {
                                    ParcelReader.skipUnknownField(parcel, readInt9);
                                } else {
                                    i10 = ParcelReader.readInt(parcel, readInt9);
                                }
                            } else {
                                str12 = ParcelReader.createString(parcel, readInt9);
                            }
                        } else {
                            str11 = ParcelReader.createString(parcel, readInt9);
                        }
                    } else {
                        str10 = ParcelReader.createString(parcel, readInt9);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end8);
                return new GetHubTokenRequest(str10, str11, str12, i10);
            case 15:
                int end9 = ParcelReader.validateObjectHeader(parcel);
                TokenData tokenData2 = null;
                while (parcel.dataPosition() < end9) {
                    int readInt10 = parcel.readInt();
                    // Only field 1 is read; every other id in the object is skipped.
                    if (ParcelReader.getFieldId(readInt10) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt10);
                    } else {
                        tokenData2 = (TokenData) ParcelReader.createParcelable(parcel, readInt10, TokenData.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end9);
                // A parcel with no field 1 still produces a response, holding null token data.
                return new GetHubTokenResponse(tokenData2);
            case 16:
                int end10 = ParcelReader.validateObjectHeader(parcel);
                Account account2 = null;
                String[] strArr2 = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end10) {
                    int readInt11 = parcel.readInt();
                    int fieldId7 = ParcelReader.getFieldId(readInt11);
                    if (fieldId7 != 1) {
                        if (fieldId7 != 2) {
                            if (fieldId7 != 3) {
                                ParcelReader.skipUnknownField(parcel, readInt11);
                            } else {
                                // Field 3 is a Bundle; fields 1 and 2 are an Account and a string
                                // array.
                                bundle = ParcelReader.createBundle(parcel, readInt11);
                            }
                        } else {
                            strArr2 = ParcelReader.createStringArray(parcel, readInt11);
                        }
                    } else {
                        account2 = (Account) ParcelReader.createParcelable(parcel, readInt11, Account.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end10);
                return new HasCapabilitiesRequest(account2, strArr2, bundle);
            case 17:
                int end11 = ParcelReader.validateObjectHeader(parcel);
                String str13 = null;
                String str14 = null;
                boolean z3 = false;
                while (parcel.dataPosition() < end11) {
                    int readInt12 = parcel.readInt();
                    int fieldId8 = ParcelReader.getFieldId(readInt12);
                    if (fieldId8 != 1) {
                        if (fieldId8 != 2) {
                            if (fieldId8 != 3) {
                                ParcelReader.skipUnknownField(parcel, readInt12);
                            } else {
                                // An absent boolean stays false.
                                z3 = ParcelReader.readBoolean(parcel, readInt12);
                            }
                        } else {
                            str14 = ParcelReader.createString(parcel, readInt12);
                        }
                    } else {
                        str13 = ParcelReader.createString(parcel, readInt12);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end11);
                return new NotificationParams(str13, str14, z3);
            case 18:
                int end12 = ParcelReader.validateObjectHeader(parcel);
                boolean z4 = false;
                int i11 = 0;
                int i12 = 0;
                String str15 = null;
                String str16 = null;
                // Eight fields mix ints, strings, a typed array of BrowserResolutionCookie and two
                // nested parcelables, each nested value built through its own type's CREATOR.
                BrowserResolutionCookie[] browserResolutionCookieArr2 = null;
                NotificationParams notificationParams = null;
                AccountInterruptControls accountInterruptControls = null;
                while (parcel.dataPosition() < end12) {
                    int readInt13 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt13)) {
                        case 1:
                            i11 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case 2:
                            str15 = ParcelReader.createString(parcel, readInt13);
                            break;
                        case 3:
                            i12 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case 4:
                            str16 = ParcelReader.createString(parcel, readInt13);
                            break;
                        case 5:
                            browserResolutionCookieArr2 = (BrowserResolutionCookie[]) ParcelReader.createTypedArray(parcel, readInt13, BrowserResolutionCookie.CREATOR);
                            break;
                        case 6:
                            z4 = ParcelReader.readBoolean(parcel, readInt13);
                            break;
                        case 7:
                            notificationParams = (NotificationParams) ParcelReader.createParcelable(parcel, readInt13, NotificationParams.CREATOR);
                            break;
                        case 8:
                            accountInterruptControls = (AccountInterruptControls) ParcelReader.createParcelable(parcel, readInt13, AccountInterruptControls.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt13);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end12);
                // Arguments follow field ids 1 to 8 in order.
                return new ResolutionData(i11, str15, i12, str16, browserResolutionCookieArr2, z4, notificationParams, accountInterruptControls);
            case 19:
                int end13 = ParcelReader.validateObjectHeader(parcel);
                int i13 = 0;
                String str17 = null;
                // Field 3 is read as a boxed Long, so an absent field passes null rather than 0.
                Long l = null;
                boolean z5 = false;
                boolean z6 = false;
                ArrayList arrayList = null;
                String str18 = null;
                while (parcel.dataPosition() < end13) {
                    int readInt14 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt14)) {
                        case 1:
                            i13 = ParcelReader.readInt(parcel, readInt14);
                            break;
                        case 2:
                            str17 = ParcelReader.createString(parcel, readInt14);
                            break;
                        case 3:
                            l = ParcelReader.readLongObject(parcel, readInt14);
                            break;
                        case 4:
                            z5 = ParcelReader.readBoolean(parcel, readInt14);
                            break;
                        case 5:
                            z6 = ParcelReader.readBoolean(parcel, readInt14);
                            break;
                        case 6:
                            // Field 6 is a list of strings and is null when absent.
                            arrayList = ParcelReader.createStringList(parcel, readInt14);
                            break;
                        case 7:
                            str18 = ParcelReader.createString(parcel, readInt14);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt14);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end13);
                // Arguments follow field ids 1 to 7 in order.
                return new TokenData(i13, str17, l, z5, z6, arrayList, str18);
            default:
                // Any index outside 0 to 19 lands here: every field is skipped whatever its id,
                // and the result is always SetUpDemoAccountRequest(0).
                int end14 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end14) {
                    // The loop still walks to end, so the data position finishes past this object
                    // even though nothing is kept.
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end14);
                return new SetUpDemoAccountRequest(0);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.switching_field) {
            case 0:
                return new ActivityResult[i];
            case 1:
                return new StaggeredGridLayoutManager$SavedState[i];
            case 2:
                return new IntentSenderRequest[i];
            case 3:
                return new NestedScrollView$SavedState[i];
            case 4:
                return new FragmentTabHost$SavedState[i];
            case 5:
                return new SwipeRefreshLayout$SavedState[i];
            case 6:
                return new ParcelImpl[i];
            case 7:
                return new AccountChangeEvent[i];
            case 8:
                return new AccountChangeEventsRequest[i];
            case 9:
                return new AccountChangeEventsResponse[i];
            case 10:
                return new AuthzenBeginTxData[i];
            case 11:
                return new BrowserResolutionCookie[i];
            case 12:
                return new GetAccountsRequest[i];
            case 13:
                return new GetHubTokenInternalResponse[i];
            case 14:
                return new GetHubTokenRequest[i];
            case 15:
                return new GetHubTokenResponse[i];
            case 16:
                return new HasCapabilitiesRequest[i];
            case 17:
                return new NotificationParams[i];
            case 18:
                return new ResolutionData[i];
            case 19:
                return new TokenData[i];
            default:
                // Matches the default branch of createFromParcel for indexes outside 0 to 19.
                return new SetUpDemoAccountRequest[i];
        }
    }
}
