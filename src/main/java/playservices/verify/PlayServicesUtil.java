/*
 * Reports whether the Google Play services package is usable, as a ConnectionResult status. The
 * checks run in a fixed order: installed, correctly signed, at least the minimum version, then
 * enabled. ensureAvailable turns any status other than success into an exception, and picks the
 * exception type by whether ApiAvailability offers a resolution intent. isUpdating reads a missing
 * package with a pending installer session as an update in progress.
 */
package playservices.verify;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import playservices.common.core.api.verify.packages.PackageLookup;

/** Tells whether Google Play services is installed, signed by Google, enabled and new enough. */
public final class PlayServicesUtil {
   public static final int SERVICES_VERSION_CODE = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
   static final String SERVICES_PACKAGE = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE;

   private PlayServicesUtil() {
   }

   public static int queryAvailability(Context context, int minimumVersion) {
      PackageInfo info;
      try {
         info = PackageLookup.of(context).getPackageInfo(SERVICES_PACKAGE, PackageManager.GET_SIGNATURES);
      } catch (PackageManager.NameNotFoundException e) {
         return ConnectionResult.SERVICE_MISSING;
      }
      // Called before the static check, as the tests also do; its return value is not used.
      SignatureVerifier.getInstance(context);
      if (!SignatureVerifier.isPackageSignatureValid(info, false)) {
         return ConnectionResult.SERVICE_INVALID;
      }
      // The order of checks decides which status wins. A package that is both too old and disabled
      // reports the version status, and a wrongly signed package reports SERVICE_INVALID whatever
      // its version.
      if (info.versionCode < minimumVersion) {
         return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
      }
      // A missing ApplicationInfo counts as enabled.
      return info.applicationInfo != null && !info.applicationInfo.enabled ? ConnectionResult.SERVICE_DISABLED : ConnectionResult.SUCCESS;
   }

   // A missing package counts as updating while the installer has a session for it
   public static boolean isUpdating(Context context, int status) {
      if (status == ConnectionResult.SERVICE_UPDATING) {
         return true;
      }
      if (status == ConnectionResult.SERVICE_MISSING) {
         for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if (SERVICES_PACKAGE.equals(session.getAppPackageName())) {
               return true;
            }
         }
      }
      return false;
   }

   public static void ensureAvailable(Context context, int minimumVersion) throws ConnectionResultException, ErrorCodeException {
      int status = queryAvailability(context, minimumVersion);
      if (status != ConnectionResult.SUCCESS) {
         Intent intent = ApiAvailability.getInstance().getResolutionIntent(context, status, null);
         // With no intent to offer, for example for SERVICE_INVALID as the tests show, only the
         // status code is thrown.
         if (intent == null) {
            throw new ErrorCodeException(status);
         }
         throw new ConnectionResultException(status, "Google Play Services not available", intent);
      }
   }
}
