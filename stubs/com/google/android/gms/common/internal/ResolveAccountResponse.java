// Stand-in for Play services' ResolveAccountResponse (outside library, not rebuilt here).
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/** Result of resolving the account for sign-in: the connection result and the account accessor binder. */
public final class ResolveAccountResponse {
    private final IBinder accountAccessor;
    /** Outcome of resolving the account. */
    public final ConnectionResult c;

    public ResolveAccountResponse(IBinder accountAccessor, ConnectionResult result) {
        this.accountAccessor = accountAccessor;
        this.c = result;
    }

    /** The account accessor, or null when none was given. */
    public IBinder a() {
        // This stub gives the raw binder, where Play services wraps it as an IAccountAccessor.
        return accountAccessor;
    }
}
