/*
 * Carries the full result of a token request in one parcel object with tagged fields: account,
 * token, error and resolution details, plus several nested parcelables. The constructor reconciles
 * two legacy inputs with their newer forms: the account-name string with Account, and the token
 * string with TokenData. It does this through setAccount and setTokenData, which keep each pair in
 * step. The no-argument constructor gives version 12 with an empty list and an empty extras
 * bundle. Most fields are package-private and non-final, so they can be assigned after
 * construction and before writeToParcel runs.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.auth.AuthzenBeginTxData;
import com.google.android.gms.auth.ResolutionData;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelReader;
import unnamed.TokenResponseCreator;

public class TokenResponse extends AbstractSafeParcelable implements ReflectedParcelable {

    public static final Parcelable.Creator CREATOR = new TokenResponseCreator();
    /**
     * items is final and never null. The full constructor swaps a null argument for an empty list,
     * and the no-argument constructor creates one.
     */
    final List items;
    final int versionCode;
    /**
     * This empty Bundle survives only with the no-argument constructor. The full constructor
     * replaces it with its bundle argument, which may be null.
     */
    Bundle extras = new Bundle();
    Account account;
    @Deprecated
    String accountName;
    String idToken;
    String tokenType;
    String scope;
    String service;
    String callerPackage;
    @Deprecated
    String tokenValue;
    boolean recoverable;
    boolean allowRetry;
    boolean isLocked;
    String idpUrl;
    CaptchaChallenge captchaChallenge;
    PostSignInData postSignInData;
    boolean hasResolution;
    TokenData tokenData;
    String loginHint;
    String sessionState;
    boolean tokenCached;
    int errorCode;
    String errorDescription;
    String pageUrl;
    ResolutionData resolutionData;
    AuthzenBeginTxData authzenTxData;
    boolean authzenRequired;
    String authzenTxId;
    Bundle resultExtras;
    String sessionId;

    public TokenResponse(int versionCode, String accountName, String idToken, String tokenValue, String
            tokenType, String scope, String service, String callerPackage, String idpUrl, boolean
            recoverable, boolean allowRetry, boolean isLocked, boolean hasResolution, CaptchaChallenge
            captchaChallenge, List items, String loginHint, String sessionState, boolean tokenCached, int
            errorCode, PostSignInData postSignInData, Account account, String errorDescription, TokenData
            tokenData, Bundle bundle, String pageUrl, ResolutionData resolutionData,
            AuthzenBeginTxData authzenTxData, boolean authzenRequired, String authzenTxId, Bundle
            resultExtras, String sessionId) {
        this.versionCode = versionCode;
        this.idToken = idToken;
        this.tokenValue = tokenValue;
        this.tokenType = tokenType;
        this.scope = scope;
        this.service = service;
        this.callerPackage = callerPackage;
        this.idpUrl = idpUrl;
        this.recoverable = recoverable;
        this.allowRetry = allowRetry;
        this.isLocked = isLocked;
        this.hasResolution = hasResolution;
        this.captchaChallenge = captchaChallenge;
        if (items == null) {
            items = new ArrayList();
        }
        this.items = items;
        this.loginHint = loginHint;
        this.sessionState = sessionState;
        this.tokenCached = tokenCached;
        this.errorCode = errorCode;
        this.postSignInData = postSignInData;
        this.errorDescription = errorDescription;
        this.extras = bundle;
        this.pageUrl = pageUrl;
        this.resolutionData = resolutionData;
        this.authzenTxData = authzenTxData;
        this.authzenRequired = authzenRequired;
        this.authzenTxId = authzenTxId;
        this.resultExtras = resultExtras;
        this.sessionId = sessionId;
        // The legacy account name is only used when no account is given
        if (account != null) {
            // setAccount also overwrites accountName with account.name, so an accountName argument
            // that differs is dropped.
            setAccount(account);
        } else if (TextUtils.isEmpty(accountName)) {
            // With no account and an empty or null name, both fields stay null.
            this.accountName = null;
            this.account = null;
        } else {
            // A name such as "user1" alone yields Account("user1", "com.google"), and accountName
            // becomes "user1".
            setAccount(new Account(accountName, "com.google"));
        }
        // The legacy token string is wrapped into token data when none is given
        if (tokenValue != null && tokenData == null) {
            TokenData tokenData2;
            // A non-empty string such as "abc" is wrapped as new TokenData(1, "abc", null, false,
            // false, null, null). An empty string yields no TokenData, so setTokenData then sets
            // tokenValue to null rather than "".
            if (!TextUtils.isEmpty(tokenValue)) {
                tokenData2 = new TokenData(1, tokenValue, null, false, false, null, null);
            } else {
                tokenData2 = null;
            }
            this.setTokenData(tokenData2);
            // The return skips the final setTokenData call, which would otherwise reset the token
            // to the null tokenData argument.
            return;
        }
        // This runs when tokenData is given or tokenValue is null. A given tokenData replaces the
        // tokenValue argument with its own b field.
        this.setTokenData(tokenData);
    }

    public TokenResponse() {
        // Besides version 12, items gets an empty list and extras keeps its empty Bundle. Every
        // other field stays null, false or zero.
        this.versionCode = 12;
        this.items = new ArrayList();
    }

    /**
     * Keeps account and the deprecated accountName in step by reading account.name.
     */
    public final void setAccount(final Account account) {
        this.account = account;
        this.accountName = account.name;
    }

    /**
     * Keeps tokenData and the deprecated tokenValue in step: tokenValue takes the b field of the
     * given data, or null when the data is null.
     */
    public final void setTokenData(final TokenData tokenData) {
        if (tokenData != null) {
            this.tokenValue = tokenData.b;
        } else {
            this.tokenValue = null;
        }
        this.tokenData = tokenData;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelReader.beginObject(parcel);
        // Calls run in ascending tag order. Tags 18 and 23 to 25 are not written.
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.accountName, false);
        ParcelReader.writeString(parcel, 3, this.idToken, false);
        ParcelReader.writeString(parcel, 4, this.tokenValue, false);
        ParcelReader.writeString(parcel, 5, this.tokenType, false);
        ParcelReader.writeString(parcel, 6, this.scope, false);
        ParcelReader.writeString(parcel, 7, this.service, false);
        ParcelReader.writeString(parcel, 8, this.callerPackage, false);
        ParcelReader.writeString(parcel, 9, this.idpUrl, false);
        ParcelReader.writeBoolean(parcel, 10, this.recoverable);
        ParcelReader.writeBoolean(parcel, 11, this.allowRetry);
        ParcelReader.writeBoolean(parcel, 12, this.isLocked);
        ParcelReader.writeBoolean(parcel, 13, this.hasResolution);
        ParcelReader.writeParcelable(parcel, 14, this.captchaChallenge, flags, false);
        ParcelReader.writeList(parcel, 15, this.items, false);
        ParcelReader.writeString(parcel, 16, this.loginHint, false);
        ParcelReader.writeString(parcel, 17, this.sessionState, false);
        ParcelReader.writeBoolean(parcel, 19, this.tokenCached);
        ParcelReader.writeInt(parcel, 20, this.errorCode);
        ParcelReader.writeParcelable(parcel, 21, this.postSignInData, flags, false);
        ParcelReader.writeParcelable(parcel, 22, this.account, flags, false);
        ParcelReader.writeString(parcel, 26, this.errorDescription, false);
        ParcelReader.writeParcelable(parcel, 27, this.tokenData, flags, false);
        ParcelReader.writeBundle(parcel, 28, this.extras);
        ParcelReader.writeString(parcel, 29, this.pageUrl, false);
        ParcelReader.writeParcelable(parcel, 30, this.resolutionData, flags, false);
        ParcelReader.writeParcelable(parcel, 31, this.authzenTxData, flags, false);
        ParcelReader.writeBoolean(parcel, 32, this.authzenRequired);
        ParcelReader.writeString(parcel, 33, this.authzenTxId, false);
        ParcelReader.writeBundle(parcel, 34, this.resultExtras);
        ParcelReader.writeString(parcel, 35, this.sessionId, false);
        ParcelReader.endObject(parcel, start);
    }
}
