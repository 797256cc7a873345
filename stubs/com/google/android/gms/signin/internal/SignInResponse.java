// Stand-in for the Play services sign-in response (outside library, not rebuilt here).
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

/** Answer of a sign-in: its connection result (b) and the resolve-account response (c). */
public final class SignInResponse {
    public final ConnectionResult b;
    public final ResolveAccountResponse c;

    public SignInResponse(ConnectionResult b, ResolveAccountResponse c) {
        this.b = b;
        this.c = c;
    }
}
