package playservices.verify;

import java.util.Arrays;

/** The signature of an installed package, compared against the known certificates. */
final class PackageCertificate extends GoogleCertificate {
   private final byte[] certBytes;

   PackageCertificate(byte[] certBytes) {
      super(Arrays.copyOfRange(certBytes, 0, 25));
      this.certBytes = certBytes;
   }

   @Override
   byte[] getCertBytes() {
      return this.certBytes;
   }
}
