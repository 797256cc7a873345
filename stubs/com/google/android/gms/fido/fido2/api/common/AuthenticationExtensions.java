// Stand-in for the Play services parcelable AuthenticationExtensions (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

/**
 * The WebAuthn extension inputs of a request; each one may be absent.
 */
public final class AuthenticationExtensions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(19);
    public final FidoAppIdExtension fidoAppIdExtension;
    public final CableAuthenticationExtension cableAuthenticationExtension;
    public final UserVerificationMethodExtension userVerificationMethodExtension;
    public final GoogleMultiAssertionExtension googleMultiAssertionExtension;
    public final GoogleSessionIdExtension googleSessionIdExtension;
    public final GoogleSilentVerificationExtension googleSilentVerificationExtension;
    public final DevicePublicKeyExtension devicePublicKeyExtension;
    public final GoogleTunnelServerIdExtension googleTunnelServerIdExtension;
    public final GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension;
    public final PrfExtension prfExtension;
    public final SimpleTransactionAuthorizationExtension simpleTransactionAuthorizationExtension;
    public final HmacSecretExtension hmacSecretExtension;
    public final PaymentExtension paymentExtension;

    public AuthenticationExtensions(FidoAppIdExtension fidoAppIdExtension, CableAuthenticationExtension cableAuthenticationExtension, UserVerificationMethodExtension userVerificationMethodExtension, GoogleMultiAssertionExtension googleMultiAssertionExtension, GoogleSessionIdExtension googleSessionIdExtension, GoogleSilentVerificationExtension googleSilentVerificationExtension, DevicePublicKeyExtension devicePublicKeyExtension, GoogleTunnelServerIdExtension googleTunnelServerIdExtension, GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension, PrfExtension prfExtension, SimpleTransactionAuthorizationExtension simpleTransactionAuthorizationExtension, HmacSecretExtension hmacSecretExtension, PaymentExtension paymentExtension) {
        this.fidoAppIdExtension = fidoAppIdExtension;
        this.cableAuthenticationExtension = cableAuthenticationExtension;
        this.userVerificationMethodExtension = userVerificationMethodExtension;
        this.googleMultiAssertionExtension = googleMultiAssertionExtension;
        this.googleSessionIdExtension = googleSessionIdExtension;
        this.googleSilentVerificationExtension = googleSilentVerificationExtension;
        this.devicePublicKeyExtension = devicePublicKeyExtension;
        this.googleTunnelServerIdExtension = googleTunnelServerIdExtension;
        this.googleThirdPartyPaymentExtension = googleThirdPartyPaymentExtension;
        this.prfExtension = prfExtension;
        this.simpleTransactionAuthorizationExtension = simpleTransactionAuthorizationExtension;
        this.hmacSecretExtension = hmacSecretExtension;
        this.paymentExtension = paymentExtension;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthenticationExtensions)) {
            return false;
        }
        AuthenticationExtensions other = (AuthenticationExtensions) obj;
        return CommonUtils.equal(this.fidoAppIdExtension, other.fidoAppIdExtension)
                && CommonUtils.equal(this.cableAuthenticationExtension, other.cableAuthenticationExtension)
                && CommonUtils.equal(this.userVerificationMethodExtension, other.userVerificationMethodExtension)
                && CommonUtils.equal(this.googleMultiAssertionExtension, other.googleMultiAssertionExtension)
                && CommonUtils.equal(this.googleSessionIdExtension, other.googleSessionIdExtension)
                && CommonUtils.equal(this.googleSilentVerificationExtension, other.googleSilentVerificationExtension)
                && CommonUtils.equal(this.devicePublicKeyExtension, other.devicePublicKeyExtension)
                && CommonUtils.equal(this.googleTunnelServerIdExtension, other.googleTunnelServerIdExtension)
                && CommonUtils.equal(this.googleThirdPartyPaymentExtension, other.googleThirdPartyPaymentExtension)
                && CommonUtils.equal(this.prfExtension, other.prfExtension)
                && CommonUtils.equal(this.simpleTransactionAuthorizationExtension, other.simpleTransactionAuthorizationExtension)
                && CommonUtils.equal(this.hmacSecretExtension, other.hmacSecretExtension)
                && CommonUtils.equal(this.paymentExtension, other.paymentExtension);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.fidoAppIdExtension, this.cableAuthenticationExtension, this.userVerificationMethodExtension, this.googleMultiAssertionExtension, this.googleSessionIdExtension, this.googleSilentVerificationExtension, this.devicePublicKeyExtension, this.googleTunnelServerIdExtension, this.googleThirdPartyPaymentExtension, this.prfExtension, this.simpleTransactionAuthorizationExtension, this.hmacSecretExtension, this.paymentExtension});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 2, this.fidoAppIdExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.cableAuthenticationExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.userVerificationMethodExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 5, this.googleMultiAssertionExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 6, this.googleSessionIdExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 7, this.googleSilentVerificationExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 8, this.devicePublicKeyExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 9, this.googleTunnelServerIdExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 10, this.googleThirdPartyPaymentExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 11, this.prfExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 12, this.simpleTransactionAuthorizationExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 13, this.hmacSecretExtension, flags, false);
        ParcelReader.writeParcelable(parcel, 14, this.paymentExtension, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
