/*
 * Wraps one WebAuthn credential hint string as a parcelable value. The factory a builds an
 * instance only for "security-key", "client-device" or "hybrid", while the public constructor
 * stores any string as given. Equality, hashing and toString all depend only on value, and
 * writeToParcel writes that same string as field 1.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

public class PublicKeyCredentialHints extends AbstractSafeParcelable {

   public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(6);
   public final String value;


   public PublicKeyCredentialHints(String value) {
      this.value = value;
   }

   /**
    * Searches the three allowed hints in order. A null or unknown hint matches none of them and
    * falls through to the exception, so a("usb") throws "usb is not a valid
    * PublicKeyCredentialHints enum".
    */
   public static PublicKeyCredentialHints a(String hint) {
      String[] validHints = new String[]{"security-key", "client-device", "hybrid"};

      int index;
      for(index = 0; index < 3; ++index) {
         if(validHints[index].equals(hint)) {
            return new PublicKeyCredentialHints(hint);
         }
      }

      String message = String.valueOf(hint);
      throw new IllegalArgumentException(message.concat(" is not a valid PublicKeyCredentialHints enum"));
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof PublicKeyCredentialHints)) {
         return false;
      } else {
         String ownValue = this.value;
         String otherValue = ((PublicKeyCredentialHints)other).value;
         return CommonUtils.areEqual(ownValue, otherValue);
      }
   }

   @Override
   public final int hashCode() {
      Object[] fields = new Object[1];
      fields[0] = this.value;
      return Arrays.hashCode(fields);
   }

   @Override
   public final String toString() {
      String text = String.valueOf(this.value);
      // String.valueOf turns a null value into "null", and an empty value gives the same text in
      // either branch. Both branches therefore produce "PublicKeyCredentialHints{\n value=" + text
      // + "}".
      if(text.length() != 0) {
         text = "PublicKeyCredentialHints{\n value=".concat(text).concat("}");
      } else {
         text = new String("PublicKeyCredentialHints{\n value=");
         text = text.concat("}");
      }

      return text;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      String hintValue = this.value;
      // The string is written as field 1 between beginHeader and the endHeader call that takes the
      // header position returned here.
      int header = ParcelReader.beginHeader(parcel);
      ParcelReader.writeString(parcel, 1, hintValue, false);
      ParcelReader.endHeader(parcel, header);
   }
}
