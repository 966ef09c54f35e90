/*
 * Process-wide singleton that checks whether a package's signing certificate matches a known
 * certificate. getInstance creates the instance once under a class lock and initializes
 * CertificateStore first. isPackageSignatureValid builds the candidate list, and
 * findMatchingSignature compares the package's single signature against each entry in order.
 */
package playservices.verify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
public class SignatureVerifier {
   private static SignatureVerifier instance;
   private SignatureVerifier(Context context) {
      context.getApplicationContext();
   }

   public static SignatureVerifier getInstance(Context context) {
      Preconditions.checkNotNull(context);
      synchronized(SignatureVerifier.class) {
         if (instance == null) {
            CertificateStore.init(context);
            instance = new SignatureVerifier(context);
         }
      }
      return instance;
   }

   private static GoogleCertificate findMatchingSignature(PackageInfo packageInfo, GoogleCertificate... certificates) {
      // A package with no signatures array, or with more than one signature, never matches. For
      // example, two signers return null after a warning.
      if (packageInfo.signatures == null) {
         return null;
      } else if (packageInfo.signatures.length != 1) {
         Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
         return null;
      } else {
         // Each known certificate's equals compares its hash and then its bytes with this object;
         // the first match is returned.
         PackageCertificate unknownSignature = new PackageCertificate(packageInfo.signatures[0].toByteArray());

         for(int i = 0; i < certificates.length; ++i) {
            if (certificates[i].equals(unknownSignature)) {
               return certificates[i];
            }
         }

         return null;
      }
   }

   // Without test signatures only the first known certificate is accepted
   public static boolean isPackageSignatureValid(PackageInfo packageInfo, boolean allowTestSignatures) {
      // A null PackageInfo or a null signatures array yields false before any comparison.
      return packageInfo != null && packageInfo.signatures != null ? findMatchingSignature(packageInfo, allowTestSignatures ? KnownCertificates.KNOWN_SIGNATURES : new GoogleCertificate[]{KnownCertificates.KNOWN_SIGNATURES[0]}) != null : false;
   }
}
