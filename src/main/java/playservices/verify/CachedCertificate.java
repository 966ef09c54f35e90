/*
 * Certificate whose bytes are computed on demand by computeBytes and cached through a weak
 * reference. The garbage collector may free them, and the next getCertBytes then recomputes them.
 */
package playservices.verify;

import java.lang.ref.WeakReference;

abstract class CachedCertificate extends GoogleCertificate {
   private static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
   private WeakReference<byte[]> cachedBytes = EMPTY_REF;
   CachedCertificate(byte[] certBytes) {
      super(certBytes);
   }
   final byte[] getCertBytes() {
      synchronized(this) {
         // The local holds a strong reference, so the array cannot be cleared between caching and
         // return.
         byte[] cachedValue = this.cachedBytes.get();
         if (cachedValue == null) {
            cachedValue = this.computeBytes();
            this.cachedBytes = new WeakReference<>(cachedValue);
         }
         return cachedValue;
      }
   }

   protected abstract byte[] computeBytes();
}
