package playservices.verify;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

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
            cacheKey.append(playservices.common.core.api.verify.packages.PackageLookup.of(context).getPackageInfo(context.getPackageName(), 0).versionCode);
         } catch (PackageManager.NameNotFoundException ignored) {
         }
      }

      return cacheKey.toString();
   }

   @Nullable
   public Intent getResolutionIntent(Context context, int errorCode, @Nullable String accountName) {
      switch(errorCode) {
         case 1:
         case 2:
            return context != null && DeviceProperties.isWearableWithoutPlayStore(context) ? com.google.android.gms.common.internal.e.c() : com.google.android.gms.common.internal.e.a("com.google.android.gms", buildCacheKey(context, accountName));
         case 3:
            return com.google.android.gms.common.internal.e.b("com.google.android.gms");
         default:
            return null;
      }
   }

   public int getAvailability(Context context, int packageName) {
      int googlePlayServicesAvailaibility = PlayServicesUtil.queryAvailability(context, packageName);
      return PlayServicesUtil.isUpdating(context, googlePlayServicesAvailaibility) ? 18 : googlePlayServicesAvailaibility;
   }

   public void checkAvailability(Context context, int accountName) throws ConnectionResultException, ErrorCodeException {
      PlayServicesUtil.ensureAvailable(context, accountName);
   }
}
