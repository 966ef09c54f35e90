package playservices.common.core.api.verify.packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Looks packages up through the package manager of the context it was made for. */
public class PackageLookup {
   private final Context context;

   private PackageLookup(Context context) {
      this.context = context;
   }

   public static PackageLookup of(Context context) {
      return new PackageLookup(context);
   }

   public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
   }
}
