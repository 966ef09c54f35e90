/*
 * Base for comparing certificate bytes. Each instance stores the hash of its bytes at
 * construction. equals compares hash codes first, and only then the full bytes obtained from the
 * other object's m() and unwrapped from a RemoteObject. Subclasses supply the bytes through
 * getCertBytes, which this class's m() wraps.
 */
package playservices.verify;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import playservices.common.core.api.wrapper.RemoteObject;
import playservices.common.core.api.wrapper.RemoteObjects;

abstract class GoogleCertificate extends com.google.android.gms.common.internal.g_2 {
   private int hash;

   protected GoogleCertificate(byte[] certBytes) {
      // Requires exactly 25 bytes; any other length throws IllegalArgumentException before the
      // hash is stored.
      Preconditions.checkArgument(certBytes.length == 25);
      this.hash = Arrays.hashCode(certBytes);
   }

   protected static byte[] toBytes(String string) {
      try {
         // ISO-8859-1 turns each char up to 255 into one byte of the same value, so the byte count
         // equals the string length.
         return string.getBytes("ISO-8859-1");
      } catch (UnsupportedEncodingException e) {
         // Every Java platform supports ISO-8859-1, so this branch is not expected to run.
         throw new AssertionError(e);
      }
   }

   abstract byte[] getCertBytes();

   @Override
   public final int e() {
      return this.hashCode();
   }

   public boolean equals(Object object) {
      if (object instanceof com.google.android.gms.common.internal.f) {
         try {
            com.google.android.gms.common.internal.f otherCert = (com.google.android.gms.common.internal.f)object;
            // A hash mismatch returns false without fetching the other object's bytes.
            if (otherCert.e() != this.hashCode()) {
               return false;
            } else {
               RemoteObject wrapperBytes = otherCert.m();
               if (wrapperBytes == null) {
                  return false;
               } else {
                  byte[] otherBytes = (byte[])RemoteObjects.unwrap(wrapperBytes);
                  return Arrays.equals(this.getCertBytes(), otherBytes);
               }
            }
         } catch (RemoteException error) {
            // A RemoteException while fetching the bytes counts as not equal.
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", error);
            return false;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.hash;
   }

   @Override
   public final RemoteObject m() {
      return RemoteObjects.wrap(this.getCertBytes());
   }
}
