/*
 * Pairs a credential type with a COSE algorithm identifier as a parcelable value. The constructor
 * turns a type name and an integer algorithm id into their typed forms. If either conversion fails
 * it throws an IllegalArgumentException, so an instance exists only once both values parse.
 * Equality and hashing use both fields, and writeToParcel writes them back as a string in field 2
 * and an int in field 3.
 */
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.UnsupportedCoseAlgorithmException;
import unnamed.CredentialParcelableCreator;
import unnamed.PublicKeyCredentialTypeException;
import unnamed.ParcelReader;

public class PublicKeyCredentialParameters extends AbstractSafeParcelable {

   public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(7);
   private final COSEAlgorithmIdentifier algorithm;
   private final PublicKeyCredentialType type;


   public PublicKeyCredentialParameters(String typeName, int algorithmId) {
      // The name is null-checked before the type lookup runs.
      ParcelReader.checkNotNull(typeName);

      try {
         this.type = com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType.a(typeName);
      } catch (PublicKeyCredentialTypeException e) {
         // The checked lookup failure is wrapped, so callers see only the unchecked
         // IllegalArgumentException, with the original exception as its cause.
         throw new IllegalArgumentException(e);
      }

      try {
         this.algorithm = com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier.a(algorithmId);
      } catch (UnsupportedCoseAlgorithmException e) {
         throw new IllegalArgumentException(e);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof PublicKeyCredentialParameters)) {
         return false;
      } else {
         PublicKeyCredentialParameters parameters = (PublicKeyCredentialParameters)other;
         // Both type and algorithm must match, and the algorithm is compared only when the types
         // are already equal.
         if(this.type.equals(parameters.type)) {
            COSEAlgorithmIdentifier ownAlgorithm = this.algorithm;
            other = parameters.algorithm;
            if(ownAlgorithm.equals(other)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      Object[] fields = new Object[2];
      fields[0] = this.type;
      fields[1] = this.algorithm;
      return Arrays.hashCode(fields);
   }

   @Override
   public final String toString() {
      String typeText = String.valueOf(this.type);
      String algorithmText = String.valueOf(this.algorithm.toString());
      int capacity = typeText.length();
      StringBuilder builder = new StringBuilder("PublicKeyCredentialParameters{\n type=");
      // ensureCapacity only presizes the builder. append still grows it as needed, so the returned
      // text does not depend on this sum.
      capacity += 18;
      builder.ensureCapacity(capacity);
      builder.append(typeText);
      builder.append(", \n algorithm=");
      builder.append(algorithmText);
      builder.append("\n }");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      String typeName = this.type.b;
      int header = ParcelReader.beginHeader(parcel);
      ParcelReader.writeString(parcel, 2, typeName, false);
      // The algorithm is written after the type name, as the int obtained through its a.a() chain.
      ParcelReader.writeInt(parcel, 3, this.algorithm.a.a());
      ParcelReader.endHeader(parcel, header);
   }
}
