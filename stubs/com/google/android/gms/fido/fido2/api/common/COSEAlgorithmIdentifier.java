// Stand-in for the Play services FIDO2 COSEAlgorithmIdentifier (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.UnsupportedCoseAlgorithmException;

/**
 * A COSE signature algorithm, parcelled as its integer COSE value.
 */
public final class COSEAlgorithmIdentifier implements Parcelable {
    public static final Parcelable.Creator<COSEAlgorithmIdentifier> CREATOR = new Parcelable.Creator<COSEAlgorithmIdentifier>() {
        @Override
        public COSEAlgorithmIdentifier createFromParcel(Parcel parcel) {
            try {
                return COSEAlgorithmIdentifier.a(parcel.readInt());
            } catch (UnsupportedCoseAlgorithmException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public COSEAlgorithmIdentifier[] newArray(int size) {
            return new COSEAlgorithmIdentifier[size];
        }
    };

    /** An algorithm with its COSE value, returned by {@link #a()}. */
    public interface Algorithm {
        int a();
    }

    /** RSA signature algorithms. */
    public enum RSAAlgorithm implements Algorithm {
        RS256(-257), RS384(-258), RS512(-259), LEGACY_RS1(-262), PS256(-37), PS384(-38), PS512(-39), RS1(-65535);

        private final int value;

        RSAAlgorithm(int value) {
            this.value = value;
        }

        @Override
        public int a() {
            return this.value;
        }
    }

    /** Elliptic curve signature algorithms. */
    public enum EC2Algorithm implements Algorithm {
        ED256(-260), ED512(-261), ED25519(-8), ES256(-7), ES384(-35), ES512(-36);

        private final int value;

        EC2Algorithm(int value) {
            this.value = value;
        }

        @Override
        public int a() {
            return this.value;
        }
    }

    /** The algorithm this identifier names. */
    public final Algorithm a;

    private COSEAlgorithmIdentifier(Algorithm algorithm) {
        this.a = algorithm;
    }

    /** Returns the identifier of the algorithm with the given COSE value. */
    public static COSEAlgorithmIdentifier a(int value) throws UnsupportedCoseAlgorithmException {
        // The public class offers this lookup as fromCoseValue(int), which throws its nested
        // UnsupportedAlgorithmIdentifierException; this stub names it a and throws
        // UnsupportedCoseAlgorithmException instead.
        for (RSAAlgorithm algorithm : RSAAlgorithm.values()) {
            if (algorithm.a() == value) {
                return new COSEAlgorithmIdentifier(algorithm);
            }
        }
        for (EC2Algorithm algorithm : EC2Algorithm.values()) {
            if (algorithm.a() == value) {
                return new COSEAlgorithmIdentifier(algorithm);
            }
        }
        throw new UnsupportedCoseAlgorithmException(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof COSEAlgorithmIdentifier && this.a.a() == ((COSEAlgorithmIdentifier) obj).a.a();
    }

    @Override
    public int hashCode() {
        return this.a.a();
    }

    @Override
    public String toString() {
        return this.a.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.a.a());
    }
}
