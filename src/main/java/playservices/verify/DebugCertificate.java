package playservices.verify;

/** The debug (test) certificate of Google Play services, accepted when test signatures are allowed. */
final class DebugCertificate extends ReleaseCertificate {
   DebugCertificate(byte[] certBytes) {
      super(certBytes);
   }
}
