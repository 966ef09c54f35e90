/*
 * Fixed certificate list that SignatureVerifier matches package signatures against.
 */
package playservices.verify;

final class KnownCertificates {
   static final GoogleCertificate[] KNOWN_SIGNATURES = new GoogleCertificate[]{
           new ReleaseCertificate(GoogleCertificate.toBytes("")),
           new DebugCertificate(GoogleCertificate.toBytes(""))
   };}
