/*
 * Singleton that reports whether Google Play services can be used and supplies an Intent for some
 * failures. getAvailability and checkAvailability forward to PlayServicesUtil. getAvailability
 * reports SERVICE_UPDATING instead of the queried code while PlayServicesUtil says an update is
 * under way. getResolutionIntent picks one of three intent builders by error code and passes one
 * of them a key built from the services version, account name, package name and app version code.
 */
package playservices.verify;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.util.DeviceProperties;

public class ApiAvailability {
   public static final int googlePlayVersion;
   private static final ApiAvailability instance;

   static {
      googlePlayVersion = PlayServicesUtil.SERVICES_VERSION_CODE;
      instance = new ApiAvailability();
   }

   ApiAvailability() {
   }

   public static ApiAvailability getInstance() {
      return instance;
   }

   /**
    * Builds gcore_<services version>-<account>-<package>-<version code>, leaving each missing part
    * empty. For example, a null context and no account give "gcore_", then the version, then
    * "---".
    */
   private static String buildCacheKey(@Nullable Context context, @Nullable String accountName) {
      StringBuilder cacheKey = new StringBuilder();
      cacheKey.append("gcore_");
      cacheKey.append(googlePlayVersion);
      cacheKey.append("-");
      if (!TextUtils.isEmpty(accountName)) {
         cacheKey.append(accountName);
      }

      cacheKey.append("-");
      if (context != null) {
         cacheKey.append(context.getPackageName());
      }

      cacheKey.append("-");
      if (context != null) {
         try {
            // A NameNotFoundException leaves the version slot empty rather than failing the whole
            // key.
            cacheKey.append(playservices.common.core.api.verify.packages.PackageLookup.of(context).getPackageInfo(context.getPackageName(), 0).versionCode);
         } catch (PackageManager.NameNotFoundException ignored) {
         }
      }

      return cacheKey.toString();
   }

   @Nullable
   public Intent getResolutionIntent(Context context, int errorCode, @Nullable String accountName) {
      switch(errorCode) {
         case ConnectionResult.SERVICE_MISSING:
         case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            // Missing or outdated services use one builder on a wearable without Play Store, and a
            // builder given the services package and the cache key otherwise. A null context skips
            // the wearable check.
            return context != null && DeviceProperties.isWearableWithoutPlayStore(context) ? com.google.android.gms.common.internal.e.c() : com.google.android.gms.common.internal.e.a(PlayServicesUtil.SERVICES_PACKAGE, buildCacheKey(context, accountName));
         case ConnectionResult.SERVICE_DISABLED:
            return com.google.android.gms.common.internal.e.b(PlayServicesUtil.SERVICES_PACKAGE);
         default:
            // Any other code has no resolution here, so callers must handle a null Intent.
            return null;
      }
   }

   public int getAvailability(Context context, int minimumVersion) {
      int availability = PlayServicesUtil.queryAvailability(context, minimumVersion);
      return PlayServicesUtil.isUpdating(context, availability) ? ConnectionResult.SERVICE_UPDATING : availability;
   }

   public void checkAvailability(Context context, int minimumVersion) throws ConnectionResultException, ErrorCodeException {
      PlayServicesUtil.ensureAvailable(context, minimumVersion);
   }
}
