package playservices.verify;

import java.util.Arrays;

/** The release certificate of Google Play services; its hash covers the first 25 bytes. */
class ReleaseCertificate extends CachedCertificate {
   private final byte[] certBytes;

   ReleaseCertificate(byte[] certBytes) {
      super(Arrays.copyOfRange(certBytes, 0, 25));
      this.certBytes = certBytes;
   }

   @Override
   protected byte[] computeBytes() {
      return this.certBytes;
   }
}
